/*
 * Click handler that asks the outer-transfer screen to query its saved payees. It ignores any
 * click that AppUtils.isDoubleClick reports as a repeat.
 */
package com.bridetor.gz.ui;

import android.view.View;

import com.bridetor.gz.util.AppUtils;

/**
 * 常用收款人
 */
final class GatherButtonClickListener implements View.OnClickListener {

  final ActivityOuterTransfer transfer;

  GatherButtonClickListener(ActivityOuterTransfer transfer) {
    this.transfer = transfer;
  }

  @Override
  public final void onClick(View v) {
    if (AppUtils.isDoubleClick()) {
      return;
    }
    this.transfer.queryPayees();
  }
}
