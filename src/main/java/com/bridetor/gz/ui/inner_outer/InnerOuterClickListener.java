/*
 * Starts ActivityFinancialCurrentEntire from the menu under request code 1234; that screen drives
 * account choice, the balance query and the next step.
 */
package com.bridetor.gz.ui.inner_outer;

import android.content.Intent;
import android.view.View;

/**
 * 活期转定期
 */
final class InnerOuterClickListener implements View.OnClickListener {
	final ActivityFinancailMenu owner;

	InnerOuterClickListener(ActivityFinancailMenu owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.startActivityForResult(new Intent(owner, ActivityFinancialCurrentEntire.class), 1234);
	}
}
