/*
 * Handles a ConfirmResponse for ActivityPlaneFirst. It always closes the progress dialog first. On
 * the success code it opens ActivityPlaneConfirm with a bundle built from the reply and the
 * owner's current state. Any other code goes, with the reply's message, to
 * AppUtils.showErrorOrRelogin.
 */
package com.bridetor.gz.ui.movie;

import android.os.Bundle;

import com.bridetor.gz.model.listener.ResponseCallback;
import com.bridetor.gz.model.response.ConfirmResponse;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;

final class PayResultListener implements ResponseCallback {

	final ActivityPlaneFirst owner;

	PayResultListener(ActivityPlaneFirst activityPlaneFirst) {
		this.owner = activityPlaneFirst;
	}

	@Override
	public final void onResponse(ConfirmResponse response) {
		AppUtils.dismissProgress();

		// response.code must not be null, because equals is called on it.
		if (response.code.equals(ResponseCodes.SUCCESS)) {

			// The pageInfo values are cast to String, so a value of any other type throws
			// ClassCastException.
			Bundle bundle = new Bundle();
			bundle.putString("seqNb", (String) response.pageInfo.get("seqNb"));

			bundle.putString("orderId", (String) response.pageInfo.get("orderId"));
			bundle.putString("retUrl",
					(String) owner.paramHolder.params.get("retUrl"));

			// leftItems, rightItems and scanFlag are read from the owner as they stand when the
			// reply arrives, not when the request was sent.
			bundle.putStringArray("left", owner.leftItems);
			bundle.putStringArray("right", owner.rightItems);
			bundle.putInt("isScan", owner.scanFlag);
			owner.startActivityWithBundle(owner.context,
					ActivityPlaneConfirm.class, bundle);

		} else {
			AppUtils.showErrorOrRelogin(owner.context, response.code, "提示",
					response.message);
		}
	}
}
