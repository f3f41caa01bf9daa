/*
 * Confirmation screen for a phone transfer. onCreate fills read-only views from the launching
 * intent's extras, and when a fax value is present it swaps the SMS code row for the auto row. The
 * confirm button, the checkbox and the callback fields are handler objects that each hold this
 * activity. submitPayment sends the final payment request with seqNb, a check code, the hashed
 * password and an optional payee phone, and ConfirmPayHandler receives the reply. Result codes 11
 * and 16 from a later screen close this one with the same code.
 */
package com.bridetor.gz.ui.phonetrans;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.model.listener.AckCallback;
import com.bridetor.gz.model.listener.PasswordCallback;
import com.bridetor.gz.model.listener.ResponseCallback;
import com.bridetor.gz.model.request.RequestData;
import com.bridetor.gz.task.TaskRunner;
import com.bridetor.gz.ui.ActivityBase;
import com.bridetor.gz.util.AppUtils;

public class ActivityPhoneTransConfirm extends ActivityBase {

	/**
	 * confirm transfer
	 */

	private Button confirmButton;
	TextView payAcctView, recAcctView, recNameView, amountView, recPhoneView,
			feeView, seqNoView;
	EditText payPwdEdit, checkCodeEdit, autoEdit;
	CheckBox autoCheck;
	String memo;
	String savedPayAcct, savedRecAcct, savedRecName, savedAmount, savedFee;

	String payCardAcct;

	boolean hasPhoneTransfer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phone_trans_confirm);

		confirmButton = (Button) findViewById(R.id.inner_confirm_ok);
		payAcctView = (TextView) findViewById(R.id.inner_msg_payacct);
		recAcctView = (TextView) findViewById(R.id.inner_msg_recacct);
		recPhoneView = (TextView) findViewById(R.id.inner_msg_recacct_phone);
		recNameView = (TextView) findViewById(R.id.inner_msg_recnm);
		amountView = (TextView) findViewById(R.id.inner_msg_transamt);
		feeView = (TextView) findViewById(R.id.inner_msg_fee);
		payPwdEdit = (EditText) findViewById(R.id.inner_msg_pass);
		checkCodeEdit = (EditText) findViewById(R.id.inner_msg_yanzheng);
		autoCheck = (CheckBox) findViewById(R.id.inner_Auto);
		autoCheck
				.setOnCheckedChangeListener(new ConfirmAutoCheckListener(this));
		autoEdit = (EditText) (this.findViewById(R.id.inner_msg_auto));

		seqNoView = (TextView) findViewById(R.id.seqNosix);

		confirmButton.setOnClickListener(new ConfirmClickListener(this));

		// No extras key is checked for null before use; a missing or non-numeric transAmt makes
		// Double.valueOf throw.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			payCardAcct = extras.getString("payCardAcctNb");
			payAcctView.setText(AppUtils.maskAccountNumber(payCardAcct));
			recAcctView.setText(extras.getString("rcvAcct"));
			recPhoneView.setText(extras.getString("inner_msg_recacct_phone"));
			recNameView.setText(extras.getString("rcvCustNm"));
			// transAmt is parsed and turned back into a string before formatting, so "100" reaches
			// formatAmount as "100.0". The debug lines log the raw value and formatAmount applied
			// to it directly.
			amountView
					.setText(AppUtils.formatAmount(
							Double.valueOf(extras.getString("transAmt"))
									.toString())
							+ "元");
			AppUtils.logDebug("transAmt = " + extras.getString("transAmt"));
			AppUtils.logDebug("getFormat = "
					+ AppUtils.formatAmount(extras.getString("transAmt")));
			feeView.setText(AppUtils.formatAmount(extras.getString("fee"))
					+ "元");
			memo = extras.getString("memo");
			seqNb = extras.getString("seqNb");
			faxNumber = extras.getString("fax");
			// A non-empty fax value selects the auto path. seqNb must then have at least six
			// characters, or substring throws; for example "ABC123456789" shows "456789". The SMS
			// row is hidden and the auto row is shown.
			if (!AppUtils.isEmpty(faxNumber)) {
				// show the last six digits of the sequence number
				seqNoView.setText(seqNb.substring(seqNb.length() - 6,
						seqNb.length()));
				LinearLayout loutAuto = (LinearLayout) this
						.findViewById(R.id.RelativeLayoutauto);
				LinearLayout loutSms = (LinearLayout) this
						.findViewById(R.id.LinearLayoutsms);
				loutSms.setVisibility(View.GONE);
				loutAuto.setVisibility(View.VISIBLE);
			}
			isSavePayee = extras.getString("isSavePyeAcct");
		} else {
			// Without extras, the views show the saved* fields that onSaveInstanceState copied
			// from the displayed text; until that has run they are null.
			payAcctView.setText(savedPayAcct);
			recAcctView.setText(savedRecAcct);
			recNameView.setText(savedRecName);
			amountView.setText(savedAmount);
			feeView.setText(savedFee);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Copies the displayed text into instance fields only; nothing extra is written to
		// outState.
		savedPayAcct = payAcctView.getText().toString();
		savedRecAcct = recAcctView.getText().toString();
		savedRecName = recNameView.getText().toString();
		savedAmount = amountView.getText().toString();
		savedFee = feeView.getText().toString();
	}

	private String isSavePayee;
	String seqNb;
	/**
	 * Field initializers run at construction, so context and the handlers below already hold this
	 * activity before onCreate runs.
	 */
	Context context = this;

	ResponseCallback payListener = new ConfirmPayHandler(this);

	AckCallback ackListener = new ConfirmAckHandler(this);

	String faxNumber;
	String lastCheckCode;

	PasswordCallback pwdListener = new ConfirmPasswordHandler(this);

	/**
	 * Shows a non-cancelable progress dialog, then runs the request on the shared TaskRunner with
	 * payListener as the callback.
	 */
	public final void submitPayment(String pwd) {

		AppUtils.showProgressNotCancelable(context);

		// checkCode comes from the typed SMS field when faxNumber is empty, and from lastCheckCode
		// otherwise. The password is sent only after AppUtils.sha1Hex. bPhoneNumber is the payee
		// phone when hasPhoneTransfer is true, and empty otherwise.
		String[][] payRequestInfo = new String[][] {
				{ "serviceType", "MBS1000320" }, { "seqNb", seqNb },
				{ "checkCode",
						AppUtils.isEmpty(faxNumber) ? checkCodeEdit
								.getText().toString() : lastCheckCode },
				{ "payPwd", AppUtils.sha1Hex(pwd) },
				{
						"bPhoneNumber",
						hasPhoneTransfer ? recPhoneView.getText()
								.toString() : "" } };

		RequestData payRequest = new RequestData(payRequestInfo);

		TaskRunner.getInstance().execute(payRequest, payListener);

	}

	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Codes 11 and 16 are passed on to this screen's caller and the screen closes, so a stack
		// of screens unwinds with one code. Other codes are ignored.
		if (resultCode == 11) {
			setResult(11);
			finish();
		} else if (resultCode == 16) {
			setResult(16);
			finish();
		}
	}
}
