/*
 * On a successful confirm reply, combines server pageInfo values with the activity's current form
 * fields into extras and starts ActivityPhoneTransConfirmScan for a result. Otherwise it shows the
 * error or relogin prompt. The progress dialog is dismissed first in either case.
 */
package com.bridetor.gz.ui.phonetrans;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.gz.model.response.ConfirmResponse;
import com.bridetor.gz.model.listener.ResponseCallback;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;

final class ScanConfirmHandler implements ResponseCallback {
    final ActivityPhoneTransfer activity;
    ScanConfirmHandler(ActivityPhoneTransfer activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(ConfirmResponse response) {
        AppUtils.dismissProgress();
        if (response.code.equals(ResponseCodes.SUCCESS)) {
            Intent i = new Intent(activity.context, ActivityPhoneTransConfirmScan.class);
            Bundle b = new Bundle();
            // Each pageInfo value is cast to String. A missing key passes null, and a value of
            // another type throws ClassCastException.
            b.putString("seqNb", (String) response.pageInfo.get("seqNb"));
            // payAcct is a static field of ActivityPhoneTransfer, not an instance field.
            b.putString("payCardAcctNb", ActivityPhoneTransfer.payAcct);
            b.putString("rcvAcct", (String) response.pageInfo.get("pyeAcctNb"));
            // Phone, name, amount and memo are read from the form when the reply arrives, not when
            // the request was sent, so edits made while waiting are what the next screen receives.
            b.putString("inner_msg_recacct_phone", activity.gatherNumEdit.getText().toString());
            b.putString("rcvCustNm", activity.gatherNameEdit.getText().toString());
            b.putString("transAmt", activity.amountEdit.getText().toString());
            b.putString("memo",activity.memoView.getText().toString());
            b.putString("isSavePyeAcct", activity.savePayeeFlag);
            b.putString("fee", (String) response.pageInfo.get("fee"));
            // validateStr is the one key this handler adds beyond those SmsCodeHandler sends.
            b.putString("validateStr",(String)response.pageInfo.get("validateStr"));
            i.putExtras(b);
            activity.startActivityForResult(i, 10);
        } else
            AppUtils.showErrorOrRelogin(activity.context,response.code,"提示",
                    response.message);
    }
}
