/*
 * Copies each new check state of the box into ActivityLogin.phoneRemember, so that field holds the
 * box's latest state.
 */
package com.bridetor.gz.ui;

import android.widget.CompoundButton;

/**
 * 是否记住手机号
 */
final class PhoneRememberListener implements CompoundButton.OnCheckedChangeListener {
	final ActivityLogin loginActivity;

	PhoneRememberListener(ActivityLogin loginActivity) {
		this.loginActivity = loginActivity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		loginActivity.phoneRemember = isChecked;
	}
}
