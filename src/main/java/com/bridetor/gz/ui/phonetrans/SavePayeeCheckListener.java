package com.bridetor.gz.ui.phonetrans;

import android.widget.CompoundButton;

final class SavePayeeCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ActivityPhoneTransfer activity;
    SavePayeeCheckListener(ActivityPhoneTransfer activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Keeps activity.autoChecked equal to the checkbox state on every toggle.
        activity.autoChecked =isChecked;
    }
}
