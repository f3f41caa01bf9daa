/*
 * Handles the pre-submit reply on ActivityMobileRechargeSelect. After hiding progress, it finds
 * the checked amount and packs the number, amounts, case id and returned sequence number into a
 * Bundle. It then opens ActivityMobileRechargeConfirm for a result. A failed code goes to
 * AppUtils.showErrorOrRelogin.
 */
package com.bridetor.gz.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.gz.model.listener.SmsCallback;
import com.bridetor.gz.model.response.SmsCodeResponse;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;
import com.bridetor.gz.util.PreferenceHelper;

/**
 * 预提交回调：带流水号打开充值确认页面（请求码1）
 */
final class SelectCallback implements SmsCallback {
    final ActivityMobileRechargeSelect activity;

    SelectCallback(ActivityMobileRechargeSelect activity) {
        this.activity = activity;
    }

    @Override
    public void onSmsCodeResult(SmsCodeResponse response) {
        AppUtils.dismissProgress();
        if (response.code.equals(ResponseCodes.SUCCESS)) {
            int i = 0;
            // The first true flag in itemChecked gives the index into the static showAmts, payAmts
            // and caseIds arrays. RechargeItemClickListener leaves only the tapped row's flag set.
            while (!activity.itemChecked[i]) {
                i++;
            }
            Bundle bundle = new Bundle();
            bundle.putString("mobile", activity.mobileView.getText().toString());
            // The same number is stored under both mobile and mobileNum.
            bundle.putString("mobileNum", activity.mobileView.getText().toString());
            bundle.putString("showAmt", ActivityMobileRechargeSelect.showAmts[i]);
            bundle.putString("payAmt", ActivityMobileRechargeSelect.payAmts[i]);
            bundle.putString("caseId", ActivityMobileRechargeSelect.caseIds[i]);
            bundle.putString("seqNb", response.seqNo);
            // Only when the session's sndMbrCd equals 6400 is the value from
            // PreferenceHelper.readSeqNo added as smsid.
            if (activity.app.sessionCache.sndMbrCd.equals("6400")) {
                bundle.putString("smsid", PreferenceHelper.readSeqNo(activity.context));
            }
            Intent intent = new Intent(activity.context, ActivityMobileRechargeConfirm.class);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 1);
        } else {
            AppUtils.showErrorOrRelogin(activity.context, response.code, "提示", response.message);
        }
    }
}
