package com.bridetor.gz.ui;

import com.bridetor.gz.util.AppUtils;

final class ScrollDownRunnable implements Runnable {
	final ActivityBase activity;

	ScrollDownRunnable(ActivityBase activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		// Scrolls down half of AppUtils.screenHeight in pixels. Integer division turns 301 into 150.
		activity.scrollView.scrollBy(0, AppUtils.screenHeight/2);
	}
}
