/*
 * Handles the unbind reply after hiding progress. On success it shows a toast, sets result code 11
 * and finishes ActivityRelease, so a page that started it for a result receives 11. On failure it
 * goes to AppUtils.showErrorOrRelogin and the page stays open.
 */
package com.bridetor.gz.ui;

import com.bridetor.gz.model.listener.ResponseCallback;
import com.bridetor.gz.model.response.ConfirmResponse;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;

/**
 * 解除绑定回调：成功后关闭解绑和设置页面
 */
final class ReleaseResponseListener implements ResponseCallback {
	final ActivityRelease activity;

	ReleaseResponseListener(ActivityRelease activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ConfirmResponse response) {
		AppUtils.dismissProgress();
		if (response.code.equals(ResponseCodes.SUCCESS)) {
			AppUtils.showToast(activity.context, "解除绑定成功");
			activity.setResult(11);
			activity.finish();
		} else {
			AppUtils.showErrorOrRelogin(activity.context, response.code, "提示", response.message);
		}
	}
}
