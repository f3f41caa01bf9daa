/*
 * Returns the clicked child account to the caller. Values at position arg2 are copied from the
 * activity's parallel arrays into a bundle, and the screen finishes with RESULT_OK.
 */
package com.bridetor.gz.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

final class ChildMsgItemClickListener implements AdapterView.OnItemClickListener {
	final ActivityChildMsg activity;

	ChildMsgItemClickListener(ActivityChildMsg activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		Bundle bundle = new Bundle();
		// The launching intent must carry extras, since getExtras() is dereferenced directly; its
		// balAcct value is passed back as mAcctNum.
		bundle.putString("mAcctNum", activity.getIntent().getExtras().getString("balAcct"));
		bundle.putString("accountStartDates", activity.openDates[arg2]);
		bundle.putString("accountEndDates", activity.dueDates[arg2]);
		bundle.putString("accountLimitTimes", activity.sonAccountNumbers[arg2]);
		bundle.putString("accountMoneys", activity.balances[arg2]);
		Intent intent = new Intent(activity.context,
				ActivityInnerTransfer.class);
		intent.putExtras(bundle);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
