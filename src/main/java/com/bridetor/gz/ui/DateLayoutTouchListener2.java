package com.bridetor.gz.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bridetor.gz.R;

/**
 * Touch handler for the start and end date rows of DealTransferSearch, as DateLayoutTouchListener
 * is for ActivityAccountDealDetailSearch.
 */
final class DateLayoutTouchListener2 implements View.OnTouchListener {

	final DealTransferSearch activity;

	DateLayoutTouchListener2(DealTransferSearch activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(v.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
		if (event.getAction() == MotionEvent.ACTION_UP) {
			switch (v.getId()) {
			case R.id.trans_search_start_layout:
				// 0 for the start row, 1 for the end row (read by DateSetListener).
				DealTransferSearch.dateRow = 0;
				activity.showDialog(1);
				break;

			case R.id.trans_search_end_layout:
				DealTransferSearch.dateRow = 1;
				activity.showDialog(2);
				break;

			default:
				break;
			}
		}
		return true;
	}
}
