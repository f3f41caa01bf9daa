package com.bridetor.gz.ui.credit;

import android.view.View;

final class ResultCloseClickListener implements View.OnClickListener {

	public final void onClick(View view) {
		// Reports RESULT_CLOSE to the caller, then closes.
		owner.setResult(ActivityCreditActivate.RESULT_CLOSE);
		owner.finish();
	}

	ResultCloseClickListener(ActivityCreditActivateResult activity) {
		owner = activity;
	}

	final ActivityCreditActivateResult owner;
}
