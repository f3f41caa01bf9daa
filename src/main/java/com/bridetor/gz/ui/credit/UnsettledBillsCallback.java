package com.bridetor.gz.ui.credit;

import android.view.View;

import com.bridetor.gz.model.listener.ResponseCallback;
import com.bridetor.gz.model.response.ConfirmResponse;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;

final class UnsettledBillsCallback implements ResponseCallback {
  final ActivityCreditCardUnsettledBills bills;

  UnsettledBillsCallback(ActivityCreditCardUnsettledBills bills) {
    this.bills = bills;
  }

  @Override
  public final void onResult(ConfirmResponse result) {
    AppUtils.dismissProgress();

    if (result.code.equals(ResponseCodes.SUCCESS)) { // 请求成功
      if (result.items != null) {
        for (int i = 0; i < result.items.length; i++) {
          bills.txnDates.add(result.items[i].get("txnDate").toString());
          bills.amtDates.add(result.items[i].get("amtDate").toString());
          bills.txnAmts.add(result.items[i].get("txnAmt").toString());
          bills.transDescs.add(result.items[i].get("transDesc").toString());
        }

        bills.adapter.notifyDataSetInvalidated();

        int curPage = Integer.valueOf(result.pageInfo.get("page").toString()).intValue();
        int pageMax = Integer.valueOf(result.pageInfo.get("pageMax").toString()).intValue();
        if (curPage < pageMax) {
          bills.moreButton.setVisibility(View.VISIBLE);
        } else {
          bills.moreButton.setVisibility(View.GONE);
        }
      } else { // 无信用卡未出账单
        AppUtils.showErrorOrRelogin(bills.context, result.code, "提示", "无信用卡未出账单记录");
      }
    } else {
      AppUtils.showErrorOrRelogin(bills.context, result.code, "提示", result.message);
    }
  }
}
