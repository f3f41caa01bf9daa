/*
 * Opens ActivityPSList from ActivityOuterTransfer so the user can pick a payee, passing
 * outer_trans_memo 2. Rapid repeat taps are ignored.
 */
package com.bridetor.gz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bridetor.gz.util.AppUtils;

final class OuterPayeePickListener implements View.OnClickListener {

  final ActivityOuterTransfer transfer;

  OuterPayeePickListener(ActivityOuterTransfer transfer) {
    this.transfer = transfer;
  }

  @Override
  public final void onClick(View v) {
    if (AppUtils.isDoubleClick()) {
      return;
    } else {
      Bundle bundle = new Bundle();
      bundle.putInt("outer_trans_memo", 2);
      Intent intent = new Intent(this.transfer.context, ActivityPSList.class);
      intent.putExtras(bundle);
      // OuterBankPickListener also uses request code 10, so both results arrive under the same
      // code.
      this.transfer.startActivityForResult(intent, 10);
    }
  }
}
