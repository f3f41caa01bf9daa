/*
 * Sends the notice-deposit submit response to the shared result handler with notice set to "1".
 * The success screen therefore receives a non-null notice extra.
 */
package com.bridetor.gz.ui.inner_outer;

import com.bridetor.gz.model.listener.ResponseCallback;
import com.bridetor.gz.model.response.ConfirmResponse;

/**
 * 活期转通知存款 返回
 */
final class CheckResponseCallback implements ResponseCallback {
	final ActivityFinancialCurrentNotifyCheck owner;

	CheckResponseCallback(ActivityFinancialCurrentNotifyCheck owner) {
		this.owner = owner;
	}

	@Override
	public final void onResponse(ConfirmResponse response) {
		CheckConfirmCallback.showResult(owner, response, owner.transAmt, owner.savePeriodSubmit, "1");
	}
}
