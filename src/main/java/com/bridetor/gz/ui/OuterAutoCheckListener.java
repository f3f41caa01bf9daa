/*
 * Checkbox listener on the outer-transfer screen that sets typeCode to "1" when checked and to "0"
 * when cleared.
 */
package com.bridetor.gz.ui;

import android.widget.CompoundButton;

/**
 * 保存为常用收款人
 */
final class OuterAutoCheckListener implements CompoundButton.OnCheckedChangeListener {

  final ActivityOuterTransfer transfer;

  OuterAutoCheckListener(ActivityOuterTransfer transfer) {
    this.transfer = transfer;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    this.transfer.typeCode = isChecked ? "1" : "0";
  }
}
