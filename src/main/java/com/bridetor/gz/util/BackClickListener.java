package com.bridetor.gz.util;

import android.content.DialogInterface;

final class BackClickListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// showErrorDialog leaves the flag set; clear it so the next tap is taken
		AppUtils.dialogShowing = false;
		dialog.dismiss();
	}
}
