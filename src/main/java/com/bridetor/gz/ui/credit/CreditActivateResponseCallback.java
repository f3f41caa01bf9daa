/*
 * Handles the reply to an activation request from ActivityCreditActivate. On success it opens
 * ActivityCreditActivateResult with the owner's custPasswordFlag plus the phone, card number and
 * accAtt captured when the request was made. Otherwise it shows the server message or a relogin
 * prompt.
 */
package com.bridetor.gz.ui.credit;

import android.content.Intent;

import com.bridetor.gz.model.response.ConfirmResponse;
import com.bridetor.gz.model.listener.ResponseCallback;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;

final class CreditActivateResponseCallback implements ResponseCallback {

	public final void onResponse(ConfirmResponse response) {
		AppUtils.dismissProgress();

		if (response.code.equals(ResponseCodes.SUCCESS)) {
			// The constructor order is phone, card number, accAtt. Swapping them puts values
			// under the wrong extras. Request code 11 lets result 11 unwind the screens.
			Intent intent = new Intent(owner, ActivityCreditActivateResult.class);
			intent.putExtra("custPasswordFlag", owner.custPasswordFlag);
			intent.putExtra("phone", phone);
			intent.putExtra("cardno", cardNo);
			intent.putExtra("accatt", accAtt);
			owner.startActivityForResult(intent, 11);
		} else {
			AppUtils.showErrorOrRelogin(owner.context, response.code, "提示",
					response.message);
		}
	}

	CreditActivateResponseCallback(ActivityCreditActivate activity, String phone,
			String cardNo, String accAtt) {
		owner = activity;
		this.phone = phone;
		this.cardNo = cardNo;
		this.accAtt = accAtt;
	}

	final ActivityCreditActivate owner;
	/**
	 * These are set at construction, so the result screen gets the values that were submitted, not
	 * whatever the form holds when the reply arrives.
	 */
	private final String phone;
	private final String cardNo;
	private final String accAtt;
}
