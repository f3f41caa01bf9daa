/*
 * Starts ActivityFinancialNotify from the menu under request code 1234; that screen owns both
 * notice-deposit entry listeners.
 */
package com.bridetor.gz.ui.inner_outer;

import android.content.Intent;
import android.view.View;

/**
 * 通知存款
 */
final class InnerNotifyClickListener implements View.OnClickListener {
	final ActivityFinancailMenu owner;

	InnerNotifyClickListener(ActivityFinancailMenu owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.startActivityForResult(new Intent(owner, ActivityFinancialNotify.class), 1234);
	}
}
