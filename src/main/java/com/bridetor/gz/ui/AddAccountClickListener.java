/*
 * Opens ActivityNewAccount for a result with request code 10 when clicked, ignoring taps that
 * AppUtils.isDoubleClick reports as repeats.
 */
package com.bridetor.gz.ui;

import android.content.Intent;
import android.view.View;

import com.bridetor.gz.util.AppUtils;

final class AddAccountClickListener implements View.OnClickListener {
  final ActivityAccountManage manage;
  
  AddAccountClickListener(ActivityAccountManage acct) {
    manage = acct;
  }

  @Override
  public final void onClick(View v) {
    if (!AppUtils.isDoubleClick()) {
      Intent intent = new Intent(manage.context, ActivityNewAccount.class);
      manage.startActivityForResult(intent, 10);
    }
  }
}
