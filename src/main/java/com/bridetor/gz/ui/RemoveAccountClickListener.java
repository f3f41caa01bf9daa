/*
 * Calls removeAccount on ManageRemoveAccount when clicked, dropping taps that
 * AppUtils.isDoubleClick flags as repeats.
 */
package com.bridetor.gz.ui;

import android.view.View;

import com.bridetor.gz.util.AppUtils;

final class RemoveAccountClickListener implements View.OnClickListener {
  final ManageRemoveAccount account;
  
  RemoveAccountClickListener(ManageRemoveAccount acct) {
    account = acct;
  }

  @Override
  public final void onClick(View v) {
    if (!AppUtils.isDoubleClick()) {
      account.removeAccount();
    }
  }
}
