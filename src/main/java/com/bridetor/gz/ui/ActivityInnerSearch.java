/*
 * Account picker shared by many flows. The integer extra flag_transfer only chooses the title.
 * Indexed extras fill parallel arrays of account numbers, branch names and account types, and this
 * activity is handed to SearchAccountAdapter and SearchItemClickListener.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.model.AccountInfo;

/**
 * 账户选择列表，标题根据flag_transfer显示
 */
public class ActivityInnerSearch extends ActivityBase {
	private ListView listView;
	TextView numView;
	TextView typeView;
	TextView orgView;
	TextView titleView;
	AccountInfo[] accounts = null;
	String[] accts = null;
	String[] acctTypes = null;
	String[] branchNames = null;
	int length = 0;
	int flagTransfer = 0;
	boolean loaded = false;
	private Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_inner_list);
		listView = (ListView) findViewById(R.id.accountListview);
		titleView = (TextView) findViewById(R.id.inner_account_title);

		// 接收传过来的值
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// A missing flag_transfer or missing extras both leave 0, which falls through to the
			// default account-query title.
			flagTransfer = bundle.getInt("flag_transfer");
			length = bundle.getInt("length");
			accounts = new AccountInfo[length];
			accts = new String[length];
			branchNames = new String[length];
			acctTypes = new String[length];
			// Keys carry the index as a suffix: for length 2 it reads acct0, openBrchNm0,
			// acctTyp0, then acct1, openBrchNm1, acctTyp1.
			for (int i = 0; i < accounts.length; i++) {
				accts[i] = bundle.getString("acct" + i);
				branchNames[i] = bundle.getString("openBrchNm" + i);
				acctTypes[i] = bundle.getString("acctTyp" + i);
			}
		}
		// 设置自定义Adapter
		listView.setAdapter(new SearchAccountAdapter(this, context));
		// listView的点击事件监听器
		SearchItemClickListener itemClick = new SearchItemClickListener(this);
		listView.setOnItemClickListener(itemClick);

		// 标题显示皆根据传递过来的值进行显示
		switch (flagTransfer) {
		// Flags 1 to 12 each have a title, and a new flow needs a case here or it shows the
		// generic account-query title. Here 1 is in-bank transfer, whereas ActivityHandWork uses 0
		// for that title.
		case 1:
			titleView.setText("行内转账");
			break;
		case 2:
			titleView.setText("跨行转账");
			break;
		case 3:
			titleView.setText("转账交易查询");
			break;
		case 4:
			titleView.setText("手机充值");
			break;
		case 5:
			titleView.setText("下挂账户间转账");
			break;
		case 6:
			titleView.setText("活期转定期");

			break;
		case 7:
			titleView.setText("定期转活期");
			break;
		case 8:
			titleView.setText("预约取款");
			break;
		case 9:
			titleView.setText("预约查询");
			break;
		case 10:
			titleView.setText("支付宝");
			break;
		case 11:
			titleView.setText("信用卡还款");
			break;
		case 12:
			titleView.setText("跨行快汇");
			break;
		default:
			titleView.setText("账户查询");
			break;
		}
	}

}
