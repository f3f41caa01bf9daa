/*
 * Adapter for in-bank payee management. It fills each row from the list screen's payeeAccounts and
 * payeeNames, and takes its size from the payees array.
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
 * 收款人管理中行内收款人的行。numText/nameText 指向最后生成的一行
 */
final class InnerPayeeAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	final GatherInnerList list;

	InnerPayeeAdapter(GatherInnerList list, Context context) {
		this.list = list;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// A null payees array yields zero rows. payeeAccounts and payeeNames must each be at least
		// as long as payees.
		return list.payees != null ? list.payees.length : 0;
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
		// A new row is inflated on every call, and convertView is never reused.
		View view = inflater.inflate(R.layout.inner_gather_item, null);
		list.numText = (TextView) view.findViewById(R.id.inner_gather_item_num);
		list.nameText = (TextView) view.findViewById(R.id.inner_gather_item_nm);
		list.numText.setText(list.payeeAccounts[position]);
		list.nameText.setText(list.payeeNames[position]);
		return view;
	}
}
