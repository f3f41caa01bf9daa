/*
 * Closes ActivityOuterTransferOK with result 11, the code that ActivityAccountMenu and the menu
 * screens react to by finishing; repeated taps are ignored.
 */
package com.bridetor.gz.ui;

import android.view.View;

import com.bridetor.gz.util.AppUtils;

/**
 * 跨行转账结果页面：确定后关闭整个转账流程
 */
final class ConfirmClickListener implements View.OnClickListener {
	final ActivityOuterTransferOK activity;

	ConfirmClickListener(ActivityOuterTransferOK activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!AppUtils.isDoubleClick()) {
			activity.setResult(11);
			activity.finish();
		}
	}
}
