/*
 * Copies the auto-save checkbox state into the owner's autoSaveFlag string on every toggle, so the
 * flag always holds the latest choice.
 */
package com.bridetor.gz.ui.inner_outer;

import android.widget.CompoundButton;

/**
 * 自动转存: "1" 是, "0" 否
 */
final class AutoSaveCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final ActivityFinancialCurrentEntire owner;

	AutoSaveCheckedListener(ActivityFinancialCurrentEntire owner) {
		this.owner = owner;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		owner.autoSaveFlag = isChecked ? "1" : "0";
	}
}
