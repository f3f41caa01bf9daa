/*
 * Starts ActivityFinancialCurrentpartial from the menu under request code 1234, the same target
 * DingqiClickListener opens from the notice screen.
 */
package com.bridetor.gz.ui.inner_outer;

import android.content.Intent;
import android.view.View;

/**
 * 定期转活期
 */
final class InnerTransferClickListener implements View.OnClickListener {
	final ActivityFinancailMenu owner;

	InnerTransferClickListener(ActivityFinancailMenu owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.startActivityForResult(new Intent(owner, ActivityFinancialCurrentpartial.class), 1234);
	}
}
