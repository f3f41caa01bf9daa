/*
 * Row handler in in-bank payee management. It opens ActivityGatherDel for a result with request
 * code 10, passing the tapped row's account number and name.
 */
package com.bridetor.gz.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 点击行内收款人：打开删除页
 */
final class InnerItemClick implements AdapterView.OnItemClickListener {
	final GatherInnerList list;

	InnerItemClick(GatherInnerList list) {
		this.list = list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(list.context, ActivityGatherDel.class);
		// payeeAccounts and payeeNames are read at the same position, which matches how
		// InnerPayeeAdapter fills its rows.
		intent.putExtra("inner_gather_num", list.payeeAccounts[position]);
		intent.putExtra("inner_gather_nm", list.payeeNames[position]);
		list.startActivityForResult(intent, 10);
	}
}
