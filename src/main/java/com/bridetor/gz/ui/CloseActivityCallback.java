/*
 * Finishes the ActivityAccountManage3 held by its ManageAccountQueryCallback once the user
 * confirms the no-account dialog.
 */
package com.bridetor.gz.ui;

import com.bridetor.gz.util.FinishCallback;

final class CloseActivityCallback implements FinishCallback {
  final ManageAccountQueryCallback owner;

  CloseActivityCallback(ManageAccountQueryCallback callback) { owner = callback; }

  @Override
  public final void onConfirm() {
    owner.manage.finish();
  }
}
