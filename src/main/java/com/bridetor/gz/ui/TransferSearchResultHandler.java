/*
 * Dismisses the progress indicator, then turns a successful account query into indexed bundle
 * entries and opens ActivityInnerSearch for a result with request code 10. Error codes go to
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

final class TransferSearchResultHandler implements AccountCallback {
	final ActivityBase activity;
	TransferSearchResultHandler(ActivityBase activity) {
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
			// A null array writes no entries and no length key, while an empty one still writes
			// length 0.
			if (accounts != null) {
				for (int i = 0; i < accounts.length; i++) {
					// Account i is stored under five keys ending in i: two accounts give acct0 and
					// acct1, and length is then 2.
					bundle.putString("acct" + i, accounts[i].accountNumber);
					bundle.putString("acctTypNm" + i,
							accounts[i].accountTypeName);
					bundle.putString("acctStat" + i, accounts[i].accountStatus);
					bundle.putString("openBrchNm" + i,
							accounts[i].openBranchName);
					bundle.putString("acctTyp" + i, accounts[i].accountType);
				}
				bundle.putInt("length", accounts.length);
			}
			// Same key as the search handler, but the value comes from pageFlags, not
			// screenHeight.
			bundle.putInt("flag_transfer", activity.pageFlags);
			intent.putExtras(bundle);
			intent.setClass(activity,
					ActivityInnerSearch.class);
			// Request code 10 is also used by SearchResultHandler, so results from both launches
			// come back under the same code.
			activity.startActivityForResult(intent, 10);
		} else { // 特殊错误时
			AppUtils.showErrorOrRelogin(activity,
					accountQueryResponse.code, "提示",
					accountQueryResponse.message);
		}
	}
}
