/*
 * Shows the account number passed in extra in_menu_acctnum and offers three actions on it, each
 * reading the number back from the text view at click time. A balance query runs through
 * TaskRunner, and its reply is handled by AccountBalanceCallback. A deal search screen opens with
 * request code 10. The child-account list opens through NavigationHelper. Screens started with
 * request code 10 may return 11, which this activity reacts to in onActivityResult.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.model.listener.AccountListCallback;
import com.bridetor.gz.model.request.BalanceRequest;
import com.bridetor.gz.task.TaskRunner;
import com.bridetor.gz.util.AppUtils;
import com.bridetor.gz.util.NavigationHelper;

/**
 * 账户菜单: the account chosen under 账户查询 (extra in_menu_acctnum), with its balance, its
 * deal search and its sub-accounts.
 */
public class ActivityAccountMenu extends ActivityBase implements View.OnClickListener {
	TextView acctNumText;
	Context context = this;
	/**
	 * One instance is created with the activity and reused for each balance query; it reads
	 * acctNumText and context back from this activity when the reply arrives.
	 */
	AccountListCallback balanceCallback = new AccountBalanceCallback(this);

	@Override
	public void onClick(View v) {
		// Repeated taps are ignored, so a second request or screen is not started.
		if (AppUtils.isDoubleClick())
			return;
		String acct = acctNumText.getText().toString();
		switch (v.getId()) {
		case R.id.acct_menu_bal:
			// The progress dialog opened here is closed by AccountBalanceCallback when the reply
			// comes back.
			AppUtils.showProgress(context);
			BalanceRequest request = new BalanceRequest();
			request.acctNo = acct;
			request.extra = "";
			TaskRunner.getInstance().execute(request, balanceCallback);
			break;
		case R.id.acct_menu_deal:
			Intent intent = new Intent(context, ActivityAccountDealDetailSearch.class);
			intent.putExtra("acct_menu_num", acct);
			startActivityForResult(intent, 10);
			break;
		case R.id.acct_menu_child:
			NavigationHelper.from(context).openChildAccounts(acct);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result 11 is passed up, so ActivityAccountInquiry closes too.
		if (resultCode == 11) {
			setResult(11);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_menu);

		acctNumText = (TextView) findViewById(R.id.acct_menu_num);
		acctNumText.setText(getIntent().getStringExtra("in_menu_acctnum"));

		findViewById(R.id.acct_menu_bal).setOnClickListener(this);
		findViewById(R.id.acct_menu_deal).setOnClickListener(this);
		findViewById(R.id.acct_menu_child).setOnClickListener(this);
	}
}
