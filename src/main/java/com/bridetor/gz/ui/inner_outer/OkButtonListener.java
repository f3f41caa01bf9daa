/*
 * Sets result code 11 and closes the success screen, so any caller that checks for 11 can close as
 * well.
 */
package com.bridetor.gz.ui.inner_outer;

import android.view.View;

/**
 * 完成: 关闭整个流程
 */
final class OkButtonListener implements View.OnClickListener {
	final ActivityFinancialCurrentEntireOk owner;

	OkButtonListener(ActivityFinancialCurrentEntireOk owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.setResult(11);
		owner.finish();
	}
}
