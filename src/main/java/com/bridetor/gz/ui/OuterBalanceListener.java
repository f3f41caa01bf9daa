/*
 * Shows the available balance on ActivityOuterTransfer when a balance query returns. Errors go to
 * showErrorOrRelogin. Progress is dismissed in both cases.
 */
package com.bridetor.gz.ui;

import android.graphics.Color;

import com.bridetor.gz.model.listener.AccountListCallback;
import com.bridetor.gz.model.response.QueryResponse;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;

/**
 * 账户余额回调
 */
final class OuterBalanceListener implements AccountListCallback {

    final ActivityOuterTransfer transfer;

    OuterBalanceListener(ActivityOuterTransfer transfer) {
      this.transfer = transfer;
    }

    @Override
    public final void onBalanceResult(QueryResponse response) {
      AppUtils.dismissProgress();
      if (response.code.equals(ResponseCodes.SUCCESS)) {
        this.transfer.remainView.setTextColor(Color.BLACK);
        // availableBalance goes through padDecimal, then formatAmount, and is shown with a yuan
        // suffix. The raw value, not the formatted text, is kept in spareText.
        this.transfer.remainView.setText(AppUtils.formatAmount(AppUtils.padDecimal(response.availableBalance))+ "元");
        this.transfer.spareText = response.availableBalance;
        // The shared flag is cleared only on success, so after a failed query it keeps its earlier
        // value.
        AppUtils.balanceNeedsRefresh = false;
      } else {
        AppUtils.showErrorOrRelogin(transfer.context, response.code, "提示",response.message);
      }
    }
  }
