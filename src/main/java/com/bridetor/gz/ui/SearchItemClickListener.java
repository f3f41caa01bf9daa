/*
 * Returns the tapped account from ActivityInnerSearch. The number, type and branch at that
 * position go into an Intent under search_acct, search_type and search_stt. That Intent is sent
 * back with result code 1333 before the page finishes.
 */
package com.bridetor.gz.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 选中的账户以1333返回
 */
final class SearchItemClickListener implements AdapterView.OnItemClickListener {
	final ActivityInnerSearch search;

	SearchItemClickListener(ActivityInnerSearch search) {
		super();
		this.search = search;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.putExtra("search_acct", search.accts[position]);
		// DealTransferSearch also shows the account's type and branch
		intent.putExtra("search_type", search.acctTypes[position]);
		intent.putExtra("search_stt", search.branchNames[position]);
		search.setResult(1333, intent);
		search.finish();
	}
}
