/*
 * Dismisses the progress indicator, then flattens a successful account query into indexed bundle
 * entries and starts ActivityInnerSearch for a result with request code 10. Error codes go to
 * AppUtils.showErrorOrRelogin with the activity as context.
 */
package com.bridetor.gz.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.gz.model.AccountInfo;
import com.bridetor.gz.model.listener.AccountCallback;
import com.bridetor.gz.model.response.AccountQueryResponse;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;

final class SearchResultHandler implements AccountCallback {
	final ActivityBase activity;

	SearchResultHandler(ActivityBase activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onQueryResult(AccountQueryResponse accountQueryResponse) {
		AppUtils.dismissProgress();
		if (accountQueryResponse.code
				.equals(ResponseCodes.SUCCESS)) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			AccountInfo[] accounts = accountQueryResponse.accounts;
			// Only a null array skips the entries; an empty array still writes length 0.
			if (accounts != null) {
				for (int i = 0; i < accounts.length; i++) {
					// Entry i gets five keys, such as acct0 and acctTyp0 for the first account;
					// three accounts give length 3.
					bundle.putString("acct" + i, accounts[i].accountNumber);
					bundle.putString("acctTypNm" + i, accounts[i].accountTypeName);
					bundle.putString("acctStat" + i, accounts[i].accountStatus);
					bundle.putString("openBrchNm" + i,
							accounts[i].openBranchName);
					bundle.putString("acctTyp" + i, accounts[i].accountType);
				}
				bundle.putInt("length", accounts.length);
			}
			// flag_transfer is filled with the activity's screenHeight value.
			bundle.putInt("flag_transfer", activity.screenHeight);
			intent.putExtras(bundle);
			intent.setClass(activity, ActivityInnerSearch.class);
			activity.startActivityForResult(intent, 10);
		} else { // 特殊错误时
			AppUtils.showErrorOrRelogin(activity,
					accountQueryResponse.code, "提示",
					accountQueryResponse.message);
		}
	}
}
