package com.bridetor.gz.ui;

import android.widget.TabHost;

import com.mirira.KeyboardView;

final class TabChangeListener implements TabHost.OnTabChangeListener {
	final ActivityChangePassword activity;

	TabChangeListener(ActivityChangePassword activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onTabChanged(String tabId) {
		// Only "tab1" uses the narrow keyboard. Any other tab id sets the shared static flag to
		// full width.
		if (tabId.equals("tab1"))
			KeyboardView.fullWidth = false;
		else
			KeyboardView.fullWidth = true;
	}
}
