package com.bridetor.gz.ui;

import android.view.View;

import com.bridetor.gz.util.AppUtils;

/**
 * Opens the inline picker for the start date (1 = START_DIALOG_ID), as DealSearchClickListener
 * does for the end date.
 */
final class StartDateClickListener implements View.OnClickListener {
	final ActivityAccountDealDetailSearch searchActivity;

	StartDateClickListener(ActivityAccountDealDetailSearch searchActivity) {
		this.searchActivity = searchActivity;
	}

	@Override
	public final void onClick(View view) {
		if (!AppUtils.isDoubleClick()) {
			searchActivity.initDatePicker();
			searchActivity.dateLayout.setVisibility(View.VISIBLE);
			ActivityAccountDealDetailSearch.pickerTarget = 1;
		}
	}
}
