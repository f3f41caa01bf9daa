/*
 * Tapping the payment-account row asks the owner to query its account list, except on a quick
 * repeat tap.
 */
package com.bridetor.gz.ui.inner_outer;

import android.view.View;

import com.bridetor.gz.util.AppUtils;

/**
 * 选择付款账户
 */
final class AccountRowClickListener implements View.OnClickListener {
	final ActivityFinancialCurrentEntire owner;

	AccountRowClickListener(ActivityFinancialCurrentEntire owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		if (!AppUtils.isDoubleClick()) {
			owner.queryAccountList();
		}
	}
}
