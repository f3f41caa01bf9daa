/*
 * Shows the values from ActivityFinancialCurrentpartial and submits them with a payment password.
 * onCreate fills the views from the intent extras. confirmPartial puts the hashed password, both
 * accounts, the amount and the remark into a PartialRequest and sends it through TaskRunner to
 * submitCallback. Result 11 is passed back up and this screen finishes.
 */
package com.bridetor.gz.ui.inner_outer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.model.listener.SubmitCallback;
import com.bridetor.gz.model.request.PartialRequest;
import com.bridetor.gz.task.TaskRunner;
import com.bridetor.gz.ui.ActivityBase;
import com.bridetor.gz.util.AppUtils;
import com.bridetor.gz.util.FinishCallback;

public class ActivityFinancialCurrentpartialCheck extends ActivityBase {

	Context context = this;
	TextView payAcctView, acctView, amountView, remarkView;
	EditText passwordInput;
	private Button confirmButton;
	/**
	 * Both callbacks receive this activity to act on the screen when replies arrive.
	 */
	SubmitCallback submitCallback = new PartialCheckSubmitCallback(
			this);
	FinishCallback pageCallback = new PartialCheckResultCallback(
			this);
	/**
	 * payAcct and transAmt are assigned only in onSaveInstanceState, and the no-extras branch of
	 * onCreate reads them.
	 */
	String payAcct, transAmt, remark;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.financial_current_partial_confirm);
		confirmButton = (Button) findViewById(R.id.inner_confirm_ok);
		payAcctView = (TextView) findViewById(R.id.inner_msg_payacct);
		amountView = (TextView) findViewById(R.id.inner_msg_transamt);
		remarkView = (TextView) findViewById(R.id.inner_beizhu);
		passwordInput = (EditText) findViewById(R.id.inner_msg_pass);
		acctView = (TextView) findViewById(R.id.inner_acct);
		confirmButton.setOnClickListener(new PartialCheckConfirmListener(
				this));
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			payAcctView.setText(bundle.getString("payCardAcctNb"));
			// The amount is parsed to a Double and then formatted, so "50" is shown as the
			// formatted "50.0" followed by "元".
			amountView.setText(AppUtils.formatAmount(
					Double.valueOf(bundle.getString("transAmt")).toString())
					+ "元");
			AppUtils.logDebug("transAmt = " + bundle.getString("transAmt"));
			AppUtils.logDebug("getFormat = "
					+ AppUtils.formatAmount(bundle.getString("transAmt")));
			remark = bundle.getString("beizhu");
			remarkView.setText(remark);
			System.out
					.println("11111111111111111111111111111111111111"
							+ bundle.getString("inneracct"));
			// The second account comes from "inneracct" and is sent later as request.acct.
			acctView.setText(bundle.getString("inneracct"));
		} else {
			payAcctView.setText(payAcct);
			amountView.setText(transAmt);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {

			setResult(11);

			this.finish();
		}

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The current view text is copied into the fields when state is saved.
		payAcct = payAcctView.getText().toString();
		transAmt = amountView.getText().toString();
	}

	/**
	 * 确认支付
	 * 
	 * @param password
	 *            transPwd
	 */
	public final void confirmPartial(String password) {
		// The progress indicator here cannot be cancelled, so the user cannot dismiss it while the
		// payment request runs.
		AppUtils.showProgressNotCancelable(context);
		PartialRequest request = new PartialRequest();
		// Only the SHA-1 hex digest of the password is sent.
		request.payPassword = AppUtils.sha1Hex(password);
		request.payAcct = payAcctView.getText().toString();
		request.acct = acctView.getText().toString();
		// The amount is read again from the intent extras rather than the view, because the view
		// holds formatted text with "元". This needs the extras to be present.
		request.transAmt = AppUtils.formatAmountPlain(getIntent().getExtras().getString("transAmt"));
		request.memo = remark;
		// The static TaskRunner.mode is set to 1 before sending, as on the notify check screen.
		TaskRunner.mode = 1;
		TaskRunner.getInstance().execute(request, submitCallback);
	}
}
