/*
 * Positive-button handler for the exit dialog on the login screen. It finishes the login activity
 * and then clears the static session key held in SessionKeyHolder.
 */
package com.bridetor.gz.ui;

import android.content.DialogInterface;

import com.bridetor.gz.task.SessionKeyHolder;

final class ExitConfirmListener implements DialogInterface.OnClickListener {
	final ActivityLogin loginActivity;

	ExitConfirmListener(ActivityLogin loginActivity) {
		this.loginActivity = loginActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		loginActivity.finish();
		SessionKeyHolder.key = null;
	}
}
