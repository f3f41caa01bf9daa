/*
 * Click handler that, unless AppUtils reports a double click, asks a NavigationHelper built on the
 * ActivityAccountManageFirst's context to open ActivityAccountManage with the value 4.
 */
package com.bridetor.gz.ui;

import android.view.View;

import com.bridetor.gz.util.AppUtils;
import com.bridetor.gz.util.NavigationHelper;

final class AccountManageClick implements View.OnClickListener {

	final ActivityAccountManageFirst activity;

	AccountManageClick(ActivityAccountManageFirst activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (!AppUtils.isDoubleClick()) {
			NavigationHelper.from(activity.context).open(
					4, ActivityAccountManage.class);
		}
	}
}
