/*
 * Row handler on the account list that returns the tapped account number under search_acct with
 * result code 1333, then closes the screen.
 */
package com.bridetor.gz.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 选中的账户以1333返回
 */
final class ListItemClickListener implements AdapterView.OnItemClickListener {
	final ActivityInnerList list;

	ListItemClickListener(ActivityInnerList list) {
		super();
		this.list = list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		// accts must follow the adapter's row order, because position indexes it directly.
		intent.putExtra("search_acct", list.accts[position]);
		list.setResult(1333, intent);
		list.finish();
	}
}
