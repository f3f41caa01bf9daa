/*
 * Opens ActivityPSList for a result with request code 10 from ActivityInnerTransfer, skipping
 * repeated clicks.
 */
package com.bridetor.gz.ui;

import android.view.View;
import android.content.Intent;
import android.os.Bundle;

import com.bridetor.gz.util.AppUtils;

/**
 * 转账附言
 */
final class TransferMemoClickListener implements View.OnClickListener {
	final ActivityInnerTransfer activity;

	TransferMemoClickListener(ActivityInnerTransfer activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!AppUtils.isDoubleClick()) {
			Bundle bundle = new Bundle();
			// The outer_trans_memo extra is always 0 from this screen and is passed as an int.
			bundle.putInt("outer_trans_memo", 0);
			Intent intent = new Intent(activity.context, ActivityPSList.class);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 10);
		}
	}
}
