/*
 * Handles the payer-account query reply for ActivityOuterTransfer. It first hides the progress
 * indicator. On success it packs each account into a Bundle under indexed keys and opens
 * ActivityInnerSearch for a result with request code 10. Any other code goes to
 * AppUtils.showErrorOrRelogin with the reply's code and message.
 */
package com.bridetor.gz.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.gz.model.AccountInfo;
import com.bridetor.gz.model.listener.AccountCallback;
import com.bridetor.gz.model.response.AccountQueryResponse;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;

/**
 * 付款账户列表回调，打开账户选择页面
 */
final class OuterServiceListener implements AccountCallback {

  final ActivityOuterTransfer transfer;

  OuterServiceListener(ActivityOuterTransfer transfer) {
    this.transfer = transfer;
  }

  @Override
  public final void onQueryResult(AccountQueryResponse response) {
    AppUtils.dismissProgress();
    if (response.code.equals(ResponseCodes.SUCCESS)) {
      Intent intent = new Intent(transfer.context, ActivityInnerSearch.class);
      Bundle bundle = new Bundle();
      AccountInfo[] accounts = response.accounts;
      // Keys carry the index, so two accounts give acct0 and acct1 with their matching fields,
      // plus length 2. A null array adds no account keys and no length key.
      if (accounts != null) {
        for (int i = 0; i < accounts.length; i++) {
          bundle.putString("acct" + i, accounts[i].accountNumber);
          bundle.putString("acctTypNm" + i, accounts[i].accountTypeName);
          bundle.putString("acctStat" + i, accounts[i].accountStatus);
          bundle.putString("openBrchNm" + i, accounts[i].openBranchName);
          bundle.putString("acctTyp" + i, accounts[i].accountType);
        }
        bundle.putInt("length", accounts.length);
      }
      // 12 跨行快汇, 2 跨行转账
      bundle.putInt("flag_transfer", transfer.isSuperBank ? 12 : 2);
      intent.putExtras(bundle);
      transfer.startActivityForResult(intent, 10);
    } else {
      AppUtils.showErrorOrRelogin(transfer.context, response.code, "提示", response.message);
    }
  }
}
