/*
 * Passes the tapped account number as "in_menu_acctnum". It opens ActivityAccountMenu when
 * transferFlag is 0 and DealTransferSearch when it is 3, both with request code 10.
 */
package com.bridetor.gz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

final class InquiryItemClickListener implements AdapterView.OnItemClickListener {
  final ActivityAccountInquiry inquiry;
  
  InquiryItemClickListener(ActivityAccountInquiry acct) {
    inquiry = acct;
  }

  @Override
  public final void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
    Intent intent = new Intent();
    Bundle bundle = new Bundle();
    // position indexes accountNumbers directly, the same array InquiryAccountAdapter uses for the
    // row text.
    bundle.putString("in_menu_acctnum", inquiry.accountNumbers[position]);
    intent.putExtras(bundle);
    if (inquiry.transferFlag == 0) {
      intent.setClass(inquiry.context, ActivityAccountMenu.class);
    } else if (inquiry.transferFlag == 3) {
      intent.setClass(inquiry.context, DealTransferSearch.class);
    }
    inquiry.startActivityForResult(intent, 10);
  }
}
