/*
 * Confirm button of ActivityCreditActivateSetting. Type "query" queries credit cards and "deal"
 * queries credit accounts; a null or any other type does nothing.
 */
package com.bridetor.gz.ui.credit;

import android.view.View;

final class SettingConfirmClickListener implements View.OnClickListener {

	public final void onClick(View view) {
		if ("query".equals(owner.type))
			ActivityCreditActivateSetting.queryCreditCards(owner);
		else if ("deal".equals(owner.type))
			ActivityCreditActivateSetting.queryCreditAccounts(owner);
	}

	SettingConfirmClickListener(ActivityCreditActivateSetting activity) {
		owner = activity;
	}

	final ActivityCreditActivateSetting owner;
}
