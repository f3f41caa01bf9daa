package com.bridetor.gz.ui;

import android.view.View;

import com.bridetor.gz.util.AppUtils;

/**
 * The default account is set only when accountNumber is non-empty. Otherwise the user is asked
 * to choose a card.
 */
final class DefaultCardClickListener implements View.OnClickListener {
  final ActivityAccountManage3 manage;
  
  DefaultCardClickListener(ActivityAccountManage3 acct) {
    manage = acct;
  }

  @Override
  public final void onClick(View v) {
    if (manage.accountNumber.equals("")) {
      AppUtils.showOkDialog(manage.context, "请选择默认卡号");
    } else {
      manage.setDefaultAccount();
    }
  }
}
