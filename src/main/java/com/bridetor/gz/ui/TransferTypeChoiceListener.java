/*
 * Records the item picked in the transfer-type dialog as the activity's transfer type and shows
 * the matching label.
 */
package com.bridetor.gz.ui;

import android.content.DialogInterface;

import com.bridetor.gz.util.AppUtils;

final class TransferTypeChoiceListener implements DialogInterface.OnClickListener {
	final ActivityInnerTransfer activity;

	TransferTypeChoiceListener(ActivityInnerTransfer activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is the item's index in the authTypeLabels array the dialog was built from, so the
		// same index fetches its label.
		activity.transferType = which;
		activity.transferTypeView.setText(AppUtils.authTypeLabels[which]);
	}
}
