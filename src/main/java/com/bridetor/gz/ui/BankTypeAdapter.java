/*
 * List adapter over the bank type names held in ActivityBankType.bankTypes; it reads the array on
 * each call rather than keeping a copy.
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
 * 银行分类列表
 */
final class BankTypeAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	final ActivityBankType bankType;

	BankTypeAdapter(ActivityBankType bankType, Context context) {
		this.bankType = bankType;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// A null bankTypes array gives zero rows, so no row is requested.
		return bankType.bankTypes != null ? bankType.bankTypes.length : 0;
	}

	@Override
	public Object getItem(int position) {
		return bankType.bankTypes[position];
	}

	@Override
	public long getItemId(int position) {
		// A row's id is simply its position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = inflater.inflate(R.layout.bank_type_item, null);
		// hintView on the activity is overwritten for each row built, so it points at the most
		// recently built row.
		bankType.hintView = (TextView) view.findViewById(R.id.bank_item_text);
		bankType.hintView.setText(bankType.bankTypes[position]);
		return view;
	}
}
