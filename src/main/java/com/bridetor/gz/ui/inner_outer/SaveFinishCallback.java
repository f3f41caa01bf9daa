/*
 * Finishes with RESULT_OK, unlike OkButtonListener and PartialCheckResultCallback, which set
 * result code 11.
 */
package com.bridetor.gz.ui.inner_outer;

import android.app.Activity;

import com.bridetor.gz.util.FinishCallback;

/**
 * 提示框“确定”后关闭整个流程
 */
final class SaveFinishCallback implements FinishCallback {
	final ActivityFinancialCurrentSave owner;

	SaveFinishCallback(ActivityFinancialCurrentSave owner) {
		this.owner = owner;
	}

	@Override
	public final void onConfirm() {
		owner.setResult(Activity.RESULT_OK);
		owner.finish();
	}
}
