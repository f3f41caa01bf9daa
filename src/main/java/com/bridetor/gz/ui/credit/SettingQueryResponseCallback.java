/*
 * Handles a server reply for ActivityCreditActivateSetting, closing the progress dialog first. On
 * success it opens ActivityCreditActivateResult with custPasswordFlag set to "query" and request
 * code 11; otherwise it shows the server message or a relogin prompt. Unlike
 * CreditActivateResponseCallback, it passes no phone, card number or accatt.
 */
package com.bridetor.gz.ui.credit;

import android.content.Intent;

import com.bridetor.gz.model.response.ConfirmResponse;
import com.bridetor.gz.model.listener.ResponseCallback;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;

final class SettingQueryResponseCallback implements ResponseCallback {
	public final void onResponse(ConfirmResponse response) {
		AppUtils.dismissProgress();

		if (response.code.equals(ResponseCodes.SUCCESS)) {
			Intent intent = new Intent(owner, ActivityCreditActivateResult.class);
			intent.putExtra("custPasswordFlag", "query");
			owner.startActivityForResult(intent, 11);
		} else {
			AppUtils.showErrorOrRelogin(owner.context, response.code, "提示",
					response.message);
		}
	}

	SettingQueryResponseCallback(ActivityCreditActivateSetting activity) {
		owner = activity;
	}

	final ActivityCreditActivateSetting owner;
}
