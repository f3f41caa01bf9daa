/*
 * Sends the account-list response to the shared picker opener with flag 7, the same flag
 * PartialStatusCallback uses.
 */
package com.bridetor.gz.ui.inner_outer;

import com.bridetor.gz.model.listener.AccountCallback;
import com.bridetor.gz.model.response.AccountQueryResponse;

/**
 * 账户列表返回: 打开账户选择
 */
final class FinancialStatusCallback implements AccountCallback {
	final ActivityFinancialNotify owner;

	FinancialStatusCallback(ActivityFinancialNotify owner) {
		this.owner = owner;
	}

	@Override
	public final void onQueryResult(AccountQueryResponse response) {
		AccountQueryCallback.openPicker(owner, response, 7);
	}
}
