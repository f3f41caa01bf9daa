package com.bridetor.gz.ui;

import android.view.View;

import com.bridetor.gz.util.AppUtils;

/**
 * Opens the inline picker for the start date (1, as updateDateText reads it).
 */
final class StartDateClick implements View.OnClickListener {
	final DealTransferSearch activity;

	StartDateClick(DealTransferSearch activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (!AppUtils.isDoubleClick()) {
			activity.initDatePicker();
			activity.dateLayout.setVisibility(View.VISIBLE);
			DealTransferSearch.dateRow = 1;
		}
	}
}
