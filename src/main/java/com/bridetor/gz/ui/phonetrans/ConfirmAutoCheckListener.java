/*
 * Copies every checked change into the confirm activity's hasPhoneTransfer flag, so the flag
 * always holds the box's latest state.
 */
package com.bridetor.gz.ui.phonetrans;

import android.widget.CompoundButton;

final class ConfirmAutoCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ActivityPhoneTransConfirm activity;
    ConfirmAutoCheckListener(ActivityPhoneTransConfirm activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 短信通知收款人
        activity.hasPhoneTransfer = isChecked;
    }
}
