/*
 * Shows the order lines passed in the left and right arrays, hides the account row and takes the
 * transaction password. A six-character password is sent as its sha1Hex digest, together with the
 * seqNb and orderId extras. Success opens ActivityPlaneOk with retUrl. Result code 11 from there
 * is passed back before this screen finishes, so the screens above it can close as well.
 */
package com.bridetor.gz.ui.movie;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.bridetor.gz.R;
import com.bridetor.gz.model.listener.ResponseCallback;
import com.bridetor.gz.model.request.RequestData;
import com.bridetor.gz.model.response.ConfirmResponse;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.task.TaskRunner;
import com.bridetor.gz.ui.ActivityBase;
import com.bridetor.gz.util.AppUtils;

/**
 * 电影票付款确认: 输入交易密码付款 (MBS6000120), 成功后打开 ActivityPlaneOk.
 */
public class ActivityPlaneConfirm extends ActivityBase {
	Context context = this;
	EditText passwordInput;
	String seqNb, orderId, retUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plane_order);
		Bundle bundle = getIntent().getExtras();
		seqNb = bundle.getString("seqNb");
		orderId = bundle.getString("orderId");
		retUrl = bundle.getString("retUrl");
		ActivityPlaneFirst.showItems(this, bundle.getStringArray("left"), bundle.getStringArray("right"));
		// The account row is hidden on this screen; the account is picked on ActivityPlaneFirst.
		findViewById(R.id.tablerow_num).setVisibility(View.GONE);
		passwordInput = (EditText) findViewById(R.id.inner_msg_pass);
		findViewById(R.id.plane_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String pwd = passwordInput.getText().toString();
				// A repeat tap returns before any check. Emptiness is then tested before length,
				// so "12345" gets the length message and "123456" is submitted.
				if (AppUtils.isDoubleClick()) {
					return;
				} else if (AppUtils.isEmpty(pwd)) {
					AppUtils.showErrorDialog(context, "提示", "交易密码不能为空");
				} else if (pwd.length() != 6) {
					AppUtils.showErrorDialog(context, "提示", "交易密码长度为6位");
				} else {
					submitPayment(pwd);
				}
			}
		});
	}

	final void submitPayment(String pwd) {
		AppUtils.showProgressNotCancelable(context);
		// payPwd carries the sha1Hex digest of the password, never the typed text.
		String[][] paramsArr = { { "serviceType", "MBS6000120" }, { "seqNb", seqNb },
				{ "orderId", orderId }, { "payPwd", AppUtils.sha1Hex(pwd) } };
		TaskRunner.getInstance().execute(new RequestData(paramsArr), new ResponseCallback() {
			@Override
			public void onResponse(ConfirmResponse response) {
				AppUtils.dismissProgress();
				if (response.code.equals(ResponseCodes.SUCCESS)) {
					Intent intent = new Intent(context, ActivityPlaneOk.class);
					intent.putExtra("retUrl", retUrl);
					startActivityForResult(intent, 10);
				} else {
					AppUtils.showErrorOrRelogin(context, response.code, "提示", response.message);
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			// Passing 11 on lets a caller that checks for it, as ActivityPlaneFirst and
			// ActivityPlane do, finish in turn.
			setResult(11);
			finish();
		}
	}
}
