/*
 * Sends the user from ActivityCreditActivateResult to ActivityCreditActivateSetting with type
 * "deal" and the phone, card number and accatt held since construction, using request code 11.
 * That type value leads SettingConfirmClickListener to queryCreditAccounts when it matches
 * owner.type.
 */
package com.bridetor.gz.ui.credit;

import android.content.Intent;
import android.view.View;

final class ResultDealClickListener implements android.view.View.OnClickListener {
	public final void onClick(View view) {
		Intent i = new Intent(owner.context, ActivityCreditActivateSetting.class);
		i.putExtra("type", "deal");
		i.putExtra("phone", phone);
		i.putExtra("cardno", cardNo);
		i.putExtra("accatt", accatt);
		owner.startActivityForResult(i, 11);
	}

	ResultDealClickListener(ActivityCreditActivateResult activity, String phone,
			String cardNo, String accatt) {
		owner = activity;
		this.phone = phone;
		this.cardNo = cardNo;
		this.accatt = accatt;
	}

	final ActivityCreditActivateResult owner;
	private final String phone;
	private final String cardNo;
	private final String accatt;
}
