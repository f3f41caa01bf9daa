/*
 * Receives the account query response for ActivityAccountManageFirst and closes the progress
 * dialog. On success it flattens the accounts into a Bundle and starts ActivityAccountLossList
 * with request code 10. On any other code it hands the code and message to
 * AppUtils.showErrorOrRelogin.
 */
package com.bridetor.gz.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.gz.model.AccountInfo;
import com.bridetor.gz.model.listener.AccountCallback;
import com.bridetor.gz.model.response.AccountQueryResponse;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.ui.Loss.ActivityAccountLossList;
import com.bridetor.gz.util.AppUtils;

final class AccountQueryCallback implements
		AccountCallback {

	final ActivityAccountManageFirst activity;

	AccountQueryCallback(ActivityAccountManageFirst activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onQueryResult(AccountQueryResponse response) {
		AppUtils.dismissProgress();
		if (response.code.equals(ResponseCodes.SUCCESS)) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			AccountInfo[] accounts = response.accounts;

			// With a null account array the bundle carries no "length" key, yet the list screen is
			// still started.
			if (accounts != null) {
				for (int i = 0; i < accounts.length; i++) {
					// Keys are the field name plus the index; for example, the second account's
					// number goes under "acct1". The count stored under "length" bounds how many
					// indexes exist.
					bundle.putString("acct" + i, accounts[i].accountNumber);
					bundle.putString("acctTypNm" + i, accounts[i].accountTypeName);
					bundle.putString("acctStat" + i, accounts[i].accountStatus);
					bundle.putString("openBrchNm" + i, accounts[i].openBranchName);
					bundle.putString("acctTyp" + i, accounts[i].accountType);
				}
				bundle.putInt("length", accounts.length);

			}

			intent.putExtras(bundle);
			intent.setClass(activity.context,
					ActivityAccountLossList.class);
			activity.startActivityForResult(intent, 10);
		} else {
			AppUtils.showErrorOrRelogin(activity.context, response.code,
					"提示", response.message);
		}
	}
}
