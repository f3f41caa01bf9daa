/*
 * On the partial withdrawal screen, checks the chosen account and the amount in amountView, then
 * moves to the confirm step.
 */
package com.bridetor.gz.ui.inner_outer;

import android.view.View;

import com.bridetor.gz.util.AppUtils;

/**
 * 下一步
 */
final class PartialConfirmListener implements View.OnClickListener {
	final ActivityFinancialCurrentpartial owner;

	PartialConfirmListener(ActivityFinancialCurrentpartial owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		if (!AppUtils.isDoubleClick()
				&& BalanceConfirmListener.checkInput(owner.context, owner.payAcctView, owner.amountView)) {
			owner.goToConfirm();
		}
	}
}
