/*
 * Starts the activity's querySuper request when a click gets past AppUtils.isDoubleClick().
 */
package com.bridetor.gz.ui;

import android.view.View;

import com.bridetor.gz.util.AppUtils;

final class GatherMagQueryClickListener implements View.OnClickListener {
	final ActivityGatherMag activity;

	GatherMagQueryClickListener(ActivityGatherMag activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!AppUtils.isDoubleClick()) {
			activity.querySuper();
		}
	}
}
