/*
 * Builds today's dashed date from the current year, month and day, moves it back seven days, and
 * formats it as yyyy-MM-dd. The search screen gets that date together with its week image, which
 * marks the range.
 */
package com.bridetor.gz.ui;

import android.view.View;

import com.bridetor.gz.util.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Quick range: the last seven days.
 */
final class WeekClick implements View.OnClickListener {
	final DealTransferSearch activity;

	WeekClick(DealTransferSearch activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		try {
			activity.selectRange(new SimpleDateFormat("yyyy-MM-dd").format(AppUtils.minusSevenDays(
					AppUtils.formatDashedDate(AppUtils.getCurrentYear(), AppUtils.getCurrentMonth(),
							AppUtils.getDayOfMonth()))), activity.weekImg);
		} catch (ParseException e) {
			// On a ParseException the stack trace is printed and selectRange is not called, so the
			// range stays as it was.
			e.printStackTrace();
		}
	}
}
