package com.bridetor.gz.ui;

import com.bridetor.gz.model.listener.AccountAddCallback;
import com.bridetor.gz.model.response.ConfirmResponse;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;

/**
 * Handles the reply to adding a linked account. On success the account list is queried again and
 * handed back to ActivityAccountManage (AccountListResultListener, result 13).
 */
final class AddAccountResultCallback implements AccountAddCallback {
	final ActivityNewAccount activity;

	AddAccountResultCallback(ActivityNewAccount activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(ConfirmResponse r) {
		AppUtils.dismissProgress();
		if (r.code.equals(ResponseCodes.SUCCESS)) {
			AppUtils.showToast(activity.context, "添加下挂账户成功");
			activity.queryAccountState();
		} else {
			AppUtils.showErrorOrRelogin(activity.context, r.code, "提示", r.message);
		}
	}
}
