/*
 * Shows the notice-deposit order passed from ActivityFinancialCurrentNotify and submits it with a
 * payment password. onCreate copies the intent extras into fields and views. confirmPayment builds
 * a ten-pair request from those fields and the password and sends it through TaskRunner to
 * submitCallback. Result 11 from later screens is passed back up and this screen finishes.
 */
package com.bridetor.gz.ui.inner_outer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.model.listener.ResponseCallback;
import com.bridetor.gz.model.request.RequestData;
import com.bridetor.gz.task.TaskRunner;
import com.bridetor.gz.ui.ActivityBase;
import com.bridetor.gz.util.AppUtils;

/**
 * 存款-通知存款
 */
public class ActivityFinancialCurrentNotifyCheck extends ActivityBase {


	Context context = this;
	TextView payAcctView, toAcctView, amountView, periodView, remarkView;
	EditText passwordInput;
	private Button confirmButton;
	/**
	 * These fields are filled from the extras in onCreate and read again by confirmPayment.
	 * Without extras they stay null.
	 */
	String payAcct, transAmt, memo, savePeriod, savePeriodSubmit;
	private String autoSaveFlg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.financial_current_notify_confirm);
		confirmButton = (Button) findViewById(R.id.inner_confirm_ok);
		payAcctView = (TextView) findViewById(R.id.inner_msg_payacct);
		toAcctView = (TextView) findViewById(R.id.inner_msg_toacct);
		amountView = (TextView) findViewById(R.id.inner_msg_transamt);
		periodView = (TextView) findViewById(R.id.inner_msg_period);
		remarkView = (TextView) findViewById(R.id.inner_beizhu);
		passwordInput = (EditText) findViewById(R.id.inner_msg_pass);
		// For isMember6100 sessions the title text is replaced.
		if(app.sessionCache.isMember6100){
			TextView title=(TextView) findViewById(R.id.notifymtitle);
			title.setText("活期转周周乐");
		}
		// The same sessions also hide the period view and its layout, in line with the fixed "Z7"
		// code chosen on the previous screen.
		if (app.sessionCache.isMember6100) {
			View cunqiView = findViewById(R.id.cunqiview);
			RelativeLayout cunqiNotifyLayout = (RelativeLayout) findViewById(R.id.cunqiNotify);
			cunqiView.setVisibility(View.GONE);
			cunqiNotifyLayout.setVisibility(View.GONE);

		}

		confirmButton.setOnClickListener(new ConfirmClickListener(this));
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {

			payAcct = bundle.getString("payCardAcctNb");
			transAmt = bundle.getString("transAmt");
			savePeriod = bundle.getString("SavePeriod");
			savePeriodSubmit = bundle.getString("SavePeriodSubmit");
			autoSaveFlg = bundle.getString("autoSaveFlg");
			payAcctView.setText(payAcct);
			AppUtils.logDebug("transAmt = " + bundle.getString("transAmt"));
			AppUtils.logDebug("getFormat = "
					+ AppUtils.formatAmount(bundle.getString("transAmt")));
			// The amount is parsed to a Double before formatting, so "100" becomes "100.0" and
			// then gets "元" appended. Non-numeric text throws NumberFormatException here.
			amountView.setText(AppUtils.formatAmount(
					Double.valueOf(transAmt).toString())
					+ "元");
			periodView.setText(savePeriod);
			memo = bundle.getString("beizhu");
			remarkView.setText(memo);

		} else {
			// Without extras these fields were never assigned, so their initial values are shown.
			payAcctView.setText(payAcct);
			amountView.setText(transAmt);
		}
		// The receiving account shown is the same number as the paying account.
		toAcctView.setText(payAcct);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result 11 is forwarded so that the whole chain of screens closes.
		if (resultCode == 11) {

			setResult(11);

			this.finish();
		}

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/**
	 * 支付交易 返回
	 */
	ResponseCallback submitCallback = new CheckResponseCallback(this);

	/**
     * 支付交易
     */
    public final void confirmPayment(String paymentPassword) {

	    // This is ten key/value rows, one per request parameter, in the layout RequestData takes.
	    String paramsArr[][]=new String[10][2];
        paramsArr[0][0]="serviceType";
		paramsArr[0][1] = "MBS3000110";
		paramsArr[1][0]="pyrAcctNb";
        // The pay account comes from the view that onCreate filled from the extras.
        paramsArr[1][1] = payAcctView.getText().toString();
        paramsArr[2][0]="transAmt";
        // As on display, the amount is parsed to a Double first and then formatted without
        // decoration for sending.
        paramsArr[2][1] = AppUtils.formatAmountPlain(Double.valueOf(transAmt).toString());
        paramsArr[3][0]="savePeriod";
        paramsArr[3][1] = savePeriodSubmit;
        paramsArr[4][0]="ok";
        paramsArr[4][1] = "";
        paramsArr[5][0]="memo";
        paramsArr[5][1] = memo;
        paramsArr[6][0]="payPwd";
        // Only the SHA-1 hex digest of the password goes into the request.
        paramsArr[6][1] = AppUtils.sha1Hex(paymentPassword);
        paramsArr[7][0]="currencyTyp";
        paramsArr[7][1] = "CNY";
        paramsArr[8][0]="acctTyp";
        paramsArr[8][1] ="004";
        paramsArr[9][0]="autoSaveFlg";
        paramsArr[9][1] =autoSaveFlg;

        AppUtils.showProgress(context);

        RequestData requestData=new RequestData(paramsArr);
        // TaskRunner.mode is a static field set to 1 before execute, and it keeps that value for
        // later requests.
        TaskRunner.mode=1;
        TaskRunner.getInstance().execute(requestData, submitCallback);


    }
}
