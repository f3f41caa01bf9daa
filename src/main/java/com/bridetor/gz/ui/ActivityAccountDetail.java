/*
 * Shows an account balance result: account number, status, total balance and available balance.
 * The values come from intent extras. Without extras it falls back to static copies that
 * onSaveInstanceState writes from the labels, so they persist for the life of the process. The
 * available balance is coloured by the sign of the raw "bal" extra, and the status is coloured by
 * whether it reads "正常".
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.util.AppUtils;

/**
 * 账户余额查询结果
 *
 */
public class ActivityAccountDetail extends ActivityBase {

	TextView acctNumText;
	TextView statusText;
	TextView totalText;
	TextView usableText;

	/**
	 * Static, so these copies are shared by every instance. They hold the last label texts saved
	 * by onSaveInstanceState.
	 */
	static String savedAcctNum = "";
	static String savedStatus = "正常";
	static String savedTotal = "0";
	static String savedUsable = "0";

	private Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_in_bal);

		this.acctNumText = (TextView) findViewById(R.id.in_bal_num);
		acctNumText.setTextColor(Color.BLACK);

		this.usableText = (TextView) findViewById(R.id.in_bal_use);
		this.totalText = (TextView) findViewById(R.id.in_bal_total);
		this.totalText.setTextColor(Color.BLACK);
		this.statusText = (TextView) this.findViewById(R.id.in_bal_stt);

		Bundle b = this.getIntent().getExtras();
		if (b != null) {
			// The raw amount goes through padDecimal and then formatAmount before the "元" suffix
			// is added.
			String balance = AppUtils.formatAmount(AppUtils.padDecimal(b.getString("bal")));
			String available = AppUtils.formatAmount(AppUtils.padDecimal(b.getString("avlBal")));

			acctNumText.setText(b.getString("balAcct"));
			statusText.setText(b.getString("acctSt"));
			this.totalText.setText(balance + "元");
			this.usableText.setText(available + "元");
		} else {
			// These are whole label texts saved earlier, so they already carry any suffix the
			// labels showed.
			acctNumText.setText(this.savedAcctNum);
			statusText.setText(this.savedStatus);
			totalText.setText(this.savedTotal);
			usableText.setText(this.savedUsable);
		}



		String status = statusText.getText().toString();//状态
		// Short-circuit evaluation means that when b is null the balance is never parsed. The
		// colour follows "bal", not "avlBal". For example, "-5.00" turns the available label red.
		if(b == null || Float.parseFloat(b.getString("bal"))>=0){//判断余额为负，文字变红。
			usableText.setTextColor(Color.parseColor("#2ca77b"));
		}else{
			usableText.setTextColor(Color.RED);
		}

		//判断账户状态文字的颜色
		if(status.equals("正常")){
			statusText.setTextColor(Color.parseColor("#2ca77b"));
		}else{
			statusText.setTextColor(Color.RED);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {

		super.onSaveInstanceState(outState);
		// The texts are kept in static fields rather than in outState.
		this.savedAcctNum = this.acctNumText.getText().toString();
		this.savedStatus = this.statusText.getText().toString();
		this.savedTotal = this.totalText.getText().toString();
		this.savedUsable = this.usableText.getText().toString();
	}

}
