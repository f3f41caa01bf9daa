/*
 * Opens a contact chooser for a result when the tap is not a double click, creating the activity's
 * contactPicker on first use and reusing it after that.
 */
package com.bridetor.gz.ui.phonetrans;

import android.view.View;

import com.bridetor.gz.util.AppUtils;
import com.bridetor.gz.util.PickerFallback;
import com.bridetor.gz.util.PickerSelector;

final class ScanClickListener implements View.OnClickListener {
    final ActivityPhoneTransfer activity;
    ScanClickListener(ActivityPhoneTransfer activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if (!AppUtils.isDoubleClick())
            try {
				if (activity.contactPicker == null) {
				    // An empty SDK version string, or a value of 5 or more, picks PickerFallback.
				    // Only a parsed value below 5 picks PickerSelector.
				    if (AppUtils.isEmpty(AppUtils.getSdkVersion())
				            || Integer.parseInt(AppUtils.getSdkVersion()) >= 5)
				        activity.contactPicker = new PickerFallback();
				    else
				        activity.contactPicker = new PickerSelector();
				}
				activity.startActivityForResult(activity.contactPicker
				        .createChooserIntent(), activity.pickRequestCode);
            } catch (Exception e) {
            }
    }
}
