/*
 * Handles the confirm response for ActivityAccountManage3. Progress is dismissed first. Success
 * shows a cancelable dialog whose SetResultCallback sets result 17 and finishes the activity; any
 * other code goes to showErrorOrRelogin.
 */
package com.bridetor.gz.ui;

import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.model.listener.ResponseCallback;
import com.bridetor.gz.model.response.ConfirmResponse;
import com.bridetor.gz.util.AppUtils;

final class ActionResultCallback implements ResponseCallback {
  final ActivityAccountManage3 manage;

  ActionResultCallback(ActivityAccountManage3 acct) {
    manage = acct;
  }

  @Override
  public final void onResponse(ConfirmResponse response) {
    AppUtils.dismissProgress();
    if (response.code.equals(ResponseCodes.SUCCESS)) {
      AppUtils.showConfirmDialogCancelable(manage.context, response.message, new SetResultCallback(this));
    } else {
      AppUtils.showErrorOrRelogin(manage.context, response.code, "提示", response.message);
    }
  }
}
