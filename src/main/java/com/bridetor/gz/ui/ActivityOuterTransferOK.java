/*
 * Shows the result of a cross-bank transfer: the pay and payee accounts, payee name, bank, amount,
 * fee and a title message. All values come from the launching intent's extras. The amount and the
 * fee are passed through AppUtils.padDecimal before display. The header reads 跨行快汇 or 跨行转账
 * depending on the "superbank" flag.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.util.AppUtils;

public class ActivityOuterTransferOK extends ActivityBase{

	TextView payNumView;
	TextView gatherNumView;
	TextView gatherNameView;
	TextView moneyView;
	
	TextView feeView;
	TextView gatherOrgView;
	
	TextView titleView;
	
	boolean superBank;
	
	Button confirmButton;
	private Context context = this;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.outer_transfer_ok);
		
		confirmButton=(Button)findViewById(R.id.out_transfer_confirm_ok);
		
		payNumView = (TextView) findViewById(R.id.transfer_out_ok_pay_num_text);
		gatherNumView = (TextView) findViewById(R.id.transfer_out_ok_gather_num_text);
		moneyView = (TextView) findViewById(R.id.transfer_out_ok_money);
		
		gatherNameView = (TextView) findViewById(R.id.transfer_out_ok_gather_name_text);
		feeView = (TextView) findViewById(R.id.transfer_out_ok_pound);
		gatherOrgView=(TextView)findViewById(R.id.transfer_out_ok_gather_org_text);
		
		//页面提示语
		titleView=(TextView)findViewById(R.id.outer_ok_title);
		
		confirmButton.setOnClickListener(new ConfirmClickListener(this));
		
		Bundle extras = getIntent().getExtras();
		
		// getExtras() is used without a null check, so this screen must be started with extras or
		// it throws here.
		superBank = extras.getBoolean("superbank", false);
		
		payNumView.setText(extras.getString("payCardAcctNb"));//付款人账号
		
		titleView.setText(extras.getString("okTitle"));
		
		gatherNumView.setText(extras.getString("rcvAcct"));//收款人账号
		
		String amt = extras.getString("transAmt");
		// padDecimal is applied to both the amount and the fee, so they are formatted the same
		// way.
		moneyView.setText(AppUtils.padDecimal(amt));//转账金额
		gatherNameView.setText(extras.getString("rcvCustNm"));//收款人姓名  收款方
		String fee = extras.getString("fee");
		feeView.setText(AppUtils.padDecimal(fee));//手续费
		gatherOrgView.setText(extras.getString("rcvOrg"));//收款账户支行
		
		TextView title = (TextView) findViewById(R.id.title);
		// The "superbank" flag read above picks the header, matching the title choice on the entry
		// screen.
		if (superBank) {
			//如果是超级网银
			title.setText("跨行快汇");
		}else{
			//如果是快捷渠道转账
			title.setText("跨行转账");
		}
	}
}
