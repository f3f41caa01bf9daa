/*
 * Confirm handler that finishes the main menu and sets the static session key to null, dropping
 * the key that HandshakeTask stored.
 */
package com.bridetor.gz.ui;

import android.content.DialogInterface;

import com.bridetor.gz.task.SessionKeyHolder;

final class ExitMainMenuListener implements DialogInterface.OnClickListener {
	final ActivityMainMenu mainMenuActivity;

	ExitMainMenuListener(ActivityMainMenu mainMenuActivity) {
		this.mainMenuActivity = mainMenuActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		mainMenuActivity.finish();
		SessionKeyHolder.key = null;
	}
}
