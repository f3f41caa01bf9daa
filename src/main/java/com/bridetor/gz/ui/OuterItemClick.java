/*
 * Row handler in inter-bank payee management. It opens GatherOuterDel for a result with request
 * code 10, passing the row's account, name and bank name, plus the superBank flag.
 */
package com.bridetor.gz.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 点击跨行收款人：打开删除页
 */
final class OuterItemClick implements AdapterView.OnItemClickListener {
	final GatherOuterList list;

	OuterItemClick(GatherOuterList list) {
		this.list = list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(list.context, GatherOuterDel.class);
		// payeeAccounts, payeeNames and payeeSvcrNames are indexed by the same position, so they
		// must stay aligned with the adapter rows.
		intent.putExtra("gather_mag_outer_num", list.payeeAccounts[position]);
		intent.putExtra("gather_mag_outer_nm", list.payeeNames[position]);
		intent.putExtra("gather_mag_outer_org", list.payeeSvcrNames[position]);
		intent.putExtra("superBank", list.superBank);
		list.startActivityForResult(intent, 10);
	}
}
