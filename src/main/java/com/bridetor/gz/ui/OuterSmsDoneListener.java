/*
 * When the user confirms the dialog shown after an SMS code request, closes the transfer screen
 * held by the given OuterSmsCodeListener.
 */
package com.bridetor.gz.ui;

import com.bridetor.gz.util.FinishCallback;

/**
 *
 * 对话框确认后关闭转账页面
 *
 */
 final class OuterSmsDoneListener implements FinishCallback {

    final OuterSmsCodeListener parent;

    OuterSmsDoneListener(OuterSmsCodeListener parent) {
      this.parent = parent;
    }

    @Override
    public void onConfirm() {
      this.parent.transfer.finish();
    }

  }
