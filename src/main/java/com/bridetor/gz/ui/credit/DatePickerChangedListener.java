/*
 * Runs on each change in the inline picker. It converts the picked year, month and day through
 * AppUtils into the dashed form and keeps it in owner.selectedDate. It also sets owner.dateChosen,
 * so DatePickerDoneListener will apply the date.
 */
package com.bridetor.gz.ui.credit;

import android.widget.DatePicker;

import com.bridetor.gz.util.AppUtils;

final class DatePickerChangedListener implements DatePicker.OnDateChangedListener {
	public final void onDateChanged(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		String selected = AppUtils.toCompactDate(year, monthOfYear, dayOfMonth);
		owner.selectedDate = AppUtils.toDashedDate(selected);
		owner.dateChosen = true;
	}

	DatePickerChangedListener(
			ActivityCreditQuerySearch activitycreditquerysearch) {
		owner = activitycreditquerysearch;
	}

	final ActivityCreditQuerySearch owner;
}
