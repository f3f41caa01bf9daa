/*
 * Asks for confirmation before deleting a contact. The deletion starts only from
 * ConfirmDeleteCallback once OK is chosen.
 */
package com.bridetor.gz.ui;

import android.view.View;

import com.bridetor.gz.util.AppUtils;

final class DeleteContactClickListener implements View.OnClickListener {
	final ActivityGatherDel activity;

	DeleteContactClickListener(ActivityGatherDel activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (!AppUtils.isDoubleClick()) {
			AppUtils.showOkCancelDialog(activity.context, "确定删除当前联系人？",
					new ConfirmDeleteCallback(this));
		}

	}
}
