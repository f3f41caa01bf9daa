/*
 * Queries the balance of the chosen payer account on ActivityInnerTransfer, ignoring repeated
 * clicks.
 */
package com.bridetor.gz.ui;

import android.view.View;

import com.bridetor.gz.util.AppUtils;

/**
 * 查询余额
 */
final class TransferBalanceClickListener implements View.OnClickListener {
	final ActivityInnerTransfer activity;

	TransferBalanceClickListener(ActivityInnerTransfer activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!AppUtils.isDoubleClick()) {
			// While the payer view still holds its prompt text, no account has been picked, so a
			// dialog is shown instead of querying.
			if (activity.payNumView.getText().toString().equals("请选择付款账户")) {
				AppUtils.showErrorDialog(activity.context, "提示", "请选择账号");
			} else {
				activity.queryBalance();
			}
		}
	}
}
