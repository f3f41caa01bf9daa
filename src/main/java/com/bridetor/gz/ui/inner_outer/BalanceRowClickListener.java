/*
 * Tapping the balance row checks only that a payment account is chosen (the amount view passed is
 * null), then asks the owner to query the balance.
 */
package com.bridetor.gz.ui.inner_outer;

import android.view.View;

import com.bridetor.gz.util.AppUtils;

/**
 * 查询余额
 */
final class BalanceRowClickListener implements View.OnClickListener {
	final ActivityFinancialCurrentEntire owner;

	BalanceRowClickListener(ActivityFinancialCurrentEntire owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		if (!AppUtils.isDoubleClick()
				&& BalanceConfirmListener.checkInput(owner.context, owner.payAcctView, null)) {
			owner.queryBalance();
		}
	}
}
