/*
 * Reply handler for adding an in-bank payee. On success it shows a toast and calls
 * requestGatherList to reload the list. On failure it hides progress and passes the code and
 * message to showErrorOrRelogin.
 */
package com.bridetor.gz.ui;

import com.bridetor.gz.model.listener.AddPayeeCallback;
import com.bridetor.gz.model.response.AddPayeeResponse;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;

/**
 * 添加行内收款人回调：成功后重新查询收款人列表
 */
final class GatherCallback implements AddPayeeCallback {
	final ActivityNewGather gather;

	GatherCallback(ActivityNewGather gather) {
		this.gather = gather;
	}

	@Override
	public void onAddPayeeResult(AddPayeeResponse response) {
		// Only the failure branch dismisses progress here, so the success path issues its
		// follow-up request with the progress dialog still showing.
		if (response.code.equals(ResponseCodes.SUCCESS)) {
			AppUtils.showToast(gather.context, "添加行内常用收款人成功");
			gather.requestGatherList();
		} else {
			AppUtils.dismissProgress();
			AppUtils.showErrorOrRelogin(gather.context, response.code, "提示",
					response.message);
		}
	}
}
