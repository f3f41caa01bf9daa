/*
 * Closes the date picker layout on the deal search screen when a click gets past
 * AppUtils.isDoubleClick().
 */
package com.bridetor.gz.ui;

import android.view.View;

import com.bridetor.gz.util.AppUtils;

final class AccountDealSearchClickListener implements View.OnClickListener {
	final ActivityAccountDealDetailSearch activity;

	AccountDealSearchClickListener(
			ActivityAccountDealDetailSearch activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!AppUtils.isDoubleClick()) {
			activity.dateLayout.setVisibility(View.GONE);
			// The layout is hidden in every case; only applying the date to the static
			// pickerTarget waits for the static initialized flag.
			if (ActivityAccountDealDetailSearch.initialized) {
				activity.applyPickedDate(ActivityAccountDealDetailSearch.pickerTarget);
			}
		}
	}
}
