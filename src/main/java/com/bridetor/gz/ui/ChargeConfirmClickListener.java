/*
 * Validates the recharge confirmation form in a fixed order and shows the first failing check in
 * an error dialog; only when all checks pass does the activity submit the charge. The checks are,
 * in order: a pay account is chosen, the trade password is present and exactly 6 characters, the
 * SMS code is present, and, when smsEnabled is set, a payee mobile number is present.
 */
package com.bridetor.gz.ui;

import android.view.View;

import com.bridetor.gz.util.AppUtils;

/**
 * 手机充值确认：校验后提交
 */
final class ChargeConfirmClickListener implements View.OnClickListener {
    final ActivityMobileRechargeConfirm activity;

    ChargeConfirmClickListener(ActivityMobileRechargeConfirm activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isDoubleClick())
            return;
        String password = activity.passwordField.getText().toString();
        if (AppUtils.isEmpty(activity.acctView.getText().toString())) {
            AppUtils.showErrorDialog(activity.context, "提示", "请选择付款账户");
        } else if (AppUtils.isEmpty(password)) {
            AppUtils.showErrorDialog(activity.context, "提示", "交易密码不能为空");
        } else if (password.length() != 6) {
            AppUtils.showErrorDialog(activity.context, "提示", "交易密码长度为6位");
        } else if (AppUtils.isEmpty(activity.chargeMsgView.getText().toString())) {
            AppUtils.showErrorDialog(activity.context, "提示", "短信验证码不能为空");
        } else if (activity.smsEnabled
                && AppUtils.isEmpty(activity.innerMsgMobile.getText().toString())) {
            AppUtils.showErrorDialog(activity.context, "提示", "请输入收款人手机号码");
        } else {
            activity.submitCharge();
        }
    }
}
