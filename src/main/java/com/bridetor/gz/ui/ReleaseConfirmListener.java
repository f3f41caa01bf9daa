/*
 * Sends the unbind request from ActivityRelease. It shows progress and submits the service code
 * with the entered password, and the activity's releaseCallback handles the reply.
 */
package com.bridetor.gz.ui;

import android.content.DialogInterface;

import com.bridetor.gz.model.request.RequestData;
import com.bridetor.gz.task.TaskRunner;
import com.bridetor.gz.util.AppUtils;

/**
 * 确认解除本手机绑定：提交交易密码
 */
final class ReleaseConfirmListener implements DialogInterface.OnClickListener {
	/** 解除手机绑定 */
	static final String UNBIND = "MBS5000410";

	final ActivityRelease activity;

	ReleaseConfirmListener(ActivityRelease activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		AppUtils.showProgress(activity.context);
		// The password text goes through AppUtils.sha1Hex first, so the request carries that
		// result rather than the typed text.
		RequestData request = new RequestData(new String[][] {
				{ "serviceType", UNBIND },
				{ "payPwd", AppUtils.sha1Hex(activity.passwordInput.getText().toString()) } });
		TaskRunner.getInstance().execute(request, activity.releaseCallback);
	}
}
