/*
 * A dialog button handler that only cancels its dialog; the main-menu activity reference it stores
 * is never read here.
 */
package com.bridetor.gz.ui;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener {
	final ActivityMainMenu mainMenuActivity;

	DialogCancelListener(ActivityMainMenu mainMenuActivity) {
		this.mainMenuActivity = mainMenuActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		dialog.cancel();
	}
}
