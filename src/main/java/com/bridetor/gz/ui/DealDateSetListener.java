package com.bridetor.gz.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.bridetor.gz.util.AppUtils;

/**
 * Writes the date picked in the dialog into the row that opened it: pickerTarget 0 is the start
 * row, 1 the end row (DateLayoutTouchListener).
 */
final class DealDateSetListener implements DatePickerDialog.OnDateSetListener {
	final ActivityAccountDealDetailSearch activity;

	DealDateSetListener(ActivityAccountDealDetailSearch activity) {
		this.activity = activity;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		activity.selectedDate = AppUtils.toDashedDate(AppUtils.toCompactDate(year, monthOfYear, dayOfMonth));
		if (ActivityAccountDealDetailSearch.pickerTarget == 0) {
			activity.startDateText.setText(activity.selectedDate);
		} else {
			activity.endDateText.setText(activity.selectedDate);
		}
	}
}
