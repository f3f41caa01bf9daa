/*
 * Calls ScrollView.pageScroll(FOCUS_UP) on the activity's scrollView, moving it up by one page;
 * scrollView must be set before run is called.
 */
package com.bridetor.gz.ui;

import android.widget.ScrollView;

final class ScrollFocusDownRunnable implements Runnable {
	final ActivityBase activity;

	ScrollFocusDownRunnable(ActivityBase activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.scrollView.pageScroll(ScrollView.FOCUS_UP);
	}
}
