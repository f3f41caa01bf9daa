/*
 * Copies each check change into ActivityMobileRechargeConfirm.smsEnabled, and enables the
 * innerMsgMobile entry only while the box is checked.
 */
package com.bridetor.gz.ui;

import android.widget.CompoundButton;

/**
 * 短信通知Checkbox Listener
 */
final class SmsCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ActivityMobileRechargeConfirm activity;

    SmsCheckListener(ActivityMobileRechargeConfirm activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.smsEnabled = isChecked;
        activity.innerMsgMobile.setEnabled(isChecked);
    }
}
