/*
 * Add button of inter-bank payee management. A non-repeated click opens ActivityNewGatherOuter for
 * a result with request code 10, passing on the list's superBank flag.
 */
package com.bridetor.gz.ui;

import android.content.Intent;
import android.view.View;

import com.bridetor.gz.util.AppUtils;

/**
 * 添加跨行（快汇）收款人
 */
final class OuterAddClick implements View.OnClickListener {
	final GatherOuterList list;

	OuterAddClick(GatherOuterList list) {
		this.list = list;
	}

	@Override
	public void onClick(View v) {
		if (!AppUtils.isDoubleClick()) {
			Intent intent = new Intent(list.context, ActivityNewGatherOuter.class);
			intent.putExtra("superBank", list.superBank);
			list.startActivityForResult(intent, 10);
		}
	}
}
