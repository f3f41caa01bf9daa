/*
 * Tapping the welcome button asks the login activity to build its main menu.
 */
package com.bridetor.gz.ui;

import android.view.View;

/**
 * 欢迎页: 进入主菜单
 */
final class WelcomeButtonListener implements View.OnClickListener {
	final ActivityLogin loginActivity;

	WelcomeButtonListener(ActivityLogin loginActivity) {
		this.loginActivity = loginActivity;
	}

	@Override
	public final void onClick(View v) {
		loginActivity.initMainMenu();
	}
}
