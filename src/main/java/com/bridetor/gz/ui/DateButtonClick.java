package com.bridetor.gz.ui;

import android.view.View;

import com.bridetor.gz.util.AppUtils;

/**
 * Closes the inline picker and applies its date once it has changed.
 */
final class DateButtonClick implements View.OnClickListener {
	final DealTransferSearch activity;

	DateButtonClick(DealTransferSearch activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (!AppUtils.isDoubleClick()) {
			activity.dateLayout.setVisibility(View.GONE);
			if (DealTransferSearch.dateChanged) {
				activity.updateDateText(DealTransferSearch.dateRow);
			}
		}
	}
}
