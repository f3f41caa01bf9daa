package com.bridetor.gz.util;

import android.content.DialogInterface;

import com.bridetor.gz.task.ServerClient;
import com.bridetor.gz.task.TaskRunner;

/**
 * 用户取消进度条时取消请求. dismissProgress() also cancels the dialog; by the time this runs it has
 * cleared progressDialog, so only a cancel of the dialog still showing stops the request.
 */
final class ProgressCancelListener implements DialogInterface.OnCancelListener {

	@Override
	public void onCancel(DialogInterface dialog) {
		if (dialog == AppUtils.progressDialog) {
			ServerClient.requestCanceled = true;
			TaskRunner.cancel();
		}
	}
}
