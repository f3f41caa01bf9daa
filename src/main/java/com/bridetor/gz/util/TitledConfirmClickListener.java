/*
 * Dialog button listener that calls the stored FinishCallback's onConfirm and leaves dismissing
 * the dialog to other code.
 */
package com.bridetor.gz.util;

import android.content.DialogInterface;

final class TitledConfirmClickListener implements DialogInterface.OnClickListener {
	final FinishCallback action;

	TitledConfirmClickListener(FinishCallback action) {
		this.action = action;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		action.onConfirm();
	}
}
