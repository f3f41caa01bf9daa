/*
 * On a successful account query, copies each returned account into indexed Bundle keys, returns
 * them as the owning activity's result with code 13, and finishes that activity. Any other
 * response code goes to AppUtils.showErrorOrRelogin with the response message.
 */
package com.bridetor.gz.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.model.AccountInfo;
import com.bridetor.gz.model.listener.AccountCallback;
import com.bridetor.gz.model.response.AccountQueryResponse;
import com.bridetor.gz.util.AppUtils;

final class AccountListResultListener implements AccountCallback {
  final ActivityBase account; // ManageRemoveAccount or ActivityNewAccount
  
  AccountListResultListener(ActivityBase acct) { account = acct; }

  @Override
  public final void onQueryResult(AccountQueryResponse acctQuery) {
    String responseCode = acctQuery.code;
    if (responseCode.equals(ResponseCodes.SUCCESS)) {
      Intent intent = new Intent();
      Bundle bundle = new Bundle();
      AccountInfo[] accounts = acctQuery.accounts;
      if (accounts != null) {
        for (int i = 0; i < accounts.length; i++) {
          // Each key is the field name plus the index. With two accounts the bundle holds acct0
          // and acct1, acctTypNm0 and acctTypNm1, and so on.
          bundle.putString("acct" + i , accounts[i].accountNumber);
          bundle.putString("acctTypNm" + i , accounts[i].accountTypeName);
          bundle.putString("acctStat" + i , accounts[i].accountStatus);
          bundle.putString("openBrchNm" + i , accounts[i].openBranchName);
          bundle.putString("acctTyp" + i , accounts[i].accountType);
        }
        // "length" is written only when accounts is non-null, so a null list still returns an
        // intent, with an empty bundle.
        bundle.putInt("length", accounts.length);
      }
      intent.putExtras(bundle);
      account.setResult(13, intent);
      account.finish();
    } else {
      AppUtils.showErrorOrRelogin(account, responseCode, "提示", acctQuery.message);
    }
  }
}
