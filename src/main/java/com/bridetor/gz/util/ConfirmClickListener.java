/*
 * Dialog button listener that calls the stored FinishCallback's onConfirm and leaves the dialog
 * undismissed.
 */
package com.bridetor.gz.util;

import android.content.DialogInterface;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
	final FinishCallback action;

	ConfirmClickListener(FinishCallback action) {
		this.action = action;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		action.onConfirm();
	}
}
