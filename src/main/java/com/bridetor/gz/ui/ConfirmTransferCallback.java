/*
 * Routes the in-bank transfer reply. Success shows a confirm dialog with the server message, and
 * confirming it runs ConfirmTransferDoneCallback. 800005 opens the timeout page under request 3,
 * and 401 goes to the error-or-relogin dialog. Any other code opens the failure page with the
 * message under request 2.
 */
package com.bridetor.gz.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.gz.model.listener.TransferCallback;
import com.bridetor.gz.model.response.TransferResponse;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;

/**
 * 行内转账确认回调
 */
final class ConfirmTransferCallback implements TransferCallback {
	final ActivityInnerConfirm activity;

	ConfirmTransferCallback(ActivityInnerConfirm activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onTransferResult(TransferResponse response) {
		AppUtils.dismissProgress();
		if (response.code.equals(ResponseCodes.SUCCESS)) {
			AppUtils.showConfirmDialog(activity.context, response.message,
					new ConfirmTransferDoneCallback(this));
		} else if (response.code.equals("800005")) {
			Intent intent = new Intent(activity.context, ActivityTransTimeOut.class);
			// Flag 1 makes ActivityTransTimeOut title the page 行内转账.
			intent.putExtra("timeout_msg", 1);
			activity.startActivityForResult(intent, 3);
		} else if (response.code.equals("401")) {
			AppUtils.showErrorOrRelogin(activity.context, response.code, "提示",
					response.message);
		} else {
			Intent intent = new Intent(activity.context, ActivityInnerTransferFail.class);
			Bundle bundle = new Bundle();
			bundle.putString("failmsg", response.message);
			// fail_msg 1 gives the failure page the same in-bank title, through
			// ActivityTransTimeOut.titleOf.
			bundle.putInt("fail_msg", 1);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 2);
		}
	}
}
