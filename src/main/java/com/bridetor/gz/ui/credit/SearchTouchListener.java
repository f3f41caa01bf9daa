/*
 * Touch handler for the search screen's two date rows. Every touch hides the soft keyboard. When
 * the finger lifts, it records which date is being picked in the static pickerMode, focuses the
 * matching text field and opens dialog 1 or dialog 2.
 */
package com.bridetor.gz.ui.credit;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bridetor.gz.R;

final class SearchTouchListener implements View.OnTouchListener {
  final ActivityCreditQuerySearch search;

  SearchTouchListener(ActivityCreditQuerySearch search) {
    this.search = search;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    InputMethodManager imm = (InputMethodManager) search.getSystemService(Context.INPUT_METHOD_SERVICE);
    // The keyboard is hidden on every action, including down and move, before the action type is
    // checked.
    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    if (event.getAction() == MotionEvent.ACTION_UP) {
      switch (v.getId()) {
        case R.id.loan_search_start_layout:
          // pickerMode is static, so every search activity instance shares it; 0 marks the start
          // date and 1 the end date.
          ActivityCreditQuerySearch.pickerMode = 0;
          search.startDateText.requestFocus();
          search.showDialog(1);
          break;
        case R.id.loan_search_end_layout:
          ActivityCreditQuerySearch.pickerMode = 1;
          search.endDateText.requestFocus();
          search.showDialog(2);
          break;
      }
    }

    // Returning true consumes every touch, including those on views whose ids match neither case.
    return true;
  }
}
