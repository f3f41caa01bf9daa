/*
 * Shows the details of a completed payment: mobile number, account, the two amount strings and a
 * title, each read from an extra of that name. ChargeOkClickListener handles the button, and the
 * back key closes the screen with result 23.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.bridetor.gz.R;

public class ActivityChargeOK extends ActivityBase {
	private TextView mobileTip;
	private TextView accTip;
	private TextView showAmtTip;
	private TextView payAmtTip;
	private Button okButton;
	private Context context = this;
	TextView titleTip;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.charge_ok);
		okButton = (Button) findViewById(R.id.chargeok_button);
		mobileTip = (TextView) findViewById(R.id.chargeok_mobile);
		accTip = (TextView) findViewById(R.id.chargeok_acct);
		showAmtTip = (TextView) findViewById(R.id.chargeok_show);
		payAmtTip = (TextView) findViewById(R.id.chargeok_pay);
		titleTip = (TextView) findViewById(R.id.charge_ok_title);
		okButton.setOnClickListener(new ChargeOkClickListener(this));
		Bundle bundle = getIntent().getExtras();
		// Without extras the text views keep whatever the layout gives them.
		if (bundle != null) {
			mobileTip.setText(bundle.getString("mobile"));
			accTip.setText(bundle.getString("acct"));
			showAmtTip.setText(bundle.getString("viewShowAmt"));
			payAmtTip.setText(bundle.getString("viewPayAmt"));
			titleTip.setText(bundle.getString("title"));
		}
	}

	/**
	 * Acts only on the first back press and returns result 23 to the caller, as the fail and
	 * timeout screens do; false is returned for every key.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 是否触发按键为back键
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			setResult(23);
			finish();
		}
		return false;
	}
}
