/*
 * Handles the SMS code reply on ActivityMobileRechargeConfirm. After progress is hidden, success
 * shows a confirmation dialog and stores the reply's sequence number. Failure goes to
 * AppUtils.showErrorOrRelogin.
 */
package com.bridetor.gz.ui;

import com.bridetor.gz.model.listener.SmsCallback;
import com.bridetor.gz.model.response.SmsCodeResponse;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;

/**
 * 短信回调：保存新的流水号
 */
final class SmsResultCallback implements SmsCallback {
    final ActivityMobileRechargeConfirm activity;

    SmsResultCallback(ActivityMobileRechargeConfirm activity) {
        this.activity = activity;
    }

    @Override
    public void onSmsCodeResult(SmsCodeResponse response) {
        AppUtils.dismissProgress();
        if (response.code.equals(ResponseCodes.SUCCESS)) {
            AppUtils.showOkDialog(activity.context, "短信验证码获取成功");
            // Each successful reply overwrites seqNumber, so only the latest number is kept.
            activity.seqNumber = response.seqNo;
        } else {
            AppUtils.showErrorOrRelogin(activity.context, response.code, "提示", response.message);
        }
    }
}
