/*
 * Closes the charge success screen with result code 11 when a click gets past
 * AppUtils.isDoubleClick().
 */
package com.bridetor.gz.ui;

import android.view.View;

import com.bridetor.gz.util.AppUtils;

final class ChargeOkClickListener implements View.OnClickListener {
	final ActivityChargeOK activity;

	ChargeOkClickListener(ActivityChargeOK activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!AppUtils.isDoubleClick()) {
			activity.setResult(11);
			activity.finish();
		}
	}
}
