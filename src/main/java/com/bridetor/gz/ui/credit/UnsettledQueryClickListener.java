/*
 * Click handler that asks the credit menu to run its card-list query, passing a fixed title
 * string.
 */
package com.bridetor.gz.ui.credit;

import android.view.View;

final class UnsettledQueryClickListener implements View.OnClickListener {
  final ActivityCreditMenu menu;

  UnsettledQueryClickListener(ActivityCreditMenu menu) {
    this.menu = menu;
  }

  @Override
  public final void onClick(View v) {
    ActivityCreditMenu.queryCardList(menu, "未出账单查询");
  }
}
