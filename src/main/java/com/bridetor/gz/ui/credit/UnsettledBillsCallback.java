/*
 * Handles each page of unsettled bills. The progress indicator is dismissed first. On success with
 * records, it appends each record's four fields to the activity's parallel lists, refreshes the
 * adapter, stores the page number and shows the more button only while later pages remain.
 */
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
  public final void onResponse(ConfirmResponse result) {
    AppUtils.dismissProgress();

    if (result.code.equals(ResponseCodes.SUCCESS)) { // 请求成功
      if (result.records != null) {
        // Records are appended rather than replacing earlier pages, so the list grows with each
        // page loaded.
        for (int i = 0; i < result.records.length; i++) {
          bills.txnDates.add(result.records[i].get("txnDate").toString());
          bills.amtDates.add(result.records[i].get("amtDate").toString());
          bills.txnAmts.add(result.records[i].get("txnAmt").toString());
          bills.transDescs.add(result.records[i].get("transDesc").toString());
        }

        // The adapter reads the lists directly, so it is refreshed only after all four lists have
        // been extended.
        bills.adapter.notifyDataSetInvalidated();

        bills.page = result.pageInfo.get("page").toString();
        // Example: page "2" with pageMax "3" keeps the more button visible, and page "3" with
        // pageMax "3" hides it. A non-numeric value throws NumberFormatException.
        int curPage = Integer.valueOf(bills.page).intValue();
        int pageMax = Integer.valueOf(result.pageInfo.get("pageMax").toString()).intValue();
        if (curPage < pageMax) {
          bills.moreButton.setVisibility(View.VISIBLE);
        } else {
          bills.moreButton.setVisibility(View.GONE);
        }
      } else { // 无信用卡未出账单
        // A successful reply with null records is treated as having no unsettled bills.
        AppUtils.showErrorOrRelogin(bills.context, result.code, "提示", "无信用卡未出账单记录");
      }
    } else {
      AppUtils.showErrorOrRelogin(bills.context, result.code, "提示", result.message);
    }
  }
}
