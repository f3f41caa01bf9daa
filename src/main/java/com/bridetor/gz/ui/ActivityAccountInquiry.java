/*
 * Lists the user's accounts so one can be chosen for a query. The "length" extra gives the count,
 * and the indexed keys acct, acctTyp and openBrchNm fill three parallel arrays. The list adapter
 * and the item-click listener are built over this activity and its arrays. The flag_transfer extra
 * picks the title, and a child that returns result code 11 closes this screen.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.model.AccountInfo;

/**
 * 帐号选择界面
 *
 */
public class ActivityAccountInquiry extends ActivityBase
{

	TextView titleText;
	TextView hintText;

	private ListView accountListView;

	TextView numText;
	TextView typeText;
	TextView orgText;

	/**
	 * Allocated to the account count, but its entries are left null. Its length bounds the filling
	 * loop.
	 */
	AccountInfo[] accounts = null;// 可用来存放 账户列表
	String[] accountNumbers = null;
	String[] accountTypes = null;
	String[] branchNames = null;
	int accountCount = 0;
	boolean loaded = false;
	/**
	 * Stays at 111 when there are no extras. That value matches neither title case, so the
	 * layout's own title remains.
	 */
	int transferFlag = 111;//区分入口：0 账户查询，3 转账交易查询

	Context context = this;


	/**
	 * 从启动的Activity返回到当前Activity时执行此方法
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == 11){
			ActivityAccountInquiry.this.finish();
		}

	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_inner_list);


		Bundle b = this.getIntent().getExtras();
		if(b!=null){

			this.transferFlag = b.getInt("flag_transfer");
			// 根据length构造账户信息
			this.accountCount = b.getInt("length");
			this.accounts = new AccountInfo[accountCount];
			this.accountNumbers = new String[accountCount];
			this.accountTypes = new String[accountCount];
			this.branchNames = new String[accountCount];

			// 填充账户信息
			for (int i = 0; i < this.accounts.length; i++) {
				this.accountNumbers[i] = b.getString("acct" + i);
				this.accountTypes[i] = b.getString("acctTyp" + i);
				// The trim call requires an openBrchNm entry for every index below the count.
				this.branchNames[i] = b.getString("openBrchNm" + i).trim();
			}
		}

		titleText = (TextView) this.findViewById(R.id.inner_account_title);
		hintText = (TextView) this.findViewById(R.id.text_pay_num);
		hintText.setText("选择您要查询的账户");

		if(transferFlag==0){
			titleText.setText("账户查询");
		}else if(transferFlag==3){
			titleText.setText("转账交易查询");
		}

		accountListView = (ListView) this.findViewById(R.id.accountListview);
		accountListView.setAdapter(new InquiryAccountAdapter(this, context));
		accountListView.setOnItemClickListener(new InquiryItemClickListener(this));
	}

	/**
	 * Only delegates to the base class. Nothing of this screen's own is added to outState.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
}
