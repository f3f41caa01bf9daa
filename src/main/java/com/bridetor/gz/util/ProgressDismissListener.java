/*
 * Dismiss listener whose callback is empty, so closing the progress dialog runs nothing here.
 */
package com.bridetor.gz.util;

import android.content.DialogInterface;

final class ProgressDismissListener implements DialogInterface.OnDismissListener {

	@Override
	public void onDismiss(DialogInterface dialog) {
	}
}
