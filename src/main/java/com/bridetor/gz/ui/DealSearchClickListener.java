/*
 * Opens the date picker on the search activity when tapped, ignoring rapid repeat taps, and sets
 * the static pickerTarget to 2 so the picker's target is recorded.
 */
package com.bridetor.gz.ui;

import android.view.View;

import com.bridetor.gz.util.AppUtils;

final class DealSearchClickListener implements View.OnClickListener {
	final ActivityAccountDealDetailSearch searchActivity;

	DealSearchClickListener(ActivityAccountDealDetailSearch searchActivity) {
		this.searchActivity = searchActivity;
	}

	@Override
	public final void onClick(View view) {
		if (!AppUtils.isDoubleClick()) {
			searchActivity.initDatePicker();
			searchActivity.dateLayout.setVisibility(View.VISIBLE);
			ActivityAccountDealDetailSearch.pickerTarget = 2;
		}
	}
}
