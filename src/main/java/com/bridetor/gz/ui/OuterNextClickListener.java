/*
 * Next button of the inter-bank transfer. After the double-click guard it reuses
 * NextButtonClickListener.checkForm, then also requires a receiving bank before it calls
 * submitTransfer.
 */
package com.bridetor.gz.ui;

import android.view.View;

import com.bridetor.gz.util.AppUtils;

/**
 * 下一步：检查输入后提交（同行内转账，另需收款行）
 */
final class OuterNextClickListener implements View.OnClickListener {

  final ActivityOuterTransfer transfer;

  OuterNextClickListener(ActivityOuterTransfer transfer) {
    this.transfer = transfer;
  }

  @Override
  public final void onClick(View v) {
    if (AppUtils.isDoubleClick()) {
      return;
    }
    if (!NextButtonClickListener.checkForm(transfer.context, transfer.payNumView,
        transfer.gatherNumInput, transfer.gatherNameInput, transfer.amountInput)) {
      return;
    }
    // This check runs only after checkForm passes, so its dialog never appears on top of a
    // checkForm error.
    if (AppUtils.isEmpty(transfer.recOrgView.getText().toString())) {
      AppUtils.showErrorDialog(transfer.context, "提示", "请选择收款人开户行");
      return;
    }
    this.transfer.submitTransfer();
  }
}
