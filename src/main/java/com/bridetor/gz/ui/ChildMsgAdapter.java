/*
 * Builds the rows of the child account list from parallel arrays held on ActivityChildMsg, one row
 * per index up to childCount. Each row's TextViews are first stored in the activity's own fields
 * and then filled, so after each call those fields point at the most recently built row. When the
 * balance, available balance or rate entry for a row is null, that line is hidden instead of
 * shown.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.util.AppUtils;

final class ChildMsgAdapter extends BaseAdapter {
	final ActivityChildMsg activity;
	private final LayoutInflater inflater;

	public ChildMsgAdapter(ActivityChildMsg activity, Context context) {
		super();
		this.activity = activity;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * The row count comes from the activity, so when childAccounts is set, every array read in
	 * getView must hold at least childCount entries.
	 */
	@Override
	public int getCount() {
		return activity.childCount;
	}

	/**
	 * The item and its id are both just the position itself.
	 */
	@Override
	public Object getItem(int arg0) {
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		// A new row is inflated on every call; the recycled view passed as arg1 is not reused.
		View convertView = inflater.inflate(R.layout.account_child_msg_item,
				null);
		activity.kindView = (TextView) convertView
				.findViewById(R.id.account_child_style);
		activity.dateView = (TextView) convertView
				.findViewById(R.id.child_msg_date);
		activity.childAcctView = (TextView) convertView
				.findViewById(R.id.child_msg_save);
		activity.balanceView = (TextView) convertView
				.findViewById(R.id.child_msg_bal);
		activity.availBalView = (TextView) convertView
				.findViewById(R.id.child_msg_avlmoney);
		activity.rateView = (TextView) convertView
				.findViewById(R.id.child_msg_rate);
		activity.balanceView.setTextColor(Color.BLACK);
		activity.statusView = (TextView) convertView
				.findViewById(R.id.child_msg_stt);

		if (activity.childAccounts != null) {
			// When balances[arg0] is null, this text stays but the balance line is hidden below;
			// otherwise the next check replaces it with the padDecimal form.
			String str = AppUtils.formatAmount(activity.balances[arg0]);
			String openDate = activity.openDates[arg0];
			activity.kindView.setText(activity.acctKinds[arg0]);
			activity.dateView.setText(AppUtils.toDashedDate(openDate));
			activity.childAcctView.setText(activity.sonAccountNumbers[arg0]);
			activity.balanceView.setText(str + "元");
			activity.statusView.setText(activity.acctStatuses[arg0]);
			if (activity.balances[arg0] != null) {
				activity.balanceView.setText(AppUtils.padDecimal(activity.balances[arg0])
						+ "元");
			} else {
				// Both the label view and its table layout are hidden, so no empty balance line is
				// left in the row.
				View yuertab = convertView.findViewById(R.id.yuerView);
				LinearLayout yuertablelayout = (LinearLayout) convertView
						.findViewById(R.id.yuerLayout);
				yuertab.setVisibility(View.GONE);
				yuertablelayout.setVisibility(View.GONE);
			}
			if (activity.availBalances[arg0] != null) {
				activity.availBalView.setText(AppUtils.padDecimal(activity.availBalances[arg0])
						+ "元");
			} else {
				View avltab = convertView.findViewById(R.id.avlView);
				LinearLayout avltablelayout = (LinearLayout) convertView
						.findViewById(R.id.avltable);
				avltab.setVisibility(View.GONE);
				avltablelayout.setVisibility(View.GONE);
			}
			if (activity.acctRates[arg0] != null) {
				activity.rateView.setText(AppUtils.padDecimal(activity.acctRates[arg0]));
			} else {
				View ratetab = convertView.findViewById(R.id.rateView);
				LinearLayout ratetablelayout = (LinearLayout) convertView
						.findViewById(R.id.ratelayout);
				ratetab.setVisibility(View.GONE);
				ratetablelayout.setVisibility(View.GONE);
			}
			// acctStatuses[arg0] must not be null, since equals is called on it; only the exact
			// text 正常 gives green, and any other status gives red.
			if (activity.acctStatuses[arg0].equals("正常")) {
				activity.statusView.setTextColor(Color.GREEN);
			} else {
				activity.statusView.setTextColor(Color.RED);
			}
			AppUtils.logDebug("ChildMsg if = " + activity.kindView.getText().toString());
		} else {		
			// Without childAccounts, fixed texts are written instead, and openDateView, which the
			// other branch never touches, must already be set on the activity.
			activity.kindView.setText("活期");
			activity.dateView.setText("20101111");
			activity.openDateView.setText("20111111");
			activity.childAcctView.setText("三个月");
			activity.balanceView.setText("10000");
			AppUtils.logDebug("ChildMsg else = " + activity.kindView.getText().toString());
		}
		
		// Non-empty text in childAcctView turns grey. Empty text keeps its earlier colour.
		if(!activity.childAcctView.getText().toString().equals("")){
			activity.childAcctView.setTextColor(Color.GRAY);
		}

		return convertView;
	}

}
