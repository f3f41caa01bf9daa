/*
 * Handles the date dialog of DealTransferSearch. The picked year, month and day go through
 * toCompactDate and toDashedDate into selectedDate. The static dateRow, set by
 * DateLayoutTouchListener2 before the dialog opens, chooses which text view receives the date.
 */
package com.bridetor.gz.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.bridetor.gz.util.AppUtils;

/**
 * Writes the dialog's date into the start row (dateRow 0) or the end row.
 */
final class DateSetListener implements DatePickerDialog.OnDateSetListener {
	final DealTransferSearch activity;

	DateSetListener(DealTransferSearch activity) {
		this.activity = activity;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		activity.selectedDate = AppUtils.toDashedDate(AppUtils.toCompactDate(year, monthOfYear, dayOfMonth));
		// Any dateRow other than 0 writes to the end row.
		if (DealTransferSearch.dateRow == 0) {
			activity.startDateText.setText(activity.selectedDate);
		} else {
			activity.endDateText.setText(activity.selectedDate);
		}
	}
}
