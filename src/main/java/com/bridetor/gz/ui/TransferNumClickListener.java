/*
 * Starts the payer-account query through ActivityInnerTransfer.queryPayAccounts for each click
 * that AppUtils.isDoubleClick() does not flag.
 */
package com.bridetor.gz.ui;

import android.view.View;

import com.bridetor.gz.util.AppUtils;

/**
 * 选择付款账户
 */
final class TransferNumClickListener implements View.OnClickListener {
	final ActivityInnerTransfer activity;

	TransferNumClickListener(ActivityInnerTransfer activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!AppUtils.isDoubleClick()) {
			activity.queryPayAccounts();
		}
	}
}
