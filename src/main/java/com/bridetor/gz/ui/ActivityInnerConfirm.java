/*
 * Second step of a transfer. It shows the payer account, payee account and name, amount and fee
 * passed in as extras, then collects the transaction password and a verification code. The extra
 * validateFlag chooses the code field: 0 swaps in the auto-code layout. submitTransfer sends a
 * QuickTransferRequest carrying seqNb from the extras and a SHA-1 hex of the password through
 * TaskRunner to ConfirmTransferCallback. Result codes 11 and 16 from a child are passed back to
 * the caller before finishing.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirira.LPTextField;
import com.bridetor.gz.R;
import com.bridetor.gz.model.listener.TransferCallback;
import com.bridetor.gz.model.request.QuickTransferRequest;
import com.bridetor.gz.task.TaskRunner;
import com.bridetor.gz.util.AppUtils;

/**
 * 转账交易第二步
 */
public class ActivityInnerConfirm extends ActivityBase {

	private Button okButton;
	TextView payAcctView;
	TextView recAcctView;
	TextView recNmView;
	TextView amountView;
	TextView feeView;
	LPTextField passField;
	EditText yanzhengEdit;
	CheckBox smsCheck;
	EditText mobileEdit;
	boolean useMobile;
	EditText autoEdit;
	LinearLayout noticeLayout;
	String payAcctText;
	String recAcctText;
	String recNmText;
	String amountText;
	String feeText;
	private String savePyeAcct;
	View smsView;
	RelativeLayout smsRelate;
	TextView smsIdView;
	Context context = this;
	TransferCallback transferCallback = new ConfirmTransferCallback(this);
	//获取确认交易回调函数
	TransferCallback confirmCallback = new ConfirmTransferCallback(this);
	boolean pending;

	String seqNb;
	int validateFlag;
	//交易信息备注
	String memo;

	/**
	 * The caller passes the plain password and only its SHA-1 hex digest goes into the request.
	 * The progress dialog cannot be cancelled, so the user cannot back out while the request is in
	 * flight.
	 */
	public final void submitTransfer(String password) {
		AppUtils.showProgressNotCancelable(context);

		QuickTransferRequest request = new QuickTransferRequest();

		request.seqNb = seqNb;
		// Only validateFlag 1 reads the SMS code field; every other value reads autoEdit.
		if (validateFlag == 1) {
			request.verifyCode = yanzhengEdit.getText().toString();
		} else {
			request.verifyCode = autoEdit.getText().toString();
		}
		request.password = AppUtils.sha1Hex(password);
		// useMobile starts false, so an empty string is sent unless something sets it to true
		// first.
		request.mobile = useMobile ? mobileEdit.getText().toString() : "";

		TaskRunner.getInstance().execute(request, transferCallback);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (resultCode) {
		case 11:
			setResult(11);
			finish();
			break;
		case 16:
			setResult(16);
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inner_confirm);

		//确认按钮
		okButton = (Button) findViewById(R.id.inner_confirm_ok);
		//转出账户
		payAcctView = (TextView) findViewById(R.id.inner_msg_payacct);
		//收款账户
		recAcctView = (TextView) findViewById(R.id.inner_msg_recacct);
		//收款人户名
		recNmView = (TextView) findViewById(R.id.inner_msg_recnm);
		//转账金额
		amountView = (TextView) findViewById(R.id.inner_msg_transamt);
		//手续费
		feeView = (TextView) findViewById(R.id.inner_msg_fee);
		//交易密码
		passField = (LPTextField) findViewById(R.id.inner_msg_pass);
		//短信验证码
		yanzhengEdit = (EditText) findViewById(R.id.inner_msg_yanzheng);
		//复选框
		smsCheck = (CheckBox) findViewById(R.id.inner_sms);
		//发送短信手机号布局
		noticeLayout = (LinearLayout) findViewById(R.id.noticeshou);
		//发送短信手机号
		mobileEdit = (EditText) findViewById(R.id.inner_msg_mobile);
		// The notice layout, and later the SMS id row, appear only when the session's sndMbrCd
		// equals "6400".
		if (app.sessionCache.sndMbrCd.equals("6400")) {
			noticeLayout.setVisibility(View.VISIBLE);
		}
		//自动验证码
		autoEdit = (EditText) findViewById(R.id.inner_msg_auto);

		SmsCheckChangeListener smsClick = new SmsCheckChangeListener(this);
		smsCheck.setOnCheckedChangeListener(smsClick);
		//确定按钮监听
		ConfirmOkClickListener okClick = new ConfirmOkClickListener(this);
		okButton.setOnClickListener(okClick);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			payAcctView.setText(bundle.getString("payCardAcctNb"));
			recAcctView.setText(bundle.getString("rcvAcct"));
			// The amount extra then goes through Double.valueOf before formatting, so it must be
			// numeric text; for "100" the double prints "100.0", and that string is formatted and
			// suffixed with the yuan sign.
			recNmView.setText(bundle.getString("rcvCustNm"));
			// 转账金额
			amountView.setText(AppUtils.formatAmount(Double.valueOf(bundle
					.getString("transAmt")).toString())
					+ "元");
			AppUtils.logDebug("transAmt = " + bundle.getString("transAmt"));
			AppUtils.logDebug("getFormat = "
					+ AppUtils.formatAmount(bundle.getString("transAmt")));
			// 手续费
			feeView.setText(AppUtils.formatAmount(bundle.getString("fee")) + "元");
			memo = bundle.getString("memo");
			seqNb = bundle.getString("seqNb");
			// getInt returns 0 when the key is missing, so an absent validateFlag selects the
			// auto-code layout.
			validateFlag = bundle.getInt("validateFlag");
			if (validateFlag == 0) {
				//如果使用自动验证码  验证码布局放在自动验证码布局
				RelativeLayout autoLayout = (RelativeLayout) findViewById(R.id.RelativeLayoutauto);
				RelativeLayout smsLayout = (RelativeLayout) findViewById(R.id.RelativeLayoutsms);
				smsLayout.setVisibility(View.GONE);
				autoLayout.setVisibility(View.VISIBLE);
			}
			savePyeAcct = bundle.getString("isSavePyeAcct");
		} else {
			// Without extras, the texts come from the String fields that onSaveInstanceState
			// copies from the views.
			payAcctView.setText(payAcctText);
			recAcctView.setText(recAcctText);
			recNmView.setText(recNmText);
			amountView.setText(amountText);
			feeView.setText(feeText);
		}

		if (app.sessionCache.sndMbrCd.equals("6400")) {
			smsView = findViewById(R.id.smsid_view);
			smsRelate = (RelativeLayout) findViewById(R.id.smsid_relate);
			smsIdView = (TextView) findViewById(R.id.inner_msg_id);
			smsView.setVisibility(View.VISIBLE);
			smsRelate.setVisibility(View.VISIBLE);
			// bundle can be null here because this block runs whether or not extras arrived; in
			// that case the SMS id text is set to null and shows empty.
			smsIdView.setText(bundle != null ? bundle.getString("smsid") : null);
		}
	}

	/**
	 * Copies the current view texts into the plain String fields that the no-extras branch of
	 * onCreate displays.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		payAcctText = payAcctView.getText().toString();
		recAcctText = recAcctView.getText().toString();
		recNmText = recNmView.getText().toString();
		amountText = amountView.getText().toString();
		feeText = feeView.getText().toString();
	}
}
