/*
 * Dialog button listener that forwards the click to the stored FinishCallback's onConfirm, without
 * dismissing the dialog.
 */
package com.bridetor.gz.util;

import android.content.DialogInterface;

final class OkCancelConfirmListener implements DialogInterface.OnClickListener {
	final FinishCallback action;

	OkCancelConfirmListener(FinishCallback action) {
		this.action = action;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		action.onConfirm();
	}
}
