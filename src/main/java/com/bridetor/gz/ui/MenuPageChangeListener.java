/*
 * Pager listener that records the selected page in the login activity's pageIndex and highlights
 * the matching indicator view. Its scroll callbacks do nothing.
 */
package com.bridetor.gz.ui;

import android.support.v4.view.ViewPager;

import com.bridetor.gz.R;

/**
 * Moves the page indicator to the selected page.
 */
final class MenuPageChangeListener implements ViewPager.OnPageChangeListener {
	final ActivityLogin loginActivity;

	MenuPageChangeListener(ActivityLogin loginActivity) {
		this.loginActivity = loginActivity;
	}

	@Override
	public final void onPageSelected(int position) {
		loginActivity.pageIndex = position;
		// Every indicator is reset on each selection, so only the one at position gets the focused
		// drawable; a position outside the array leaves none focused.
		for (int i = 0; i < loginActivity.indicatorViews.length; i++) {
			loginActivity.indicatorViews[i].setBackgroundResource(i == position
					? R.drawable.page_indicator_focused : R.drawable.page_indicator);
		}
	}

	@Override
	public final void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}
}
