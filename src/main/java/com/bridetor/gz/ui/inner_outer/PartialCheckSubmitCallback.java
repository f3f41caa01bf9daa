/*
 * Handles the partial withdrawal submit response. On success the server message is shown in a
 * confirm dialog tied to the owner's pageCallback; otherwise the shared error path runs.
 */
package com.bridetor.gz.ui.inner_outer;

import com.bridetor.gz.model.listener.SubmitCallback;
import com.bridetor.gz.model.response.ConfirmResponse;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;

/**
 * 定期转活期 返回: 成功提示后关闭整个流程
 */
final class PartialCheckSubmitCallback implements SubmitCallback {
	final ActivityFinancialCurrentpartialCheck owner;

	PartialCheckSubmitCallback(ActivityFinancialCurrentpartialCheck owner) {
		this.owner = owner;
	}

	@Override
	public final void onResponse(ConfirmResponse response) {
		AppUtils.dismissProgress();
		if (response.code.equals(ResponseCodes.SUCCESS)) {
			// Nothing finishes here; any closing is left to pageCallback.
			AppUtils.showConfirmDialog(owner.context, response.message, owner.pageCallback);
		} else {
			AppUtils.showErrorOrRelogin(owner.context, response.code, "提示", response.message);
		}
	}
}
