/*
 * Validates the pay screen's input before submitting: repeat taps are ignored, checkInput runs its
 * checks in order, and submitPayment gets the password only when all of them pass;
 * ScanConfirmClickListener reuses checkInput.
 */
package com.bridetor.gz.ui.phonetrans;

import android.content.Context;
import android.view.View;

import com.bridetor.gz.util.AppUtils;

/**
 * 确认支付：检查交易密码和短信验证码（有 fax 时不输验证码）
 */
final class ConfirmClickListener implements View.OnClickListener {
    final ActivityPhoneTransConfirm activity;
    ConfirmClickListener(ActivityPhoneTransConfirm activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if (AppUtils.isDoubleClick())
            return;
        String pwd = activity.payPwdEdit.getText().toString();
        // The SMS code is required only when faxNumber is empty; when there is a fax number, the
        // text in the code box is ignored.
        if (checkInput(activity.context, pwd, activity.checkCodeEdit.getText()
                .toString(), AppUtils.isEmpty(activity.faxNumber)))
            activity.submitPayment(pwd);
    }

    /** 第一个不通过的检查弹出提示并返回 false */
    static boolean checkInput(Context context, String pwd, String code,
            boolean needCode) {
        // Example: pwd "123456", needCode true, code "12345" passes the first three checks and
        // fails the fourth, since length 5 is neither 4 nor 6.
        String error = null;
        if (AppUtils.isEmpty(pwd))
            error = "交易密码不能为空";
        else if (pwd.length() != 6)
            error = "交易密码长度为6位";
        else if (needCode && AppUtils.isEmpty(code))
            error = "短信验证码不能为空";
        else if (needCode && code.length() != 4 && code.length() != 6)
            error = "短信验证码长度为4位或者6位";
        if (error != null)
            AppUtils.showErrorDialog(context, "提示", error);
        return error == null;
    }
}
