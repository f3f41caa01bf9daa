/*
 * Closes the transfer screen held by the parent submit callback once the user confirms the
 * finishing dialog.
 */
package com.bridetor.gz.ui;

import com.bridetor.gz.util.FinishCallback;

/**
 * 对话框确认后关闭行内转账页面
 */
final class TransferSubmitDoneCallback implements FinishCallback {
	final TransferSubmitCallback parent;

	TransferSubmitDoneCallback(TransferSubmitCallback parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void onConfirm() {
		parent.activity.finish();
	}
}
