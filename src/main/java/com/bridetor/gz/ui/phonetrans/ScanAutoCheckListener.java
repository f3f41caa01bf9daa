/*
 * Copies every checked change into the scan confirm activity's autoChecked flag, so the flag
 * matches the checkbox after its last change.
 */
package com.bridetor.gz.ui.phonetrans;

import android.widget.CompoundButton;

final class ScanAutoCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ActivityPhoneTransConfirmScan activity;
    ScanAutoCheckListener(ActivityPhoneTransConfirmScan activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 短信通知收款人
        activity.autoChecked = isChecked;
    }
}
