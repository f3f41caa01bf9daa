/*
 * Handles a server reply for ActivityCreditCardList, closing the progress dialog first. A
 * successful reply opens ActivityCreditActivate with the IdType, IdNo and CustPasswordFlag values
 * from pageInfo, using request code 11. Any other code goes to AppUtils.showErrorOrRelogin with
 * the server's message.
 */
package com.bridetor.gz.ui.credit;

import android.content.Intent;

import com.bridetor.gz.model.response.ConfirmResponse;
import com.bridetor.gz.model.listener.ResponseCallback;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;

final class CardActivateResponseCallback implements ResponseCallback {

	public final void onResponse(ConfirmResponse response) {
		AppUtils.dismissProgress();

		if (response.code.equals(ResponseCodes.SUCCESS)) {
			Intent intent = new Intent(owner.context, ActivityCreditActivate.class);
			// All three pageInfo values must be present, because calling toString on a null value
			// throws NullPointerException.
			intent.putExtra("IdType", response.pageInfo.get("IdType")
					.toString());
			intent.putExtra("IdNo", response.pageInfo.get("IdNo").toString());
			intent.putExtra("CustPasswordFlag",
					response.pageInfo.get("CustPasswordFlag").toString());
			owner.startActivityForResult(intent, 11);
		} else {
			AppUtils.showErrorOrRelogin(owner.context, response.code, "提示",
					response.message);
		}
	}

	CardActivateResponseCallback(ActivityCreditCardList activity) {
		owner = activity;
	}

	final ActivityCreditCardList owner;
}
