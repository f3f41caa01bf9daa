/*
 * Asks the activity to run queryOuter when a click gets past AppUtils.isDoubleClick().
 */
package com.bridetor.gz.ui;

import android.view.View;

import com.bridetor.gz.util.AppUtils;

final class GatherMagRefreshClickListener implements View.OnClickListener {
	final ActivityGatherMag activity;

	GatherMagRefreshClickListener(ActivityGatherMag activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!AppUtils.isDoubleClick()) {
			activity.queryOuter();
		}
	}
}
