/*
 * Caches the four text views of one bill row, so BillListAdapter can refill a recycled row without
 * searching its layout again.
 */
package com.bridetor.gz.ui.credit;

import android.widget.TextView;

final class BillViewHolder {
  TextView amountView;
  TextView styleView;
  TextView moneyView;
  TextView descriptionView;
  final ActivityCreditCardUnsettledBills bills;

  BillViewHolder(ActivityCreditCardUnsettledBills bills) {
    this.bills = bills;
  }
}
