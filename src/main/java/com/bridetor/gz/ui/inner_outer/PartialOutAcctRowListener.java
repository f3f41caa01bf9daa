/*
 * Tapping anywhere on the withdrawal account row moves focus to its input field, so the whole row
 * acts as a tap target.
 */
package com.bridetor.gz.ui.inner_outer;

import android.view.View;

/**
 * 转出账户: 输入框取得焦点
 */
final class PartialOutAcctRowListener implements View.OnClickListener {
	final ActivityFinancialCurrentpartial owner;

	PartialOutAcctRowListener(ActivityFinancialCurrentpartial owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.partialAcctView.requestFocus();
	}
}
