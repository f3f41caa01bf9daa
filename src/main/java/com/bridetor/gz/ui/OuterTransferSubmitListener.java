/*
 * When the user submits, starts a balance query on ActivityOuterTransfer, unless the payer line
 * still shows its prompt.
 */
package com.bridetor.gz.ui;

import android.view.View;

import com.bridetor.gz.util.AppUtils;

/**
 * 提交Listener
 * 
 */

final class OuterTransferSubmitListener implements View.OnClickListener {

  final ActivityOuterTransfer transfer;

  OuterTransferSubmitListener(ActivityOuterTransfer transfer) {
    this.transfer = transfer;
  }

  @Override
  public final void onClick(View v) {
    if (AppUtils.isDoubleClick()) {
      return;
    }
    // The check matches the exact prompt string, so any other text, even an empty one, counts as a
    // selected account.
    if (this.transfer.payNumView.getText().toString().equals("请选择付款账户")) {
      AppUtils.showErrorDialog(this.transfer.context, "提示", "请选择账号");
    } else {
      this.transfer.queryBalance();
    }
  }
}
