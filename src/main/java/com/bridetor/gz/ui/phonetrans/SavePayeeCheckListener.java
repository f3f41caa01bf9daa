package com.bridetor.gz.ui.phonetrans;

import android.widget.CompoundButton;

final class SavePayeeCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ActivityPhoneTransfer activity;
    SavePayeeCheckListener(ActivityPhoneTransfer activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Keeps activity.autoChecked and the isSavePyeAcct value sent equal to the checkbox state.
        activity.autoChecked =isChecked;
        activity.savePayeeFlag = isChecked ? "1" : "0";
    }
}
