/*
 * Adapter for the account picker. Each row shows an account number and an account type, read from
 * the activity's accts and acctTypes arrays at that position.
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
 * 账户列表的行：账号与账户类型
 */
final class InnerListAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	final ActivityInnerList list;

	InnerListAdapter(ActivityInnerList list, Context context) {
		this.list = list;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// The count comes from accounts, so accts and acctTypes need at least that many entries. A
		// null accounts array shows no rows.
		return list.accounts != null ? list.accounts.length : 0;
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
		// Each call inflates a new row and ignores convertView.
		View view = inflater.inflate(R.layout.account_inner_item, null);
		((TextView) view.findViewById(R.id.inner_accountNum)).setText(list.accts[position]);
		((TextView) view.findViewById(R.id.inner_acctTyp)).setText(list.acctTypes[position]);
		return view;
	}
}
