/*
 * Inline picker listener for ActivityAccountDealDetailSearch: each change converts year, month and
 * day through toCompactDate and toDashedDate into selectedDate.
 */
package com.bridetor.gz.ui;

import android.widget.DatePicker;

import com.bridetor.gz.util.AppUtils;

/**
 * Keeps the inline picker's date; AccountDealSearchClickListener applies it once initialized is set.
 */
final class DealDateChangedListener implements DatePicker.OnDateChangedListener {
	final ActivityAccountDealDetailSearch activity;

	DealDateChangedListener(ActivityAccountDealDetailSearch activity) {
		this.activity = activity;
	}

	@Override
	public final void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		activity.selectedDate = AppUtils.toDashedDate(AppUtils.toCompactDate(year, monthOfYear, dayOfMonth));
		// initialized is static, so the flag is shared by all instances of the search screen and
		// stays set until other code clears it.
		ActivityAccountDealDetailSearch.initialized = true;
	}
}
