/*
 * Balance-reply handler on the account list. After dismissing progress it shows the available
 * balance in an OK dialog on success, or the server error otherwise.
 */
package com.bridetor.gz.ui;

import com.bridetor.gz.model.listener.AccountListCallback;
import com.bridetor.gz.model.response.QueryResponse;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;

/**
 * 账户余额回调
 */
final class ListItemCallback implements AccountListCallback {
	final ActivityInnerList list;

	ListItemCallback(ActivityInnerList list) {
		super();
		this.list = list;
	}

	@Override
	public void onBalanceResult(QueryResponse response) {
		AppUtils.dismissProgress();
		if (response.code.equals(ResponseCodes.SUCCESS)) {
			// The raw balance goes first through padDecimal and then through formatAmount, and 元
			// is appended last.
			AppUtils.showOkDialog(list.context, "可用余额："
					+ AppUtils.formatAmount(AppUtils.padDecimal(response.availableBalance)) + "元");
		} else {
			AppUtils.showErrorOrRelogin(list.context, response.code, "提示",
					response.message);
		}
	}
}
