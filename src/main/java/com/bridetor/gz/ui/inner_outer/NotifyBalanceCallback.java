/*
 * Shows the notice screen's balance result in its balanceView through the shared showBalance,
 * which also dismisses progress and reports failures.
 */
package com.bridetor.gz.ui.inner_outer;

import com.bridetor.gz.model.listener.AccountListCallback;
import com.bridetor.gz.model.response.QueryResponse;

/**
 * 余额查询返回
 */
final class NotifyBalanceCallback implements AccountListCallback {
	final ActivityFinancialCurrentNotify owner;

	NotifyBalanceCallback(ActivityFinancialCurrentNotify owner) {
		this.owner = owner;
	}

	@Override
	public final void onBalanceResult(QueryResponse response) {
		BalanceQueryCallback.showBalance(owner.context, owner.balanceView, response);
	}
}
