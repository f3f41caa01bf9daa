/*
 * Dialog button listener that runs the given FinishCallback's onConfirm; it does not dismiss the
 * dialog itself.
 */
package com.bridetor.gz.util;

import android.content.DialogInterface;

final class CancelableConfirmClickListener implements DialogInterface.OnClickListener {
	final FinishCallback action;

	CancelableConfirmClickListener(FinishCallback action) {
		this.action = action;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		action.onConfirm();
	}
}
