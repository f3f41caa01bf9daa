/*
 * Starts ActivityFinancialCurrentpartial for a result under request code 1234, the same screen
 * InnerTransferClickListener opens.
 */
package com.bridetor.gz.ui.inner_outer;

import android.content.Intent;
import android.view.View;

/**
 * 通知存款转活期
 */
final class DingqiClickListener implements View.OnClickListener {
	final ActivityFinancialNotify owner;

	DingqiClickListener(ActivityFinancialNotify owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.startActivityForResult(new Intent(owner, ActivityFinancialCurrentpartial.class), 1234);
	}
}
