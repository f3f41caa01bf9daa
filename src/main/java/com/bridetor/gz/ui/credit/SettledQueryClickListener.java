/*
 * Click handler that asks the credit menu to run its card-list query, passing a fixed title
 * string.
 */
package com.bridetor.gz.ui.credit;

import android.view.View;

final class SettledQueryClickListener implements View.OnClickListener {
  final ActivityCreditMenu menu;

  SettledQueryClickListener(ActivityCreditMenu menu) {
    this.menu = menu;
  }

  @Override
  public final void onClick(View v) {
    ActivityCreditMenu.queryCardList(menu, "已出账单查询");
  }
}
