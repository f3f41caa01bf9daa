/*
 * Computes a date three months back with AppUtils.computeRecentMonthDate and passes it to
 * DealTransferSearch.selectRange along with threeMonthImg.
 */
package com.bridetor.gz.ui;

import android.view.View;

import com.bridetor.gz.util.AppUtils;

/**
 * Quick range: the last three months.
 */
final class ThreeMonthClick implements View.OnClickListener {
	final DealTransferSearch activity;

	ThreeMonthClick(DealTransferSearch activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// {year, zero-based month, day}
		int[] d = AppUtils.computeRecentMonthDate(AppUtils.getDayOfMonth(), 3);
		// The three parts are joined by toCompactDate, and the result is then converted by
		// toDashedDate before selectRange receives it.
		activity.selectRange(AppUtils.toDashedDate(AppUtils.toCompactDate(d[0], d[1], d[2])), activity.threeMonthImg);
	}
}
