/*
 * Tracks the save-as-frequent-payee checkbox of ActivityInnerTransfer by writing transType: "1"
 * when checked and "0" when cleared.
 */
package com.bridetor.gz.ui;

import android.widget.CompoundButton;

/**
 * 保存为常用收款人
 */
final class AutoCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	final ActivityInnerTransfer activity;

	AutoCheckChangeListener(ActivityInnerTransfer activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.transType = isChecked ? "1" : "0";
	}
}
