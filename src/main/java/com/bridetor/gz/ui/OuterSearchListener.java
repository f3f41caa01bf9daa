/*
 * When a balance query on ActivityOuterSearch succeeds, opens ActivityInnerTransfer with the
 * balance as search_bal under request code 1234. Progress is dismissed first, and errors go to
 * showErrorOrRelogin.
 */
package com.bridetor.gz.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.gz.model.listener.AccountListCallback;
import com.bridetor.gz.model.response.QueryResponse;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;

/**
 *  查询余额回调
 */
final class OuterSearchListener implements AccountListCallback {

    final ActivityOuterSearch search;

    OuterSearchListener(ActivityOuterSearch search) {
      this.search = search;
    }

    @Override
    public final void onBalanceResult(QueryResponse response) {
      AppUtils.dismissProgress();
      if (response.code.equals(ResponseCodes.SUCCESS)) {
        Intent intent = new Intent(this.search.context, ActivityInnerTransfer.class);
        Bundle bundle = new Bundle();
        // This uses balance, not availableBalance as OuterBalanceListener does, and passes it
        // unformatted.
        bundle.putString("search_bal", response.balance);
        intent.putExtras(bundle);
        this.search.startActivityForResult(intent, 1234);
      } else {
        AppUtils.showErrorOrRelogin(search.context, response.code, "提示",response.message);
      }
    }
  }
