/*
 * On a click that is not a quick repeat, opens a titled list dialog of the authTypeLabels entries,
 * and the pick goes to TransferTypeChoiceListener.
 */
package com.bridetor.gz.ui;

import android.view.View;
import android.app.AlertDialog;

import com.bridetor.gz.util.AppUtils;

/**
 * 选择鉴证方式
 */
final class TransferTypeClickListener implements View.OnClickListener {
	final ActivityInnerTransfer activity;

	TransferTypeClickListener(ActivityInnerTransfer activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!AppUtils.isDoubleClick()) {
			new AlertDialog.Builder(activity.context).setTitle("认证方式")
					.setItems(AppUtils.authTypeLabels, new TransferTypeChoiceListener(activity))
					.show();
		}
	}
}
