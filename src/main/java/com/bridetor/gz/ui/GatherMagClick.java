/*
 * Click handler that, unless AppUtils reports a double click, starts ActivityGatherMag from an
 * ActivityAccountManageFirst with request code 10, so the result returns to that activity.
 */
package com.bridetor.gz.ui;

import android.content.Intent;
import android.view.View;

import com.bridetor.gz.util.AppUtils;

final class GatherMagClick implements View.OnClickListener {

	final ActivityAccountManageFirst activity;

	GatherMagClick(ActivityAccountManageFirst activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (!AppUtils.isDoubleClick()) {
			Intent intent = new Intent(activity.context,
					ActivityGatherMag.class);
			activity.startActivityForResult(intent, 10);
		}
	}
}
