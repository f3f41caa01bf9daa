/*
 * Paged adapter over a shared menu list. Each instance shows one window of the items, so several
 * grids can split the same list across pages.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridetor.gz.R;

import java.util.List;

/**
 * One page of the main menu grid: items (page-1)*perPage up to page*perPage.
 */
final class MenuGridAdapter extends BaseAdapter {
	final List items;
	final Context context;
	final int start;
	final int count;

	MenuGridAdapter(List items, Context context, int page, int perPage) {
		this.items = items;
		this.context = context;
		// Pages count from 1. For example, with 10 items and perPage 8, page 1 starts at 0 and
		// shows 8 items, while page 2 starts at 8 and shows min(8, 2) = 2.
		start = (page - 1) * perPage;
		count = Math.min(perPage, items.size() - start);
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		return items.get(start + position);
	}

	@Override
	public long getItemId(int position) {
		return start + position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.menu_item, parent, false);
		}
		// Each item must be an AccountSummary, as this cast assumes. A supplied convertView is
		// reused instead of inflating a new one.
		AccountSummary item = (AccountSummary) getItem(position);
		((ImageView) convertView.findViewById(R.id.ItemImage)).setImageResource(item.iconId);
		((TextView) convertView.findViewById(R.id.ItemText)).setText(item.label);
		return convertView;
	}
}
