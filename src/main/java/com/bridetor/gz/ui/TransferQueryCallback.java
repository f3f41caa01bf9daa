/*
 * Shows the available balance on ActivityInnerTransfer after hiding progress. Success writes the
 * formatted amount plus 元 into remainView, and failure goes to AppUtils.showErrorOrRelogin.
 */
package com.bridetor.gz.ui;

import android.graphics.Color;

import com.bridetor.gz.model.listener.AccountListCallback;
import com.bridetor.gz.model.response.QueryResponse;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;

/**
 * 行内转账：账户余额回调
 */
final class TransferQueryCallback implements AccountListCallback {
	final ActivityInnerTransfer activity;

	TransferQueryCallback(ActivityInnerTransfer activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onBalanceResult(QueryResponse response) {
		AppUtils.dismissProgress();
		if (response.code.equals(ResponseCodes.SUCCESS)) {
			// The color is reset to black first, so the balance shows in black whatever color the
			// view held before.
			activity.remainView.setTextColor(Color.BLACK);
			activity.remainView.setText(AppUtils.formatAmount(AppUtils
					.padDecimal(response.availableBalance)) + "元");
		} else {
			AppUtils.showErrorOrRelogin(activity.context, response.code, "提示",
					response.message);
		}
	}
}
