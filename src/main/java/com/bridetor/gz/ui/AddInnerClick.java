/*
 * Opens ActivityNewGather with request code 10 from GatherInnerList unless the tap is a repeat;
 * the new screen's result is delivered to GatherInnerList's onActivityResult.
 */
package com.bridetor.gz.ui;

import android.content.Intent;
import android.view.View;

import com.bridetor.gz.util.AppUtils;

/**
 * 添加行内收款人
 */
final class AddInnerClick implements View.OnClickListener {
	final GatherInnerList list;

	AddInnerClick(GatherInnerList list) {
		this.list = list;
	}

	@Override
	public void onClick(View v) {
		if (!AppUtils.isDoubleClick()) {
			list.startActivityForResult(new Intent(list.context, ActivityNewGather.class), 10);
		}
	}
}
