/*
 * On the notice screen, checks the chosen account and the amount in transferAmountInput, then
 * moves to the confirm step, except on a quick repeat tap.
 */
package com.bridetor.gz.ui.inner_outer;

import android.view.View;

import com.bridetor.gz.util.AppUtils;

/**
 * 下一步
 */
final class NotifyInnerOuterClickListener implements View.OnClickListener {
	final ActivityFinancialCurrentNotify owner;

	NotifyInnerOuterClickListener(ActivityFinancialCurrentNotify owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		if (!AppUtils.isDoubleClick()
				&& BalanceConfirmListener.checkInput(owner.context, owner.payAcctView, owner.transferAmountInput)) {
			owner.goToConfirm();
		}
	}
}
