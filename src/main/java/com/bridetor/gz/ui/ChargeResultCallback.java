/*
 * Routes the recharge reply by code after closing the progress dialog. Success opens
 * ActivityChargeOK with the shown mobile, account and amounts, and the server message as the
 * title. 800005 opens ActivityChargeTimeOut, and 401 goes to the error-or-relogin dialog. Any
 * other code opens ActivityChargeFail with the message.
 */
package com.bridetor.gz.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.gz.model.listener.ConfirmCallback;
import com.bridetor.gz.model.response.ConfirmResponse;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;

/**
 * 充值结果回调：成功、超时、失败各开一页（请求码3、2、4）
 */
final class ChargeResultCallback implements ConfirmCallback {
    final ActivityMobileRechargeConfirm activity;

    ChargeResultCallback(ActivityMobileRechargeConfirm activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ConfirmResponse response) {
        AppUtils.dismissProgress();
        // One bundle serves both the success page and the failure page; the timeout page gets no
        // extras.
        Bundle bundle = new Bundle();
        if (response.code.equals(ResponseCodes.SUCCESS)) {
            // Values are read from the activity's views when the reply arrives, so they are
            // whatever the screen shows at that moment.
            bundle.putString("mobile", activity.mobileView.getText().toString());
            bundle.putString("acct", activity.acctView.getText().toString());
            bundle.putString("viewShowAmt", activity.showAmtView.getText().toString());
            bundle.putString("viewPayAmt", activity.payAmtView.getText().toString());
            bundle.putString("title", response.message);
            Intent intent = new Intent(activity.context, ActivityChargeOK.class);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 3);
        } else if (response.code.equals("800005")) {
            activity.startActivityForResult(new Intent(activity.context, ActivityChargeTimeOut.class), 2);
        } else if (response.code.equals("401")) {
            AppUtils.showErrorOrRelogin(activity.context, response.code, "提示", response.message);
        } else {
            bundle.putString("failmsg", response.message);
            Intent intent = new Intent(activity.context, ActivityChargeFail.class);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 4);
        }
    }
}
