/*
 * Turns an account-list response into the account picker screen. openPicker is shared with the
 * other account callbacks in this package, and each passes its own flag_transfer value; this
 * screen passes 6.
 */
package com.bridetor.gz.ui.inner_outer;

import android.app.Activity;
import android.content.Intent;

import com.bridetor.gz.model.AccountInfo;
import com.bridetor.gz.model.listener.AccountCallback;
import com.bridetor.gz.model.response.AccountQueryResponse;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.ui.ActivityInnerSearch;
import com.bridetor.gz.util.AppUtils;

/**
 * 账户列表返回: 打开账户选择 (标题 6 活期转定期)
 */
final class AccountQueryCallback implements AccountCallback {
	final ActivityFinancialCurrentEntire owner;

	AccountQueryCallback(ActivityFinancialCurrentEntire owner) {
		this.owner = owner;
	}

	@Override
	public final void onQueryResult(AccountQueryResponse response) {
		openPicker(owner, response, 6);
	}

	/**
	 * 成功时以 ActivityInnerSearch 选择账户 (请求码 10, 返回 1333 与 search_acct), 失败时提示
	 */
	static void openPicker(Activity owner, AccountQueryResponse response, int flag) {
		// Runs before the branch, so progress is dismissed whether the picker or the error is
		// shown next.
		AppUtils.dismissProgress();
		if (response.code.equals(ResponseCodes.SUCCESS)) {
			Intent intent = new Intent(owner, ActivityInnerSearch.class);
			AccountInfo[] accounts = response.accounts;
			// Accounts become indexed extras. For example, two accounts give acct0, acct1,
			// openBrchNm0, openBrchNm1, acctTyp0, acctTyp1 and length 2. A null array skips the
			// loop and sends length 0.
			for (int i = 0; accounts != null && i < accounts.length; i++) {
				intent.putExtra("acct" + i, accounts[i].accountNumber);
				intent.putExtra("openBrchNm" + i, accounts[i].openBranchName);
				intent.putExtra("acctTyp" + i, accounts[i].accountType);
			}
			intent.putExtra("length", accounts == null ? 0 : accounts.length);
			intent.putExtra("flag_transfer", flag);
			// Request code 10; the picker's reply arrives in the owner's onActivityResult.
			owner.startActivityForResult(intent, 10);
		} else {
			AppUtils.showErrorOrRelogin(owner, response.code, "提示", response.message);
		}
	}
}
