/*
 * Negative-button handler for a dialog on the login screen. It only cancels the dialog and leaves
 * the activity and the session as they are.
 */
package com.bridetor.gz.ui;

import android.content.DialogInterface;

final class ExitCancelListener implements DialogInterface.OnClickListener {
	final ActivityLogin loginActivity;

	ExitCancelListener(ActivityLogin loginActivity) {
		this.loginActivity = loginActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		dialog.cancel();
	}
}
