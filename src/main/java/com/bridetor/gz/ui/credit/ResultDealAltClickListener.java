package com.bridetor.gz.ui.credit;

import android.content.Intent;
import android.view.View;

final class ResultDealAltClickListener implements android.view.View.OnClickListener {

	public final void onClick(View view) {
		// Builds the same "deal" intent as ResultDealClickListener, for a second button.
		Intent i = new Intent(owner.context, ActivityCreditActivateSetting.class);
		i.putExtra("type", "deal");
		i.putExtra("phone", phone);
		i.putExtra("cardno", cardNo);
		i.putExtra("accatt", accatt);
		owner.startActivityForResult(i, 11);
	}

	ResultDealAltClickListener(ActivityCreditActivateResult activity,
			String s, String s1, String s2) {
		owner = activity;
		phone = s;
		cardNo = s1;
		accatt = s2;
	}

	final ActivityCreditActivateResult owner;
	private final String phone;
	private final String cardNo;
	private final String accatt;
}
