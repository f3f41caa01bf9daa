/*
 * Handles the reply to a balance query started from ActivityAccountMenu. After the progress dialog
 * closes, a successful reply opens ActivityAccountDetail with the account number read back from
 * the menu's text view, plus the returned status, balance and available balance. Any other code
 * goes to the shared error-or-relogin dialog.
 */
package com.bridetor.gz.ui;

import android.content.Intent;

import com.bridetor.gz.model.listener.AccountListCallback;
import com.bridetor.gz.model.response.QueryResponse;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;

/**
 * Balance of the menu's account: shown by ActivityAccountDetail.
 */
final class AccountBalanceCallback implements AccountListCallback {
	final ActivityAccountMenu menu;

	AccountBalanceCallback(ActivityAccountMenu menu) {
		this.menu = menu;
	}

	@Override
	public final void onBalanceResult(QueryResponse response) {
		AppUtils.dismissProgress();
		if (response.code.equals(ResponseCodes.SUCCESS)) {
			Intent intent = new Intent(menu.context, ActivityAccountDetail.class);
			intent.putExtra("balAcct", menu.acctNumText.getText().toString());
			intent.putExtra("acctSt", response.accountStatus);
			intent.putExtra("bal", response.balance);
			intent.putExtra("avlBal", response.availableBalance);
			// Request code 10; if the detail screen returns 11, the menu's onActivityResult
			// finishes the menu as well.
			menu.startActivityForResult(intent, 10);
		} else {
			AppUtils.showErrorOrRelogin(menu.context, response.code, "提示", response.message);
		}
	}
}
