/*
 * Touch handler for the start and end date rows of ActivityAccountDealDetailSearch. Every touch
 * hides the soft keyboard. On finger lift it records the date being picked in the static
 * pickerTarget (0 start, 1 end), focuses the matching text field and shows dialog 1 or 2.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bridetor.gz.R;

final class DateLayoutTouchListener implements View.OnTouchListener {

	final ActivityAccountDealDetailSearch activity;

	DateLayoutTouchListener(ActivityAccountDealDetailSearch activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(v.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
		if (event.getAction() == MotionEvent.ACTION_UP) {
			switch (v.getId()) {
			case R.id.other_stLayout:
				ActivityAccountDealDetailSearch.pickerTarget = 0;
				activity.startDateText.requestFocus();
				activity.showDialog(1);
				break;

			case R.id.other_endLayout:
				ActivityAccountDealDetailSearch.pickerTarget = 1;
				activity.endDateText.requestFocus();
				activity.showDialog(2);
				break;

			default:
				break;
			}
		}
		// Returning true consumes every event, so the view's own click handling never receives the
		// touches.
		return true;
	}
}
