/*
 * On a successful reply, toasts that the SMS code was obtained, then passes pageInfo values and
 * the current form fields to ActivityPhoneTransConfirm for a result. Otherwise it shows the error
 * or relogin prompt, after dismissing progress.
 */
package com.bridetor.gz.ui.phonetrans;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.gz.model.response.ConfirmResponse;
import com.bridetor.gz.model.listener.ResponseCallback;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;

final class SmsCodeHandler implements ResponseCallback {
    final ActivityPhoneTransfer activity;
    SmsCodeHandler(ActivityPhoneTransfer activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ConfirmResponse response) {
        AppUtils.dismissProgress();

        if (response.code.equals(ResponseCodes.SUCCESS)) {
            AppUtils.showToast(activity.context,"短信验证码获取成功");
            Intent i = new Intent(activity.context, ActivityPhoneTransConfirm.class);
            Bundle b = new Bundle();
            // seqNb, pyeAcctNb and fee come from pageInfo by a String cast. A missing key yields
            // null, and another type throws ClassCastException before the activity starts.
            b.putString("seqNb", (String) response.pageInfo.get("seqNb"));
            b.putString("payCardAcctNb", ActivityPhoneTransfer.payAcct);
            b.putString("rcvAcct", (String) response.pageInfo.get("pyeAcctNb"));
            b.putString("inner_msg_recacct_phone", activity.gatherNumEdit.getText().toString());
            b.putString("rcvCustNm", activity.gatherNameEdit.getText().toString());
            b.putString("transAmt", activity.amountEdit.getText().toString());
            b.putString("memo",activity.memoView.getText().toString());
            // savePayeeFlag holds "1" or "0" once the save-payee checkbox has changed. Before that
            // it holds whatever ActivityPhoneTransfer set at start.
            b.putString("isSavePyeAcct", activity.savePayeeFlag);
            b.putString("fee", (String) response.pageInfo.get("fee"));
            i.putExtras(b);
 
            activity.startActivityForResult(i, 10);
        } else
            AppUtils.showErrorOrRelogin(activity.context,response.code,"提示",
                    response.message);

    }
}
