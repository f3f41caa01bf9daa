/*
 * Close button of ActivityCreditActivateResult. setResult comes before finish, because a result
 * set after finishing is not delivered to the opener.
 */
package com.bridetor.gz.ui.credit;

import android.view.View;

final class ResultCloseClickListener implements View.OnClickListener {

	public final void onClick(View view) {
		// Reports ACTIVATE_RESULT_CODE to the caller, then closes.
		owner.setResult(ActivityCreditActivate.ACTIVATE_RESULT_CODE);
		owner.finish();
	}

	ResultCloseClickListener(ActivityCreditActivateResult activity) {
		owner = activity;
	}

	final ActivityCreditActivateResult owner;
}
