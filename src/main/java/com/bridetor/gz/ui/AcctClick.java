package com.bridetor.gz.ui;

import android.view.View;

import com.bridetor.gz.util.AppUtils;

/**
 * The account row: queries the account list, the picker returns 1333 with the chosen account.
 */
final class AcctClick implements View.OnClickListener {
	final DealTransferSearch activity;

	AcctClick(DealTransferSearch activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (!AppUtils.isDoubleClick()) {
			activity.requestSearch();
		}
	}
}
