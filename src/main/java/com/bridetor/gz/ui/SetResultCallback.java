/*
 * On confirm, sets result 17 on the ActivityAccountManage3 reached through its
 * ActionResultCallback and finishes that activity.
 */
package com.bridetor.gz.ui;

import com.bridetor.gz.util.FinishCallback;

final class SetResultCallback implements FinishCallback {
  final ActionResultCallback owner;

  SetResultCallback(ActionResultCallback callback) { owner = callback; }

  @Override
  public final void onConfirm() {
    owner.manage.setResult(17);
    owner.manage.finish();
  }
}
