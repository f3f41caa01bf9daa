/*
 * Confirmation screen for a phone transfer that also shows a QR image built from validateStr and
 * seqNb. onCreate fills the views from the intent extras, renders the image, and sends an
 * MBS1000040 request that ScanServiceHandler handles. submitPayment sends the payment request with
 * the typed check code, the hashed password and, when autoChecked is true, the payee phone.
 * requestScanCode sends MBS1100020 for the same seqNb. The back key dismisses progress, cancels
 * TaskRunner work and closes the screen, and result codes 11 and 16 also close it with the same
 * code.
 */
package com.bridetor.gz.ui.phonetrans;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.bridetor.gz.util.ServiceButtonBinder;

public class ActivityPhoneTransConfirmScan extends ActivityBase {

	LinearLayout loadingBar;
	ImageView qrImageView;
	private String isSavePayee;
	boolean autoChecked;
	Button resubmitButton;

	String savedPayAcct, savedRecAcct, savedRecName, savedAmount, savedFee;
	/**
	 * confirm transfer
	 */
	private Button confirmButton;
	TextView payAcctView, recAcctView, recNameView, amountView, recPhoneView,
			feeView;
	EditText payPwdEdit, checkCodeEdit;
	CheckBox autoCheck;
	String memo;

	String payCardAcct;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phone_trans_confirm_scan);

		confirmButton = (Button) findViewById(R.id.inner_confirm_ok);
		payAcctView = (TextView) findViewById(R.id.inner_msg_payacct);
		recAcctView = (TextView) findViewById(R.id.inner_msg_recacct);
		recPhoneView = (TextView) findViewById(R.id.inner_msg_recacct_phone);
		recNameView = (TextView) findViewById(R.id.inner_msg_recnm);
		amountView = (TextView) findViewById(R.id.inner_msg_transamt);
		feeView = (TextView) findViewById(R.id.inner_msg_fee);
		payPwdEdit = (EditText) findViewById(R.id.inner_msg_pass);
		checkCodeEdit = (EditText) findViewById(R.id.inner_msg_yanzheng);

		// The resubmit button starts hidden and is bound to service MBS1000110. context already
		// holds this here, because it is set by a field initializer.
		resubmitButton = (Button) findViewById(R.id.resubmit);
		resubmitButton.setVisibility(View.GONE);
		ServiceButtonBinder.bind(this, resubmitButton, "MBS1000110", context);
		autoCheck = (CheckBox) findViewById(R.id.inner_Auto);
		autoCheck.setOnCheckedChangeListener(new ScanAutoCheckListener(this));

		confirmButton.setOnClickListener(new ScanConfirmClickListener(this));

		// A missing or non-numeric transAmt makes Double.valueOf throw; a value of "100" is
		// formatted from "100.0".
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			payCardAcct = extras.getString("payCardAcctNb");
			payAcctView.setText(AppUtils.maskAccountNumber(payCardAcct));
			recAcctView.setText(extras.getString("rcvAcct"));
			recPhoneView.setText(extras.getString("inner_msg_recacct_phone"));
			recNameView.setText(extras.getString("rcvCustNm"));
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
			isSavePayee = extras.getString("isSavePyeAcct");
		} else {
			// Without extras, the views show the saved* fields copied in onSaveInstanceState,
			// which stay null until that has run.
			payAcctView.setText(savedPayAcct);
			recAcctView.setText(savedRecAcct);
			recNameView.setText(savedRecName);
			amountView.setText(savedAmount);
			feeView.setText(savedFee);
		}

		loadingBar = (LinearLayout) findViewById(R.id.loadingbar);

		// Without extras, validateStr stays null and seqNb is never set, so encodeBitmap receives
		// two nulls.
		validateStr = extras != null ? extras.getString("validateStr") : null;
		qrImageView = (ImageView) findViewById(R.id.iv_qr_image);
		Bitmap qrBitmap = AppUtils.encodeBitmap(validateStr, seqNb);
		qrImageView.setImageBitmap(qrBitmap);

		// This request runs as soon as the views are built, and no progress dialog is shown for it
		// here.
		String[][] serviceRequestInfo = new String[][] { { "serviceType",
				"MBS1000040" } };

		RequestData serviceRequest = new RequestData(serviceRequestInfo);
		TaskRunner.getInstance().execute(serviceRequest,
				new ScanServiceHandler(this));
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only copies the visible text into fields; outState gets nothing extra.
		savedPayAcct = payAcctView.getText().toString();
		savedRecAcct = recAcctView.getText().toString();
		savedRecName = recNameView.getText().toString();
		savedAmount = amountView.getText().toString();
		savedFee = feeView.getText().toString();
	}

	String seqNb;
	Context context = this;

	/**
	 * These handlers are created at construction, and each keeps a reference to this activity.
	 */
	ResponseCallback payListener = new ScanPayHandler(this);

	AckCallback ackListener = new ScanAckHandler(this);

	PasswordCallback pwdListener = new ScanPasswordHandler(this);

	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			setResult(11);
			finish();
		} else if (resultCode == 16) {
			setResult(16);
			finish();
		}
	}

	String validateStr;

	/**
	 * The check code always comes from checkCodeEdit. bPhoneNumber is the payee phone only when
	 * autoChecked is true, and this class never assigns that field itself.
	 */
	public final void submitPayment(String pwd) {
		AppUtils.showProgressNotCancelable(context);

		String[][] payRequestInfo = new String[][] {
				{ "serviceType", "MBS1000320" }, { "seqNb", seqNb },
				{ "checkCode", checkCodeEdit.getText().toString() },
				{ "payPwd", AppUtils.sha1Hex(pwd) },
				{
						"bPhoneNumber",
						autoChecked ? recPhoneView.getText()
								.toString() : "" } };

		RequestData payRequest = new RequestData(payRequestInfo);

		TaskRunner.getInstance().execute(payRequest, payListener);
	}

	/**
	 * Sends MBS1100020 for the current seqNb without showing progress; ScanCodeHandler receives
	 * the reply.
	 */
	public final void requestScanCode() {
		String[][] payRequestInfo = new String[][] {
				{ "serviceType", "MBS1100020" }, { "seqNb", seqNb } };

		RequestData payRequest = new RequestData(payRequestInfo);
		TaskRunner.getInstance().execute(payRequest,
				new ScanCodeHandler(this));
	}

	Handler handler = new ScanMessageHandler(this);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// A first back press, with no repeat, closes the progress dialog, cancels work through
		// TaskRunner.cancel and finishes the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
				AppUtils.dismissProgress();
				TaskRunner.getInstance();
				TaskRunner.cancel();
				finish();
			}
		}
		// Every key returns false, and super.onKeyDown is never called.
		return false;
	}

}
