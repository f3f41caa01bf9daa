/*
 * Runs once the delete dialog is confirmed and starts the deletion by calling submitGather on the
 * listener's activity.
 */
package com.bridetor.gz.ui;

import com.bridetor.gz.util.FinishCallback;

final class ConfirmDeleteCallback implements FinishCallback{
	final DeleteContactClickListener listener;

	ConfirmDeleteCallback(DeleteContactClickListener listener) {
		super();
		this.listener = listener;
	}
	
	@Override
	public void onConfirm() {
		listener.activity.submitGather();
	}
}
