/*
 * Done button of the inline picker. It hides the panel and, only if the picker has reported a
 * change, writes the chosen date to the label that pickerMode selects. Double clicks are ignored.
 */
package com.bridetor.gz.ui.credit;

import android.view.View;

import com.bridetor.gz.util.AppUtils;

final class DatePickerDoneListener implements android.view.View.OnClickListener {
	public final void onClick(View view) {
		if (!AppUtils.isDoubleClick()) {
			owner.dateLayout.setVisibility(View.GONE);
			if (owner.dateChosen) {
				owner.updateDateLabel(ActivityCreditQuerySearch.pickerMode);
			}
		}
	}

	DatePickerDoneListener(
			ActivityCreditQuerySearch activitycreditquerysearch) {
		owner = activitycreditquerysearch;
	}

	final ActivityCreditQuerySearch owner;
}
