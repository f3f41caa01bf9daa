/*
 * Handles the card-list reply for the credit menu. The progress indicator is dismissed first in
 * every case. On success with records, it copies four fields of each record into parallel string
 * lists and opens ActivityCreditCardList with them, the paging values and the title this callback
 * was built with. Otherwise it shows a message through showErrorOrRelogin.
 */
package com.bridetor.gz.ui.credit;

import android.content.Intent;

import com.bridetor.gz.model.listener.ResponseCallback;
import com.bridetor.gz.model.response.ConfirmResponse;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;

import java.util.ArrayList;

final class CardListCallback implements ResponseCallback {
  final ActivityCreditMenu menu;
  private final String title;

  CardListCallback(ActivityCreditMenu menu, String title) {
    this.menu = menu;
    this.title = title;
  }

  @Override
  public final void onResponse(ConfirmResponse result) {
    AppUtils.dismissProgress();

    if (result.code.equals(ResponseCodes.SUCCESS)) { // 请求成功
      // A successful reply whose records are null is treated as the customer having no credit-card
      // account.
      if (result.records != null) {
        ArrayList<String> custIds = new ArrayList<String>();
        ArrayList<String> cardNos = new ArrayList<String>();
        ArrayList<String> bscSubInds = new ArrayList<String>();
        ArrayList<String> blockCodes = new ArrayList<String>();
        // Index i of every list describes the same card, so the four lists stay the same length.
        // If get returns null for any key, the toString call throws.
        for (int i = 0; i < result.records.length; i++) {
          custIds.add(result.records[i].get("custId").toString());
          cardNos.add(result.records[i].get("cardNo").toString());
          bscSubInds.add(result.records[i].get("bscSubInd").toString());
          blockCodes.add(result.records[i].get("blockCode").toString());
        }

        Intent intent = new Intent(menu, ActivityCreditCardList.class);
        intent.putStringArrayListExtra("custId", custIds);
        intent.putStringArrayListExtra("cardNo", cardNos);
        intent.putStringArrayListExtra("bscSubInd", bscSubInds);
        intent.putStringArrayListExtra("blockCode", blockCodes);
        // page and pageMax are read from the pageInfo of the same reply and passed on as strings.
        intent.putExtra("page", result.pageInfo.get("page").toString());
        intent.putExtra("pageMax", result.pageInfo.get("pageMax").toString());
        intent.putExtra("title", title);
        // The menu launched this screen, so its result comes back to the menu under request code
        // 11.
        menu.startActivityForResult(intent, 11);
      } else { // 无信用卡帐户
        AppUtils.showErrorOrRelogin(menu.context, result.code, "提示", "无信用卡帐户");
      }
    } else {
      // For any non-success code, the server's own message is shown, and the code is passed along
      // with it.
      AppUtils.showErrorOrRelogin(menu.context, result.code, "提示", result.message);
    }
  }
}
