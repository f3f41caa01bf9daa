/*
 * Handles the account list reply started by NavigationHelper.open. On success it flattens the
 * accounts into indexed Bundle keys and starts NavigationHelper.targetClass for request 10 from
 * NavigationHelper.context; failure codes go to showErrorOrRelogin. It reads NavigationHelper's
 * static fields when the reply arrives, not when the request was made.
 */
package com.bridetor.gz.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bridetor.gz.model.AccountInfo;
import com.bridetor.gz.model.listener.AccountCallback;
import com.bridetor.gz.model.response.AccountQueryResponse;
import com.bridetor.gz.task.ResponseCodes;

/**
 * 账户列表查询结果: 账户放入 Bundle 后打开 NavigationHelper.targetClass
 */
final class NavigationCallback implements AccountCallback {

	@Override
	public void onQueryResult(AccountQueryResponse response) {
		AppUtils.dismissProgress();
		if (response.code.equals(ResponseCodes.SUCCESS)) {
			Bundle bundle = new Bundle();
			AccountInfo[] accounts = response.accounts;
			// A null account array counts as zero accounts; two accounts give the keys acct0,
			// acct1, acctTypNm0 and so on, with length 2.
			int length = accounts == null ? 0 : accounts.length;
			for (int i = 0; i < length; i++) {
				bundle.putString("acct" + i, accounts[i].accountNumber);
				bundle.putString("acctTypNm" + i, accounts[i].accountTypeName);
				bundle.putString("acctStat" + i, accounts[i].accountStatus);
				bundle.putString("openBrchNm" + i, accounts[i].openBranchName);
				bundle.putString("acctTyp" + i, accounts[i].accountType);
			}
			bundle.putInt("length", length);
			bundle.putInt("flag_transfer", NavigationHelper.flag);
			// NavigationHelper.context must be an Activity, since the start call casts it.
			Intent intent = new Intent(NavigationHelper.context, NavigationHelper.targetClass);
			intent.putExtras(bundle);
			((Activity) NavigationHelper.context).startActivityForResult(intent, 10);
		} else {
			AppUtils.showErrorOrRelogin(NavigationHelper.context, response.code, "提示", response.message);
		}
	}
}
