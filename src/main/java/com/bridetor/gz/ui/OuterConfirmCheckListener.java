/*
 * Links the SMS checkbox on ActivityOuterConfirm to its mobile field. The checked state is stored
 * and also enables or disables mobileEdit.
 */
package com.bridetor.gz.ui;

import android.widget.CompoundButton;

/**
 * 短信Checkbox Listener
 */
final class OuterConfirmCheckListener implements CompoundButton.OnCheckedChangeListener{

    final ActivityOuterConfirm confirm;

    OuterConfirmCheckListener(ActivityOuterConfirm confirm) {
      this.confirm = confirm;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      // OuterConfirmSubmitListener reads this flag to decide whether a phone number is required.
      this.confirm.useSmsMobile = isChecked;
      if (isChecked) {
        this.confirm.mobileEdit.setEnabled(true);
      } else {
        this.confirm.mobileEdit.setEnabled(false);
      }
    }

  }
