/*
 * Click handler that starts the in-bank transfer screen's payee query, unless
 * AppUtils.isDoubleClick flags the click as a repeat.
 */
package com.bridetor.gz.ui;

import android.view.View;

import com.bridetor.gz.util.AppUtils;

/**
 * 常用收款人
 */
final class GatherSpinnerClickListener implements View.OnClickListener {
	final ActivityInnerTransfer activity;

	GatherSpinnerClickListener(ActivityInnerTransfer activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!AppUtils.isDoubleClick()) {
			activity.queryPayees();
		}
	}
}
