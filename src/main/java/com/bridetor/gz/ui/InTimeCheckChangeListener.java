/*
 * Checkbox listener that stores the immediate-transfer choice in the outer-transfer screen's
 * isRapid field, as the string "true" or "false".
 */
package com.bridetor.gz.ui;

import android.widget.CompoundButton;

/**
 * 即时转账
 */
final class InTimeCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

  final ActivityOuterTransfer transfer;

  InTimeCheckChangeListener(ActivityOuterTransfer transfer) {
    this.transfer = transfer;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    this.transfer.isRapid = isChecked ? "true" : "false";
  }
}
