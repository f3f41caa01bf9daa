/*
 * Handles the reply to deleting a saved payee. Success shows a toast and reloads the payee list.
 * Any other code goes to AppUtils.showErrorOrRelogin with the response message.
 */
package com.bridetor.gz.ui;

import com.bridetor.gz.model.listener.GatherDeleteCallback;
import com.bridetor.gz.model.response.DeleteResponse;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;

final class GatherDelCallback implements GatherDeleteCallback {
	final ActivityGatherDel activity;

	GatherDelCallback(ActivityGatherDel activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onDeleteResult(DeleteResponse deleteResponse) {

		// code must not be null, since equals is called on it.
		if (deleteResponse.code
				.equals(ResponseCodes.SUCCESS)) {
			AppUtils.showToast(activity.context, "删除行内常用收款人成功");
			// On success the payee list is queried again after the delete.
			activity.queryPayees();
		} else {
			AppUtils.showErrorOrRelogin(activity.context,
					deleteResponse.code, "提示",
					deleteResponse.message);
		}

	}
}
