/*
 * Receives the common payee list for ActivityNewGatherOuter, puts it into indexed extras and ends
 * the activity with result code 13. Progress is dismissed first. On failure the response goes to
 * showErrorOrRelogin and the activity stays open.
 */
package com.bridetor.gz.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.gz.model.listener.FeeCallback;
import com.bridetor.gz.model.response.PayeeListResponse;
import com.bridetor.gz.model.Payee;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;

/**
 * 常用收款人回调
 */
final class OuterPayeeListListener implements FeeCallback {

  final ActivityNewGatherOuter outer;

  OuterPayeeListListener(ActivityNewGatherOuter outer) {
    this.outer = outer;
  }

  @Override
  public final void onPayeeResult(PayeeListResponse response) {
    AppUtils.dismissProgress();
    if (response.code.equals(ResponseCodes.SUCCESS)) {
      Intent intent = new Intent();
      Bundle bundle = new Bundle();
      Payee[] payees = response.payees;
      // Payee i is stored under keys ending in i, for example pyeAcctNb0 and pyeNm0, and length
      // holds the count. If payees is null or empty, none of these keys are written, including
      // length.
      if (payees != null && payees.length != 0) {
        AppUtils.logDebug("payees = " + payees.length);
        for (int i = 0; i < payees.length; i++) {
          bundle.putString("pyeAcctNb" + i, payees[i].acctNum);
          bundle.putString("pyeNm" + i, payees[i].name);
          bundle.putString("pyeOthNm" + i, payees[i].otherName);
          bundle.putString("pyeAcctSvcrNm" + i, payees[i].svcrName);
        }
        bundle.putInt("length", payees.length);
      }
      intent.putExtras(bundle);
      outer.setResult(13, intent);
      outer.finish();
    } else {
      AppUtils.showErrorOrRelogin(outer.context, response.code, "提示", response.message);
    }
  }
}
