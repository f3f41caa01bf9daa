/*
 * Final confirmation of a cross-bank transfer. It shows the details passed in as extras and
 * collects the password and SMS code. The request sent depends on the session channel and
 * superBank. Channel 1, or channel 0 with superBank, sends a ConfirmTransferRequest. Every other
 * case sends a QuickTransferRequest. Both replies go to transferCallback, and result codes 11 and
 * 16 from later screens are passed upward.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirira.LPTextField;
import com.bridetor.gz.R;
import com.bridetor.gz.model.listener.SmsCallback;
import com.bridetor.gz.model.listener.TransferCallback;
import com.bridetor.gz.model.request.ConfirmTransferRequest;
import com.bridetor.gz.model.request.QuickTransferRequest;
import com.bridetor.gz.task.TaskRunner;
import com.bridetor.gz.util.AppUtils;

public class ActivityOuterConfirm extends ActivityBase {
	TextView payAcctText, recvAcctText, recvNameText, recvOrgText, amountText,
	feeText, smsIdText;
	EditText smsCodeEdit;
	EditText mobileEdit;
	CheckBox smsCheckBox;
	LPTextField passField;
	String memo, receiverBank, seqNo;
	/**
	 * Read from the "isSavePyeAcct" extra.
	 */
	private String  savePayeeFlag;
	/**
	 * When true, the typed mobile number goes into the quick transfer request; otherwise it is
	 * sent empty.
	 */
	boolean useSmsMobile;
	boolean superBank;
	View smsIdView;
	RelativeLayout smsIdRelate;
	RelativeLayout mobileRelate;
	
	private Button okButton;

	Context context = this;
	TransferCallback transferCallback = new OuterConfirmTransferListener(this);
	SmsCallback smsCallback = new OuterConfirmSmsListener(this);

	/**
	 * Only submitWithCode calls this, for channel 1 or for channel 0 with superBank. So
	 * confirmType "0" marks channel 1, and "1" marks the channel 0 superBank case. The password is
	 * sent only as its SHA-1 hex.
	 */
	private void submitDirect(String password) {
		final ConfirmTransferRequest confirmRequest = new ConfirmTransferRequest();
		confirmRequest.seqNb = seqNo;
		confirmRequest.verifyCode = smsCodeEdit.getText().toString();
		confirmRequest.password = AppUtils.sha1Hex(password);

		if (app.sessionCache.channel == 1) {
			confirmRequest.confirmType = "0";
		} else
			confirmRequest.confirmType = "1";
		TaskRunner.getInstance().execute(confirmRequest, transferCallback);
	}

	/**
	 * The progress dialog cannot be cancelled, so the user cannot leave while the request runs.
	 * For example, channel 0 with superBank false, or any channel other than 0 and 1, takes the
	 * quick transfer branch.
	 */
	final void submitWithCode(final String password) {

		AppUtils.showProgressNotCancelable(this);

		if (app.sessionCache.channel == 1) {
			submitDirect(password);
		} else if (app.sessionCache.channel == 0 && superBank) {
			submitDirect(password);
		} else {
			final QuickTransferRequest quickRequest = new QuickTransferRequest();

			quickRequest.seqNb = seqNo;
			quickRequest.verifyCode = smsCodeEdit.getText().toString();
			quickRequest.password = AppUtils.sha1Hex(password);
			quickRequest.mobile = useSmsMobile ? mobileEdit.getText().toString()
					: "";
			TaskRunner.getInstance().execute(quickRequest, transferCallback);
		}
	}

	

	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// Codes 11 and 16 are each set as this activity's own result before it closes, so the
		// caller receives the same code.
		if (resultCode == 11) {
			setResult(11);
			this.finish();
		} else if (resultCode == 16) {
			setResult(16);
			this.finish();

		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.outer_confirm);
		okButton = (Button) findViewById(R.id.outer_confirm_ok);
		
		passField = (LPTextField) findViewById(R.id.outer_msg_pass);
		payAcctText = (TextView) findViewById(R.id.outer_msg_payacct);
		recvAcctText = (TextView) findViewById(R.id.outer_msg_recacct);
		recvNameText = (TextView) findViewById(R.id.outer_msg_recnm);
		recvOrgText = (TextView) findViewById(R.id.outer_msg_recorg);
		amountText = (TextView) findViewById(R.id.outer_msg_transamt);
		feeText = (TextView) findViewById(R.id.outer_msg_fee);
		smsCodeEdit = (EditText) findViewById(R.id.outer_msg_yanzheng);
		smsCheckBox = (CheckBox) findViewById(R.id.inner_sms);
		mobileRelate = (RelativeLayout) findViewById(R.id.mobile_relate);
		mobileEdit = (EditText) findViewById(R.id.inner_msg_mobile);
		

		// Member code "6400" makes the SMS checkbox visible; otherwise it keeps its layout
		// visibility.
		if (app.sessionCache.sndMbrCd.equals("6400")) {
			smsCheckBox.setVisibility(View.VISIBLE);
			
		}

		final Bundle bundle = getIntent().getExtras();
		if (bundle != null) {

			superBank = bundle.getBoolean("superbank");

			payAcctText.setText(bundle.getString("payCardAcctNb"));
			recvAcctText.setText(bundle.getString("rcvAcct"));
			recvNameText.setText(bundle.getString("rcvCustNm"));
			// The amount goes through Double.valueOf and toString before formatting, so "100"
			// becomes "100.0". A missing or non-numeric amount throws.
			amountText.setText(AppUtils.formatAmount(Double.valueOf(
					bundle.getString("transAmt")).toString()) + "元");
			AppUtils.logDebug("transAmt = " + bundle.getString("transAmt"));
			AppUtils.logDebug("getFormat = " + AppUtils.formatAmount(bundle.getString("transAmt")));
			recvOrgText.setText(bundle.getString("orgNm"));
			memo = bundle.getString("memo");
			savePayeeFlag = bundle.getString("isSavePyeAcct");
		    receiverBank = bundle.getString("rcvAcctSvcr");
			// The fee is trimmed before formatting; a missing fee throws.
			feeText.setText( AppUtils.formatAmount(bundle.getString("fee").trim()) + "元");
			seqNo = bundle.getString("seqNb");
		}

		// The SMS id row is shown only for member code "6400", with its text taken from the
		// "smsid" extra.
		if (app.sessionCache.sndMbrCd.equals("6400")) {
			smsIdView = this.findViewById(R.id.smsid_view);
			smsIdRelate =  (RelativeLayout) findViewById(R.id.smsid_relate);
			smsIdText = (TextView) findViewById(R.id.inner_msg_id);
			smsIdView.setVisibility(View.VISIBLE);
			smsIdRelate.setVisibility(View.VISIBLE);
			smsIdText.setText(bundle.getString("smsid"));
		}

		smsCheckBox.setOnCheckedChangeListener(new OuterConfirmCheckListener(this));
		
		okButton.setOnClickListener(new OuterConfirmSubmitListener(this));
		
		final TextView titleText = (TextView) findViewById(R.id.title);
		// superBank selects the title only here; the request choice is made in submitWithCode.
		if (superBank) {
			titleText.setText("跨行快汇");
		} else {
			titleText.setText("跨行转账");
		}
	}
}
