/*
 * Payee list. onCreate rebuilds parallel arrays of payee account numbers and names from indexed
 * extras, then passes this activity to GatherListAdapter and GatherItemClickListener. The text
 * extra "1" switches the title to credit-card repayment.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.model.AccountInfo;

/**
 * 收款人列表
 */
public class ActivityInnerGather extends ActivityBase {

	AccountInfo[] accounts = null;
	 String[] acctNbs = null;
	 String[] pyeNames = null;
	private ListView listView;
	int length = 0;
	boolean loaded = false;
	Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inner_gather_list);

		listView = (ListView) findViewById(R.id.accountGatherlist);

		// 接收传过来的值
		Bundle bundle = getIntent().getExtras();
		// Extras are flat keys pyeAcctNb0, pyeNm0, pyeAcctNb1, and so on; with length 3 the loop
		// reads indices 0 to 2. accounts is only sized here and its entries stay null.
		if (bundle != null) {
			length = bundle.getInt("length");
			accounts = new AccountInfo[length];
			acctNbs = new String[length];
			pyeNames = new String[length];
			for (int i = 0; i < accounts.length; i++) {
				acctNbs[i] = bundle.getString("pyeAcctNb" + i);
				pyeNames[i] = bundle.getString("pyeNm" + i);
			}
		}
		// 设置自定义Adapter
		listView.setAdapter(new GatherListAdapter(this, context));
		// listView的点击事件监听器
		GatherItemClickListener itemClick = new GatherItemClickListener(this);
		listView.setOnItemClickListener(itemClick);
		// 如果是信用卡还款
		if (bundle != null && "1".equals(bundle.getString("text"))) {

			// This screen tests text for "1", while ActivityInnerTransfer tests it for "credit".
			TextView titleView = (TextView) findViewById(R.id.account_title);

			titleView.setText("信用卡还款");

		}
	}
}
