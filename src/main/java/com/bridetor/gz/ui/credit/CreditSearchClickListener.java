/*
 * Search button of ActivityCreditQuerySearch. It checks that the start label parses as a date,
 * stores it in owner.startDate without dashes, and opens ActivityCreditHaveTheBill with request
 * code 1234. Double clicks are ignored.
 */
package com.bridetor.gz.ui.credit;

import android.content.Intent;
import android.view.View;

import com.bridetor.gz.util.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

final class CreditSearchClickListener implements android.view.View.OnClickListener {

	public final void onClick(View view) {
		if (!AppUtils.isDoubleClick()) {
			owner.startDate = owner.startDateText.getText().toString();

			SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm");
			Date inputDate = null;
			try {
				// " 00:00" is appended so the text matches the date-and-time pattern. A label that
				// fails to parse leaves inputDate null, and nothing is opened.
				inputDate = inputFormat.parse((new StringBuilder(
						String.valueOf(owner.startDate))).append(" 00:00")
						.toString());
			} catch (ParseException e) {
				e.printStackTrace();
			}
			if (inputDate != null) {
				AppUtils.logDebug((new StringBuilder("flag = ")).append(
						ActivityCreditQuerySearch.pickerMode).toString());
				owner.startDate = owner.startDate.replace("-", "");
				Intent intent = new Intent(owner.context,
						ActivityCreditHaveTheBill.class);
				owner.startActivityForResult(intent, 1234);
			}
		}
	}

	CreditSearchClickListener(
			ActivityCreditQuerySearch activitycreditquerysearch) {
		owner = activitycreditquerysearch;
	}

	final ActivityCreditQuerySearch owner;
}
