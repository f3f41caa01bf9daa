/*
 * Checkbox listener that copies the checked state into the login activity's nickRemember flag on
 * every change.
 */
package com.bridetor.gz.ui;

import android.widget.CompoundButton;

/**
 * 是否记住昵称
 */
final class NickRememberListener implements CompoundButton.OnCheckedChangeListener {
	final ActivityLogin loginActivity;

	NickRememberListener(ActivityLogin loginActivity) {
		this.loginActivity = loginActivity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		loginActivity.nickRemember = isChecked;
	}
}
