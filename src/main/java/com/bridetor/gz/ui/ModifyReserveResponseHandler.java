/*
 * Handles the reserve-modify reply. On the success code it dismisses progress, clears the
 * YULIU_MSG preference, saves the newly typed text, shows a toast and closes the screen. Any other
 * code goes to showErrorOrRelogin with the server's message.
 */
package com.bridetor.gz.ui;

import com.bridetor.gz.model.listener.MessageListener;
import com.bridetor.gz.model.response.MessageResponse;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;
import com.bridetor.gz.util.PreferenceHelper;

final class ModifyReserveResponseHandler implements
		MessageListener {
	final ActivityMessage messageActivity;

	ModifyReserveResponseHandler(ActivityMessage messageActivity) {
		this.messageActivity = messageActivity;
	}

	@Override
	public final void onReserveModifyResult(MessageResponse resInfo) {
		AppUtils.dismissProgress();
		if (resInfo.code.equals(ResponseCodes.SUCCESS)) {
			// The getInstance results are unused; clear and save are called statically, with clear
			// first so the old value is removed before the new one is saved.
			PreferenceHelper.getInstance();
			PreferenceHelper.clear(messageActivity.context,
					"YULIU_MSG");
			PreferenceHelper.getInstance();
			PreferenceHelper.save(messageActivity.context,
					messageActivity.newMessageEdit.getText().toString());
			AppUtils.showToast(messageActivity.context, "修改预留信息成功");
			messageActivity.finish();
		} else {
			AppUtils.showErrorOrRelogin(messageActivity.context,
					resInfo.code, "提示", resInfo.message);
		}
	}
}
