/*
 * Clears focus from the given text field when a dialog is dismissed, and does nothing if the field
 * is not focused at that moment.
 */
package com.bridetor.gz.ui;

import android.content.DialogInterface;

import com.mirira.LPTextField;

final class FocusClearOnDismissListener implements DialogInterface.OnDismissListener {
	private final LPTextField field;
	final ActivityBase activity;

	FocusClearOnDismissListener(ActivityBase activity, LPTextField field) {
		super();
		this.activity = activity;
		this.field = field;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (field.isFocused()) {
			field.clearFocus();
		}
	}
}
