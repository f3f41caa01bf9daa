/*
 * Button handler for a dialog on the login screen that only dismisses the dialog; whichButton is
 * not checked, so any button closes it.
 */
package com.bridetor.gz.ui;

import android.content.DialogInterface;

final class BindNoticeConfirmListener implements DialogInterface.OnClickListener {
	final ActivityLogin loginActivity;

	BindNoticeConfirmListener(ActivityLogin loginActivity) {
		this.loginActivity = loginActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		dialog.dismiss();
	}
}
