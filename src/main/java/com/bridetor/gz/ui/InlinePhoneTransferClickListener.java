/*
 * Opens the phone transfer screen for a result with request code 1234 when a click gets past
 * AppUtils.isDoubleClick().
 */
package com.bridetor.gz.ui;

import android.content.Intent;
import android.view.View;

import com.bridetor.gz.ui.phonetrans.ActivityPhoneTransfer;
import com.bridetor.gz.util.AppUtils;

final class InlinePhoneTransferClickListener implements View.OnClickListener {
	final ActivityInlineTransfer activity;

	InlinePhoneTransferClickListener(ActivityInlineTransfer activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!AppUtils.isDoubleClick()) {
			Intent intent = new Intent(activity.context,
					ActivityPhoneTransfer.class);
			// InlineTransferClickListener uses the same request code 1234, so results from both
			// screens arrive under equal codes.
			activity.startActivityForResult(intent, 1234);
		}
	}
}
