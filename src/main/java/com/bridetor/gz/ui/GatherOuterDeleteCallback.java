/*
 * Delete-reply handler for the inter-bank payee screen. On success it shows a toast whose text is
 * chosen by superBank, then calls requestGatherType to reload the list. On failure it hides
 * progress and reports the server code and message.
 */
package com.bridetor.gz.ui;

import com.bridetor.gz.model.listener.GatherDeleteCallback;
import com.bridetor.gz.model.response.DeleteResponse;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;

/**
 * 删除跨行收款人回调：成功后重新查询列表
 */
final class GatherOuterDeleteCallback implements GatherDeleteCallback {
	final GatherOuterDel del;

	GatherOuterDeleteCallback(GatherOuterDel del) {
		this.del = del;
	}

	@Override
	public void onDeleteResult(DeleteResponse response) {
		if (response.code.equals(ResponseCodes.SUCCESS)) {
			AppUtils.showToast(del.context, del.superBank ? "删除跨行快汇常用收款人成功"
					: "删除跨行常用收款人成功");
			// Progress is left showing on this path, because only the failure branch dismisses it.
			del.requestGatherType();
		} else {
			AppUtils.dismissProgress();
			AppUtils.showErrorOrRelogin(del.context, response.code, "提示",
					response.message);
		}
	}
}
