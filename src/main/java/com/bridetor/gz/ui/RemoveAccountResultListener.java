/*
 * Handles the delete response for ManageRemoveAccount. Progress is dismissed first. Success shows
 * a toast and calls confirmRemoval; any other code goes with its message to showErrorOrRelogin.
 */
package com.bridetor.gz.ui;

import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.model.listener.AccountDeleteCallback;
import com.bridetor.gz.model.response.AccountDeleteResponse;
import com.bridetor.gz.util.AppUtils;

final class RemoveAccountResultListener implements AccountDeleteCallback {
  final ManageRemoveAccount account;
  
  RemoveAccountResultListener(ManageRemoveAccount acct) {
    account = acct;
  }

  @Override
  public final void onResponse(AccountDeleteResponse r) {
    AppUtils.dismissProgress();
    if (r.code.equals(ResponseCodes.SUCCESS)) {
      AppUtils.showToast(account.context, "删除下挂账户成功");
      account.confirmRemoval();
    } else {
      AppUtils.showErrorOrRelogin(account.context, r.code, "提示", r.message);
    }
  }
}
