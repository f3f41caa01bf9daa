/*
 * Handles the account query for ActivityAccountManage3. On success it copies every account into
 * recordMap under index-prefixed keys and stores the number of the account whose defaultFlag is
 * "1" in accountNumber. It then binds the record adapter and shows the default button. A null
 * account list shows a dialog that closes the activity, and an error code goes to
 * showErrorOrRelogin.
 */
package com.bridetor.gz.ui;

import android.view.View;

import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.model.AccountInfo;
import com.bridetor.gz.model.listener.AccountCallback;
import com.bridetor.gz.model.response.AccountQueryResponse;
import com.bridetor.gz.util.AppUtils;

final class ManageAccountQueryCallback implements AccountCallback {
  final ActivityAccountManage3 manage;

  ManageAccountQueryCallback(ActivityAccountManage3 acct) {
    manage = acct;
  }

  @Override
  public final void onQueryResult(AccountQueryResponse response) {

    AppUtils.dismissProgress();
    if (response.code.equals(ResponseCodes.SUCCESS)) {
      AccountInfo[] accounts = response.accounts;
      if (accounts != null) {
        for (int i = 0; i < accounts.length; i++) {
          for (int k = 0; k < accounts.length; k++) {
            // If several accounts carry flag "1", the last one wins. defaultFlag must be non-null,
            // or equals throws.
            if (accounts[k].defaultFlag.equals("1")) {
              manage.accountNumber = accounts[k].accountNumber;
            }
            manage.recordMap.put(k + "acct", accounts[k].accountNumber);
            manage.recordMap.put(k + "acctTyp", accounts[k].accountType);
            manage.recordMap.put(k + "openBrchNm", accounts[k].openBranchName);
          }
          manage.records.add(manage.recordMap);
        }
        
        manage.bindRecordAdapter();
        manage.defaultButton.setVisibility(View.VISIBLE);
      } else {
        AppUtils.showConfirmDialogCancelable(manage.context, "无账户信息", new CloseActivityCallback(this));
        return;
      }
    } else {
      AppUtils.showErrorOrRelogin(manage.context, response.code, "提示", response.message);
    }
  }
}
