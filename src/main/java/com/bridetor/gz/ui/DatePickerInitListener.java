package com.bridetor.gz.ui;

import android.widget.DatePicker;

import com.bridetor.gz.util.AppUtils;

/**
 * Keeps the inline picker's date; DateButtonClick applies it once dateChanged is set.
 */
final class DatePickerInitListener implements DatePicker.OnDateChangedListener {
	final DealTransferSearch activity;

	DatePickerInitListener(DealTransferSearch activity) {
		this.activity = activity;
	}

	@Override
	public final void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		activity.selectedDate = AppUtils.toDashedDate(AppUtils.toCompactDate(year, monthOfYear, dayOfMonth));
		DealTransferSearch.dateChanged = true;
	}
}
