/*
 * Account list. onCreate rebuilds account numbers and type names from the indexed extras acct0,
 * acctTypNm0 and so on, then passes this activity to InnerListAdapter and ListItemClickListener.
 * ListItemCallback is held for account-list replies. A child returning RESULT_OK closes this list.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.model.AccountInfo;
import com.bridetor.gz.model.listener.AccountListCallback;

/**
 * 账户列表
 */
public class ActivityInnerList extends ActivityBase {

	ListView listView;
	TextView titleView;
	TextView subtitleView;
	AccountInfo[] accounts = null;	
	String[] accts=null;
	String[] acctTypes=null;
	int length = 0;
	boolean loaded = false;
	AccountListCallback itemCallback = new ListItemCallback(this);
	Context context = this;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only RESULT_OK finishes the list, and no result is set here before finishing.
		switch (resultCode) {
		case RESULT_OK:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inner_gather_list);

		listView = (ListView) findViewById(R.id.accountGatherlist);

        //接收传过来的值
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// If the extras lack length, getInt gives 0, so all arrays are empty and the loop does
			// nothing.
			length = bundle.getInt("length");
			accounts = new AccountInfo[length];
			accts=new String[length];
			acctTypes=new String[length];
			for (int i = 0; i < accounts.length; i++) {
			    accts[i]=bundle.getString("acct" + i);
				acctTypes[i] = bundle.getString("acctTypNm" + i);
			}
		}

		// 设置自定义Adapter
		listView.setAdapter(new InnerListAdapter(this, context));
		// listView的点击事件监听器
		ListItemClickListener itemClick = new ListItemClickListener(this);
		listView.setOnItemClickListener(itemClick);
	}
}
