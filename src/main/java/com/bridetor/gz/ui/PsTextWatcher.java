/*
 * Resets the memo view's text color to black after any edit to the watched text, replacing
 * whatever color ActivityInnerTransfer last set; the before and during hooks do nothing.
 */
package com.bridetor.gz.ui;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

final class PsTextWatcher implements TextWatcher {
	final ActivityInnerTransfer activity;

	PsTextWatcher(ActivityInnerTransfer activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable edit) {
		activity.psView.setTextColor(Color.BLACK);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
