/*
 * Opens the inline picker from the start row. It shows the panel, resets the picker to calendar's
 * date, and sets pickerMode to 1 so that the done button updates the start label.
 */
package com.bridetor.gz.ui.credit;

import android.view.View;

import com.bridetor.gz.util.AppUtils;

final class DatePickerOpenListener implements android.view.View.OnClickListener {

	public final void onClick(View view) {
		if (!AppUtils.isDoubleClick()) {
			owner.dateLayout.setVisibility(View.VISIBLE);
			owner.initDatePicker();

			ActivityCreditQuerySearch.pickerMode = 1;
		}
	}

	DatePickerOpenListener(
			ActivityCreditQuerySearch activitycreditquerysearch) {
		owner = activitycreditquerysearch;
	}

	final ActivityCreditQuerySearch owner;
}
