/*
 * Handles the password change reply. On the success code it shows a toast and closes the change
 * password screen. Any other code goes to AppUtils.showErrorOrRelogin with the response message.
 */
package com.bridetor.gz.ui;

import com.bridetor.gz.model.listener.PasswordSubmitCallback;
import com.bridetor.gz.model.response.PasswordSubmitResponse;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;

final class ChangePasswordCallback implements PasswordSubmitCallback{
	final ActivityChangePassword activity;

	ChangePasswordCallback(ActivityChangePassword activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onPasswordResult(PasswordSubmitResponse passwordSubmitResponse) {
		// The progress indicator is dismissed before either branch, so it closes on success and on
		// error alike.
		AppUtils.dismissProgress();
		// code must not be null, since equals is called on it.
		if (passwordSubmitResponse.code
				.equals(ResponseCodes.SUCCESS)) {
			AppUtils.showToast(activity.context, "修改密码成功");
			activity.finish();
		} else {		
			AppUtils.showErrorOrRelogin(activity.context,
					passwordSubmitResponse.code, "提示",
					passwordSubmitResponse.message);
		}

	}
}
