/*
 * Reaches the activity through the ConfirmTransferCallback that created it, and finishes it with
 * result 11 once the success dialog is confirmed.
 */
package com.bridetor.gz.ui;

import com.bridetor.gz.util.FinishCallback;

/**
 * 转账成功提示确认后关闭整个转账流程
 */
final class ConfirmTransferDoneCallback implements FinishCallback {
	final ConfirmTransferCallback parent;

	ConfirmTransferDoneCallback(ConfirmTransferCallback parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void onConfirm() {
		parent.activity.setResult(11);
		parent.activity.finish();
	}
}
