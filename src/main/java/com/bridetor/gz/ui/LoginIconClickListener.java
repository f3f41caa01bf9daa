package com.bridetor.gz.ui;

import android.view.View;

import com.bridetor.gz.util.AppUtils;

/**
 * 登录图标: not logged in opens the login view, logged in (title_back) logs out.
 */
final class LoginIconClickListener implements View.OnClickListener {
	final ActivityLogin loginActivity;

	LoginIconClickListener(ActivityLogin loginActivity) {
		this.loginActivity = loginActivity;
	}

	@Override
	public final void onClick(View v) {
		if (loginActivity.app.isExpired()) {
			AppUtils.resetSession();
		} else {
			loginActivity.initLoginView();
		}
	}
}
