/*
 * On a tap, starts ActivityFinancialCurrentNotify for a result under request code 1234.
 */
package com.bridetor.gz.ui.inner_outer;

import android.content.Intent;
import android.view.View;

/**
 * 活期转通知存款
 */
final class HuoqiClickListener implements View.OnClickListener {
	final ActivityFinancialNotify owner;

	HuoqiClickListener(ActivityFinancialNotify owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.startActivityForResult(new Intent(owner, ActivityFinancialCurrentNotify.class), 1234);
	}
}
