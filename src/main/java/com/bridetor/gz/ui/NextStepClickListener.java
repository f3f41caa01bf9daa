/*
 * Starts ActivityAccountManage3 for a result with request code 10 on every click, with no
 * double-click check.
 */
package com.bridetor.gz.ui;

import android.content.Intent;
import android.view.View;

final class NextStepClickListener implements View.OnClickListener {
  final ActivityAccountManage2 manage;
  
  NextStepClickListener(ActivityAccountManage2 acct) {
    manage = acct;
  }

  @Override
  public final void onClick(View v) {
    Intent intent = new Intent(manage.context, ActivityAccountManage3.class);
    manage.startActivityForResult(intent, 10);
  }
}
