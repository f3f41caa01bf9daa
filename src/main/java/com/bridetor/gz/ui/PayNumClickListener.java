/*
 * Starts the payer-account query through ActivityOuterTransfer.queryPayAccounts, dropping any
 * click that AppUtils.isDoubleClick() reports as a repeat.
 */
package com.bridetor.gz.ui;

import android.view.View;

import com.bridetor.gz.util.AppUtils;

/**
 * 选择付款账户
 */
final class PayNumClickListener implements View.OnClickListener {

  final ActivityOuterTransfer transfer;

  PayNumClickListener(ActivityOuterTransfer transfer) {
    this.transfer = transfer;
  }

  @Override
  public final void onClick(View v) {
    if (AppUtils.isDoubleClick()) {
      return;
    }
    this.transfer.queryPayAccounts();
  }
}
