/*
 * Row handler on the in-bank payee picker. It returns the tapped row's account number and name
 * under result code 13 and closes the picker.
 */
package com.bridetor.gz.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 选中收款人：以结果码13带回账号与户名
 */
final class GatherItemClickListener implements AdapterView.OnItemClickListener {
	final ActivityInnerGather gather;

	GatherItemClickListener(ActivityInnerGather gather) {
		this.gather = gather;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		// Position indexes acctNbs and pyeNames in parallel, so both arrays must keep the same row
		// order as the adapter.
		intent.putExtra("inner_gather_num", gather.acctNbs[position]);
		intent.putExtra("inner_gather_nm", gather.pyeNames[position]);
		gather.setResult(13, intent);
		gather.finish();
	}
}
