/*
 * Starts queryInner only while the static AppUtils.dialogShowing flag is clear.
 */
package com.bridetor.gz.ui;

import android.view.View;

import com.bridetor.gz.util.AppUtils;

final class GatherMagSubmitClickListener implements View.OnClickListener {
	final ActivityGatherMag activity;

	GatherMagSubmitClickListener(ActivityGatherMag activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!AppUtils.isDoubleClick()) {
			if (!AppUtils.dialogShowing) {
				// The flag is set before the query runs, so further clicks do nothing until it is
				// cleared again.
				AppUtils.dialogShowing = true;
				this.activity.queryInner();
			}
		}
	}
}
