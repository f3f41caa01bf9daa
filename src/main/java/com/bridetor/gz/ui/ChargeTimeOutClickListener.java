/*
 * Closes the charge timeout screen with result code 11, the same code the success and failure
 * screens return.
 */
package com.bridetor.gz.ui;

import android.view.View;

import com.bridetor.gz.util.AppUtils;

final class ChargeTimeOutClickListener implements View.OnClickListener {
	final ActivityChargeTimeOut activity;

	ChargeTimeOutClickListener(ActivityChargeTimeOut activity) {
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
