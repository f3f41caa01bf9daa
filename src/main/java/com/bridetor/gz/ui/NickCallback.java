/*
 * Reply handler for the login screen. It dismisses progress, then shows the server's message in an
 * OK dialog on success, or passes the code and message to showErrorOrRelogin otherwise.
 */
package com.bridetor.gz.ui;

import com.bridetor.gz.model.listener.ResponseCallback;
import com.bridetor.gz.model.response.ConfirmResponse;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;

final class NickCallback implements ResponseCallback {
	final ActivityLogin loginActivity;

	NickCallback(ActivityLogin loginActivity) {
		this.loginActivity = loginActivity;
	}

	@Override
	public final void onResponse(ConfirmResponse response) {
		AppUtils.dismissProgress();
		if (!response.code.equals(ResponseCodes.SUCCESS)) {
			AppUtils.showErrorOrRelogin(loginActivity.context, response.code, "提示", response.message);
		} else {
			AppUtils.showOkDialog(loginActivity.context, response.message);
		}
	}
}
