/*
 * Dismisses progress and reports only a failed payee-list response; a successful response leads to
 * no further action.
 */
package com.bridetor.gz.ui.inner_outer;

import com.bridetor.gz.model.listener.FeeCallback;
import com.bridetor.gz.model.response.PayeeListResponse;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;

/**
 * 收款人列表返回 (本页不发此请求)
 */
final class SaveFeeCallback implements FeeCallback {
	final ActivityFinancialCurrentSave owner;

	SaveFeeCallback(ActivityFinancialCurrentSave owner) {
		this.owner = owner;
	}

	@Override
	public final void onPayeeResult(PayeeListResponse response) {
		AppUtils.dismissProgress();
		if (!response.code.equals(ResponseCodes.SUCCESS)) {
			AppUtils.showErrorOrRelogin(owner.context, response.code, "提示", response.message);
		}
	}
}
