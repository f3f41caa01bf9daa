/*
 * Supplies the account rows for ActivityInnerSearch. The count comes from its accounts array, and
 * each row's number, type and branch come from its accts, acctTypes and branchNames arrays at the
 * same position.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.gz.R;

/**
 * 账户选择列表的行：账号、账户类型、开户网点
 */
final class SearchAccountAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	final ActivityInnerSearch search;

	SearchAccountAdapter(ActivityInnerSearch search, Context context) {
		this.search = search;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// A null accounts array yields an empty list instead of an exception.
		return search.accounts != null ? search.accounts.length : 0;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is not used. The activity's numView,
		// typeView and orgView fields are overwritten each time, so they end on the last row
		// built.
		View view = inflater.inflate(R.layout.account_inner_item, null);
		search.numView = (TextView) view.findViewById(R.id.inner_accountNum);
		search.typeView = (TextView) view.findViewById(R.id.inner_acctTyp);
		search.orgView = (TextView) view.findViewById(R.id.inner_acctOrg);
		search.numView.setText(search.accts[position]);
		search.typeView.setText(search.acctTypes[position]);
		search.orgView.setText(search.branchNames[position]);
		return view;
	}
}
