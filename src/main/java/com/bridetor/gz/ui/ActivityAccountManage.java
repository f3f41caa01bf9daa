/*
 * Shows the account list for account management. The list is built from indexed extras into
 * parallel arrays that ManageAccountAdapter is created over. A child returning result code 13
 * supplies a fresh list in its data, and the arrays are then rebuilt and a new adapter is
 * installed. Result code 11 is passed up to the caller and closes this screen. Item clicks and the
 * add button go to listeners built over this activity.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.model.AccountInfo;

/**
 * 帐号管理 账户列表
 *
 */
public class ActivityAccountManage extends ActivityBase {

	ListView accountListView;
	TextView numText;
	TextView typeText;
	TextView orgText;
	Button addButton;

	Context context = this;

	AccountInfo[] accounts = null;
	String[] accountNumbers = null;
	String[] accountTypes = null;
	String[] branchNames = null;
	int accountCount = 0;
	/**
	 * Refers to this activity, the same as context. The adapter created in onCreate uses this
	 * field.
	 */
	Context adapterContext = this;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == 11){
			ActivityAccountManage.this.setResult(11);
			ActivityAccountManage.this.finish();
		}else if(resultCode == 13){
			// For result code 13 the returned Intent must be non-null, because it is read without
			// a check.
			Bundle b = data.getExtras();
			if(b!=null){
				this.accountCount = b.getInt("length");
				this.accounts = new AccountInfo[accountCount];
				this.accountNumbers = new String[accountCount];
				this.accountTypes = new String[accountCount];
				this.branchNames = new String[accountCount];

				// 填充账户信息
				for (int i = 0; i < this.accountCount; i++) {
					this.accountNumbers[i] = b.getString("acct" + i);
					this.accountTypes[i] = b.getString("acctTyp" + i);
					// Branch names are trimmed on this path, while the onCreate path stores them
					// as received.
					this.branchNames[i] = b.getString("openBrchNm" + i).trim();
				}

			}
			// A new adapter is built over the rebuilt arrays, and installing it with setAdapter
			// makes the list redraw.
			ManageAccountAdapter mAccountAdapter = new ManageAccountAdapter(this,context);
			//通知listView刷新数据
			mAccountAdapter.notifyDataSetChanged();
			accountListView.setAdapter(mAccountAdapter);//刷新列表中的数据显示
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_inquiry_list);

		accountListView = (ListView) this.findViewById(R.id.acctMagList);
		addButton = (Button) findViewById(R.id.acct_mag_add);

		Bundle b = this.getIntent().getExtras();// 获取原Activity给予的数据
		if(b!=null){
			// 根据length构造账户信息
			this.accountCount = b.getInt("length");

			this.accounts = new AccountInfo[accountCount];
			this.accountNumbers = new String[accountCount];
			this.accountTypes = new String[accountCount];
			this.branchNames = new String[accountCount];

			// 填充账户信息
			for (int i = 0; i < this.accountCount; i++) {
				this.accountNumbers[i] = b.getString("acct" + i);
				this.accountTypes[i] = b.getString("acctTyp" + i);
				// Unlike the refresh path, a missing branch name is stored as received here rather
				// than trimmed.
				this.branchNames[i] = b.getString("openBrchNm" + i);
			}
		}
		accountListView.setAdapter(new ManageAccountAdapter(this, adapterContext));
		accountListView.setOnItemClickListener(new ManageItemClickListener(this));
		addButton.setOnClickListener(new AddAccountClickListener(this));

	}

}
