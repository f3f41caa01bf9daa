/*
 * Pages the login screen's views from loginActivity.pageViews in a ViewPager. instantiateItem adds
 * the view at a position and returns that same view as the page key, and destroyItem removes it.
 * The count follows the list size, and no paging state is saved or restored.
 */
package com.bridetor.gz.ui;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

final class LoginPagerAdapter extends PagerAdapter {
	final ActivityLogin loginActivity;

	LoginPagerAdapter(ActivityLogin loginActivity) {
		this.loginActivity = loginActivity;
	}

	@Override
	public final void destroyItem(View collection, int position, Object view) {
		((ViewPager) collection)
				.removeView((View) loginActivity.pageViews.get(position));
	}

	@Override
	public final void finishUpdate(View container) {
	}

	@Override
	public final int getCount() {
		return loginActivity.pageViews.size();
	}

	@Override
	public final Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) loginActivity.pageViews.get(position));
		// Returning the view itself as the key is what makes the identity comparison in
		// isViewFromObject match.
		return loginActivity.pageViews.get(position);
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public final void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public final Parcelable saveState() {
		return null;
	}

	@Override
	public final void startUpdate(View container) {
	}
}
