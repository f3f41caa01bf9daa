/*
 * Cancels the dialog whichever button invoked it; the stored ActivityRelease reference is never
 * read here.
 */
package com.bridetor.gz.ui;

import android.content.DialogInterface;

final class ReleaseCancelListener implements DialogInterface.OnClickListener {
	final ActivityRelease activity;

	ReleaseCancelListener(ActivityRelease activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		dialog.cancel();
	}
}
