/*
 * Collects a pay account, a second account number, an amount and a remark, and passes them to
 * ActivityFinancialCurrentpartialCheck. The row and button listeners each receive this activity.
 * goToConfirm starts the check screen with request code 1234. Result 11 is passed back up and this
 * screen finishes. Result 1333 sets a new pay account and resets the balance prompt when the
 * account changed.
 */
package com.bridetor.gz.ui.inner_outer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.model.listener.AccountCallback;
import com.bridetor.gz.model.listener.AccountListCallback;
import com.bridetor.gz.ui.ActivityBase;

public class ActivityFinancialCurrentpartial extends ActivityBase {

	/**
	 * These fields are static, so they are shared by all instances and remain after the screen
	 * closes.
	 */
	static String lastPayAcct = "请选择付款账户", acct = "";
	static String balance = "进行余额查询", status = "";
	static String acctName = "", acctType = "";
	static boolean balanceQueried = false;
	private LayoutInflater inflater;
	Context context = this;
	TextView payAcctView, partialAcctView, balanceView, amountView,
			remarkView;

	TableRow accountRow, balanceRow, outAcctRow;
	private Button confirmButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.financial_current_partial);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		accountRow = (TableRow) findViewById(R.id.tablerow_num);
		outAcctRow = (TableRow) findViewById(R.id.tablerow_num_out);
		balanceRow = (TableRow) findViewById(R.id.tablerow_bal);
		balanceView = (TextView) findViewById(R.id.inner_remain);
		payAcctView = (TextView) findViewById(R.id.inner_pay_num);
		partialAcctView = (TextView) findViewById(R.id.inner_partial_num);
		amountView = (TextView) findViewById(R.id.inner_transfer_money);
		confirmButton = (Button) findViewById(R.id.inner_confirm_next_button);
		remarkView = (TextView) findViewById(R.id.inner_save_beizhu);
		// Each listener is given this activity so it can use the screen's views and methods.
		confirmButton.setOnClickListener(new PartialConfirmListener(this));
		balanceRow.setOnClickListener(new PartialRowListener(this));
		accountRow.setOnClickListener(new PartialBalanceRowListener(this));
		outAcctRow.setOnClickListener(new PartialOutAcctRowListener(this));
	}

	AccountListCallback queryCallback = new PartialQueryCallback(this);

	AccountCallback statusCallback = new PartialStatusCallback(this);// 状态查询

	/**
	 * 进入确认页面
	 */
	public final void goToConfirm() {
		// All values are taken from the views as displayed, with no checks here.
		String payCardAcctNb = payAcctView.getText().toString();// 付款账号
		String acctinnercunqiNb = partialAcctView.getText().toString();
		String transAmt = amountView.getText().toString();
		String beizhu = remarkView.getText().toString();
		Bundle bundle = new Bundle();
		bundle.putString("payCardAcctNb", payCardAcctNb);
		// The second account goes under "inneracct", which the check screen shows in its acctView.
		bundle.putString("inneracct", acctinnercunqiNb);
		bundle.putString("transAmt", transAmt);
		// A null remark becomes an empty string.
		bundle.putString("beizhu", beizhu == null ? "" : beizhu);
		Intent intent = new Intent();
		intent.setClass(context, ActivityFinancialCurrentpartialCheck.class);
		intent.putExtras(bundle);
		// Only the result code is looked at on return.
		startActivityForResult(intent, 1234);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result 11 is forwarded so that earlier screens also close.
		if (resultCode == 11) {

			setResult(11);

			this.finish();
		} else if (resultCode == 1333) {
			// Result 1333 carries the chosen account under "search_acct".
			Bundle bundle = data.getExtras();
			if (bundle != null) {
				lastPayAcct = payAcctView.getText().toString();
				payAcctView.setText(bundle.getString("search_acct"));
				// The balance text goes back to the grey prompt only when the account differs from
				// the previous one.
				if (!lastPayAcct.equals(bundle.getString("search_acct"))) {
					payAcctView.setTextColor(Color.BLACK);
					balance = "进行余额查询";
					balanceView.setTextColor(0xffCFCFCF);
					balanceView.setText(balance);
				}
			}
		}

	}
}
