/*
 * Lists the sub-accounts of one main account. The caller flattens them into extras: a count under
 * length, the main account under balAcct, and one key per field with the index added, such as
 * acctKind0 and bal1. onCreate copies each field into its own array, then ChildMsgAdapter fills
 * the list; item clicks are wired only when a huzhuan extra is present.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.model.ChildAccount;
import com.bridetor.gz.util.AppUtils;

/**
 * 功能说明：主账户下子账户信息
 * 
 */
public class ActivityChildMsg extends ActivityBase {

	TextView childNumView;
	TextView kindView;
	TextView dateView;
	TextView openDateView;
	TextView childAcctView;
	TextView balanceView;
	TextView availBalView;
	TextView rateView;
	TextView statusView;
	ListView childListView;

	ChildAccount[] childAccounts = null;
	/**
	 * Parallel arrays: index i in each holds one field of the same sub-account. They stay null
	 * when there are no extras or the count is 0.
	 */
	String[] acctKinds = null;// 账户种类
	String[] openDates = null;// 开户时间
	String[] dueDates = null;// 到期时间
	String[] sonAccountNumbers = null;// 子账户号码
	String[] balances = null;// 子账户余额
	String[] availBalances = null;// 子账户可用余额
	String[] acctRates = null;// 账户利率
	String[] acctStatuses = null;// 账户状态
	int childCount = 0;
	Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_child_msg_list);
		childListView = (ListView) findViewById(R.id.acctChildListview);
		childNumView = (TextView) findViewById(R.id.child_msg_num);
		childNumView.setTextColor(Color.BLACK);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// A missing length gives 0, which skips the arrays. For a count of 2 the loop reads
			// the keys ending in 0 and 1.
			childCount = bundle.getInt("length");
			if (childCount != 0) {
				childAccounts = new ChildAccount[childCount];
				acctKinds = new String[childCount];
				openDates = new String[childCount];
				dueDates = new String[childCount];
				sonAccountNumbers = new String[childCount];
				balances = new String[childCount];
				availBalances = new String[childCount];
				acctRates = new String[childCount];
				acctStatuses = new String[childCount];
				for (int i = 0; i < childCount; i++) {
					// balAcct has no index, so each pass sets the same header text.
					childNumView.setText(bundle.getString("balAcct"));
					acctKinds[i] = bundle.getString("acctKind" + i);
					openDates[i] = bundle.getString("openDt" + i);
					dueDates[i] = bundle.getString("dueDt" + i);
					sonAccountNumbers[i] = bundle.getString("sonAccountNumber"
							+ i);
					balances[i] = bundle.getString("bal" + i);
					acctStatuses[i] = bundle.getString("acctStt" + i);
					availBalances[i] = bundle.getString("avlBal" + i);
					acctRates[i] = bundle.getString("acctRate" + i);
				}
			}
			if (bundle.getString("huzhuan") != null) {
				childListView
						.setOnItemClickListener(new ChildMsgItemClickListener(this));
			}
		}

		// The adapter is set and the list height fixed even when no data was read.
		childListView.setAdapter(new ChildMsgAdapter(this, context));
		AppUtils
				.fixListViewHeight(childListView);
	}
}
