/*
 * On the notice-deposit screen, a tap on the account row calls requestSavingStatus, except on a
 * quick repeat tap.
 */
package com.bridetor.gz.ui.inner_outer;

import android.view.View;

import com.bridetor.gz.util.AppUtils;

/**
 * 选择付款账户
 */
final class NotifyAccountRowClickListener implements View.OnClickListener {
	final ActivityFinancialCurrentNotify owner;

	NotifyAccountRowClickListener(ActivityFinancialCurrentNotify owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		if (!AppUtils.isDoubleClick()) {
			owner.requestSavingStatus();
		}
	}
}
