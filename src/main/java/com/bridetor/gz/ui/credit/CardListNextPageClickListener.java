/*
 * Asks ActivityCreditCardList for the page after owner.page, passed as text, so page 2 requests
 * "3".
 */
package com.bridetor.gz.ui.credit;

import android.view.View;

final class CardListNextPageClickListener implements View.OnClickListener {

	public final void onClick(View view) {
		owner.loadPage(String.valueOf(owner.page + 1));
	}

	CardListNextPageClickListener(ActivityCreditCardList activity) {
		owner = activity;
	}

	final ActivityCreditCardList owner;
}
