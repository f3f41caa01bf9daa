/*
 * Closes ActivityTransTimeOut with result code 11 on a non-repeated click, so the caller's result
 * handler receives 11.
 */
package com.bridetor.gz.ui;

import android.view.View;

import com.bridetor.gz.util.AppUtils;

final class TransTimeOutClickListener implements View.OnClickListener {
	final ActivityTransTimeOut activity;

	TransTimeOutClickListener(ActivityTransTimeOut activity) {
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
