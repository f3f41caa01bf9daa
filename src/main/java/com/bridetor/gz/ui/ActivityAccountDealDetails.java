/*
 * Shows the details of one transaction, all taken from intent extras. It fills the paying account,
 * date, amount, post-transaction balance, summary and memo. The amount is coloured by the sign of
 * its raw string. The counterparty account and name rows, with their divider views, are filled
 * only when a counterparty account is present and are otherwise hidden.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.util.AppUtils;

/**
 * 交易详情界面
 *
 */
public class ActivityAccountDealDetails extends ActivityBase
{
	private TextView payAcctText;
	private TextView dateText;
	private TextView amountText;
	private TextView balText;
	private TextView oppoAcctText;
	private TextView oppoAcctNameText;
	private TextView summaryText;
	private TextView memoText;

	private Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_deal_details);

		payAcctText = (TextView) this.findViewById(R.id.inner_ok_payacct);
		dateText = (TextView) this.findViewById(R.id.inner_ok_date);
		amountText = (TextView) this.findViewById(R.id.inner_ok_transamt);
		balText = (TextView) this.findViewById(R.id.inner_ok_bal);
		oppoAcctText = (TextView) this.findViewById(R.id.inner_ok_acctdui);
		oppoAcctNameText = (TextView) this.findViewById(R.id.inner_ok_acctname);
		summaryText = (TextView) this.findViewById(R.id.inner_ok_zhai);
		memoText = (TextView) this.findViewById(R.id.inner_ok_memo);

		Bundle b = this.getIntent().getExtras();
		if(b!=null){
			payAcctText.setText(b.getString("mAcct"));
			// tranDt arrives in compact form and is converted to dashed form for display.
			dateText.setText(AppUtils.toDashedDate(b.getString("tranDt")));
			balText.setText(AppUtils.formatAmount(b.getString("bal"))+"元");//交易后余额
			summaryText.setText(b.getString("remark"));
			memoText.setText(b.getString("memo"));

			// Whenever extras are sent they must include debitAmt, because it is read without a
			// check. For example "-12.50" turns the amount green and "12.50" turns it red.
			if(b.getString("debitAmt").startsWith("-")){
				amountText.setTextColor(Color.GREEN);
			}else{
				amountText.setTextColor(Color.RED);
			}
			amountText.setText(AppUtils.formatAmount(b.getString("debitAmt"))+"元");
		}

		View oppoAcctView  = this.findViewById(R.id.inner_ok_acctduiView);//对方帐号分割线
		View oppoAcctNameView = this.findViewById(R.id.inner_ok_acctnameView);//对方户名分割线
		RelativeLayout oppoAcctLayout = (RelativeLayout)this.findViewById(R.id.inner_ok_acctduilayout);//对方帐号布局
		RelativeLayout oppoAcctNameLayout = (RelativeLayout)this.findViewById(R.id.inner_ok_acctnamelayout);//对方户名布局
		// Testing b for null first keeps the extras from being read when there are none. All four
		// views, both dividers and both rows, are hidden together so that no separator is left
		// standing alone.
		if(b == null || AppUtils.isEmpty(b.getString("oppoAcct"))){
			oppoAcctView.setVisibility(View.GONE);
			oppoAcctNameView.setVisibility(View.GONE);
			oppoAcctLayout.setVisibility(View.GONE);
			oppoAcctNameLayout.setVisibility(View.GONE);
		}else{
			oppoAcctText.setText(b.getString("oppoAcct"));
			oppoAcctNameText.setText(b.getString("oppoAcctNm"));
		}

	}//end of onCreate

}
