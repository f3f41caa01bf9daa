/*
 * Keeps ActivityInnerConfirm.useMobile equal to the box's state, and enables the mobile entry only
 * while the box is checked.
 */
package com.bridetor.gz.ui;

import android.widget.CompoundButton;

/**
 * 短信通知收款人
 */
final class SmsCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	final ActivityInnerConfirm activity;

	SmsCheckChangeListener(ActivityInnerConfirm activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.useMobile = isChecked;
		activity.mobileEdit.setEnabled(isChecked);
	}
}
