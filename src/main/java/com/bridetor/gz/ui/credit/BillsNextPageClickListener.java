/*
 * Next-page button for ActivityCreditCardUnsettledBills: it reads owner.page as a number and asks
 * loadPage for the page after it, so page 2 loads page 3.
 */
package com.bridetor.gz.ui.credit;

import android.view.View;

final class BillsNextPageClickListener implements android.view.View.OnClickListener {

	public final void onClick(View view) {
		owner.loadPage(1 + Integer.valueOf(owner.page).intValue());
	}

	BillsNextPageClickListener(ActivityCreditCardUnsettledBills activity) {
		owner = activity;
	}

	final ActivityCreditCardUnsettledBills owner;
}
