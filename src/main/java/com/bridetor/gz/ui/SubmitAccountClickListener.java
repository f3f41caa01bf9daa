/*
 * Calls ActivityNewAccount.submitNewAccount for each click that AppUtils.isDoubleClick() does not
 * flag as a repeat.
 */
package com.bridetor.gz.ui;

import android.view.View;

import com.bridetor.gz.util.AppUtils;

final class SubmitAccountClickListener implements View.OnClickListener {
	final ActivityNewAccount activity;

	SubmitAccountClickListener(ActivityNewAccount activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (!AppUtils.isDoubleClick()) {
			activity.submitNewAccount();
		}
	}
}
