/*
 * Adapter for the in-bank payee picker that reads its rows straight from the activity's arrays.
 * The row count comes from accounts, while the text comes from acctNbs and pyeNames at the same
 * index.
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
 * 行内收款人列表的行：账号与户名
 */
final class GatherListAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	final ActivityInnerGather gather;

	GatherListAdapter(ActivityInnerGather gather, Context context) {
		this.gather = gather;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// A null accounts array gives an empty list. acctNbs and pyeNames must hold at least as
		// many entries as accounts, or getView reads past their end.
		return gather.accounts != null ? gather.accounts.length : 0;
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
		// A fresh row is inflated on every call, and convertView is not reused.
		View view = inflater.inflate(R.layout.inner_gather_item, null);
		((TextView) view.findViewById(R.id.inner_gather_item_num)).setText(gather.acctNbs[position]);
		((TextView) view.findViewById(R.id.inner_gather_item_nm)).setText(gather.pyeNames[position]);
		return view;
	}
}
