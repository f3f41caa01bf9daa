/*
 * Text watcher whose three callbacks are all empty, so edits to the field it watches trigger
 * nothing here.
 */
package com.bridetor.gz.util;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 密码输入框的文本监听
 */
final class InputTextWatcher implements TextWatcher {

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
