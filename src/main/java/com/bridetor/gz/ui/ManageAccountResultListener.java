/*
 * Handles the account query for ActivityAccountManage2. It stores only the account flagged "1" in
 * recordMap and its index in flag, then binds the history adapter and shows the edit button.
 * Errors go to showErrorOrRelogin. A null account list changes nothing beyond dismissing progress.
 */
package com.bridetor.gz.ui;

import android.view.View;

import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.model.AccountInfo;
import com.bridetor.gz.model.listener.AccountCallback;
import com.bridetor.gz.model.response.AccountQueryResponse;
import com.bridetor.gz.util.AppUtils;

final class ManageAccountResultListener implements AccountCallback {
  final ActivityAccountManage2 manage;
  
  ManageAccountResultListener(ActivityAccountManage2 acct) {
    manage = acct;
  }

  @Override
  public final void onQueryResult(AccountQueryResponse acctQuery) {
    AppUtils.dismissProgress();
    if (acctQuery.code.equals(ResponseCodes.SUCCESS)) {
      AccountInfo[] accounts = acctQuery.accounts;
      if (accounts != null) {
        // keep only the default account
        for (int i = 0; i < accounts.length; i++) {
          if (accounts[i].defaultFlag.equals("1")) {
            // Keys keep the account's position in the response, so a default at position 2 is
            // stored as "2acct". flag must hold that same index for ManageAccountListAdapter to
            // find the entries.
            manage.recordMap.put(i + "acct", accounts[i].accountNumber);
            manage.recordMap.put(i + "acctTyp", accounts[i].accountType);
            manage.recordMap.put(i + "openBrchNm", accounts[i].openBranchName);
            manage.flag = new StringBuilder(String.valueOf(i)).toString();
          }
        }

        // An empty map means no account carried default flag "1". The button then reads "添加", and
        // titleText becomes visible.
        if (manage.recordMap.size() == 0) {
          manage.editButton.setText("添加");
          manage.titleText.setVisibility(View.VISIBLE);
        }
        manage.bindHistoryAdapter();
        manage.editButton.setVisibility(View.VISIBLE);
      }
    } else {
      AppUtils.showErrorOrRelogin(manage.context, acctQuery.code, "提示", acctQuery.message);
    }
  }
}
