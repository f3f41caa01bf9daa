/*
 * Payee-list reply handler for the outer transfer. If payees exist, it opens ActivityOuterGather
 * for a result with request code 10, carrying an indexed bundle. An empty list shows 无收款人信息, and a
 * failed reply shows the server error.
 */
package com.bridetor.gz.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.gz.model.Payee;
import com.bridetor.gz.model.listener.FeeCallback;
import com.bridetor.gz.model.response.PayeeListResponse;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;

/**
 * 跨行常用收款人列表回调
 */
final class OuterFeeListener implements FeeCallback {

  final ActivityOuterTransfer transfer;

  OuterFeeListener(ActivityOuterTransfer transfer) {
    this.transfer = transfer;
  }

  @Override
  public final void onPayeeResult(PayeeListResponse response) {
    AppUtils.dismissProgress();
    if (response.code.equals(ResponseCodes.SUCCESS)) {
      Payee[] payees = response.payees;
      if (payees != null && payees.length != 0) {
        Intent intent = new Intent(transfer.context, ActivityOuterGather.class);
        Bundle bundle = new Bundle();
        for (int i = 0; i < payees.length; i++) {
          bundle.putString("pyeAcctNb" + i, payees[i].acctNum);
          bundle.putString("pyeNm" + i, payees[i].name);
          // These keys differ from the management callbacks: the bank name goes under openBrchNm
          // and its id under rcvBrchId, for example openBrchNm0 for the first payee.
          bundle.putString("openBrchNm" + i, payees[i].svcrName);
          bundle.putString("rcvBrchId" + i, payees[i].svcrId);
        }
        bundle.putInt("length", payees.length);
        // The next screen gets the current isSuperBank value under the lower-case key superbank.
        bundle.putBoolean("superbank", transfer.isSuperBank);
        intent.putExtras(bundle);
        transfer.startActivityForResult(intent, 10);
      } else {
        AppUtils.showOkDialog(transfer.context, "无收款人信息");
      }
    } else {
      AppUtils.showErrorOrRelogin(transfer.context, response.code, "提示", response.message);
    }
  }
}
