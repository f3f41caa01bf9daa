/*
 * Cancel button of the optional-update dialog: skips the update and continues to the login screen
 * through goToLogin.
 */
package com.bridetor.gz.ui;

import android.content.DialogInterface;

final class VersionCancelListener implements DialogInterface.OnClickListener {
	final VersionCheckCallback owner;

	VersionCancelListener(VersionCheckCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		owner.logoActivity.goToLogin();
	}
}
