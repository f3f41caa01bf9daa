package com.bridetor.gz.ui;

import android.view.View;

import com.bridetor.gz.util.AppUtils;

/**
 * Opens the inline picker for the end date (2, as updateDateText reads it).
 */
final class EndDateClick implements View.OnClickListener {
	final DealTransferSearch activity;

	EndDateClick(DealTransferSearch activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (!AppUtils.isDoubleClick()) {
			activity.initDatePicker();
			activity.dateLayout.setVisibility(View.VISIBLE);
			DealTransferSearch.dateRow = 2;
		}
	}
}
