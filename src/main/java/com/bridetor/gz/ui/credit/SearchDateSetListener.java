/*
 * Receives the date chosen in the search screen's date dialog. It writes the date into
 * startDateText as year-month-day and stores a compact form in selectedDate.
 */
package com.bridetor.gz.ui.credit;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.bridetor.gz.util.AppUtils;

final class SearchDateSetListener implements DatePickerDialog.OnDateSetListener {
  final ActivityCreditQuerySearch search;

  SearchDateSetListener(ActivityCreditQuerySearch search) {
    this.search = search;
  }

  /**
   * monthOfYear is zero-based, so the display adds 1 before padding. toCompactDate gets the
   * unadjusted month. For example, monthOfYear 0 and day 5 are displayed as 01 and 05.
   */
  @Override
  public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    // 1、显示所选日期
    search.startDateText.setText(new StringBuilder().append(year).append("-")
        .append(AppUtils.padTwoDigits(monthOfYear + 1)).append("-").append(AppUtils.padTwoDigits(dayOfMonth)));

    // 2、设置选中日期
    search.selectedDate = AppUtils.toCompactDate(year, monthOfYear, dayOfMonth);
  }
}
