/*
 * Click handler that opens ActivityAccountManage2 from an ActivityAccountManageFirst with request
 * code 10, so the result comes back to that activity's onActivityResult.
 */
package com.bridetor.gz.ui;

import android.content.Intent;
import android.view.View;

final class AccountManage2Click implements View.OnClickListener {

	final ActivityAccountManageFirst activity;

	AccountManage2Click(ActivityAccountManageFirst activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity.context,
				ActivityAccountManage2.class);
		activity.startActivityForResult(intent,
				10);
	}
}
