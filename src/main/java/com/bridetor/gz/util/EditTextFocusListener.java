/*
 * Holds the TextView it was built for; its focus callback takes no action on gaining or losing
 * focus.
 */
package com.bridetor.gz.util;

import android.view.View;
import android.widget.TextView;

/**
 * 输入框焦点监听
 */
final class EditTextFocusListener implements View.OnFocusChangeListener {
	final TextView input;

	EditTextFocusListener(TextView input) {
		this.input = input;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
	}
}
