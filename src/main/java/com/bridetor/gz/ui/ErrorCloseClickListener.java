/*
 * Closes the error screen when a click gets past AppUtils.isDoubleClick().
 */
package com.bridetor.gz.ui;

import android.view.View;

import com.bridetor.gz.util.AppUtils;

final class ErrorCloseClickListener implements View.OnClickListener {
	final ActivityError activity;

	ErrorCloseClickListener(ActivityError activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!AppUtils.isDoubleClick()) {
			activity.finish();
		}
	}
}
