/*
 * Shows the result of an available-balance query. showBalance is shared with the other balance
 * callbacks here: it dismisses progress, then either writes the formatted amount into the given
 * view or reports the failure.
 */
package com.bridetor.gz.ui.inner_outer;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.bridetor.gz.model.listener.AccountListCallback;
import com.bridetor.gz.model.response.QueryResponse;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;

/**
 * 余额查询返回
 */
final class BalanceQueryCallback implements AccountListCallback {
	final ActivityFinancialCurrentEntire owner;

	BalanceQueryCallback(ActivityFinancialCurrentEntire owner) {
		this.owner = owner;
	}

	@Override
	public final void onBalanceResult(QueryResponse response) {
		showBalance(owner.context, owner.balanceView, response);
	}

	/**
	 * 余额显示在 balanceView, 失败时提示
	 */
	static void showBalance(Context context, TextView balanceView, QueryResponse response) {
		AppUtils.dismissProgress();
		if (response.code.equals(ResponseCodes.SUCCESS)) {
			// On success the text turns black before the amount is written.
			balanceView.setTextColor(Color.BLACK);
			// The balance is passed through padDecimal, then formatAmount, and is then suffixed
			// with 元.
			balanceView.setText(AppUtils.formatAmount(AppUtils.padDecimal(response.availableBalance)) + "元");
		} else {
			AppUtils.showErrorOrRelogin(context, response.code, "提示", response.message);
		}
	}
}
