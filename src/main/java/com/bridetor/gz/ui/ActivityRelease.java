/*
 * Lets the user unbind this phone after entering a transaction password. A tap on the save button
 * is checked first: empty text or the hint text 请输入交易密码 counts as empty, and any length other than
 * 6 characters is rejected with an error dialog. Only a 6-character entry opens a confirm dialog,
 * whose buttons are handled by ReleaseCancelListener and ReleaseConfirmListener built on this
 * activity.
 */
package com.bridetor.gz.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.bridetor.gz.R;
import com.bridetor.gz.model.listener.ResponseCallback;
import com.bridetor.gz.util.AppUtils;

public class ActivityRelease extends ActivityBase implements View.OnClickListener {

	Context context = this;
	public static AlertDialog.Builder dialogBuilder;

	EditText passwordInput;

	Button saveButton;
	ResponseCallback releaseCallback = new ReleaseResponseListener(this);

	@Override
	public void onClick(View v) {
		if (!AppUtils.isDoubleClick()) {
			switch (v.getId()) {
			case R.id.mesgSave:
				// The hint text is compared as well as "", so a field that still shows its prompt
				// counts as empty.
				if ("请输入交易密码".equals(passwordInput.getText().toString()) || "".equals(passwordInput.getText().toString())) {
					AppUtils.showErrorDialog(context, "提示", "交易密码不能为空");
				} else {
					// length() counts the characters in the field, so any 6-character entry passes
					// to the confirm dialog.
					if (passwordInput.length() != 6) {
						AppUtils.showErrorDialog(context, "提示", "交易密码长度为6位");
					} else {

						new AlertDialog.Builder(this).setTitle("确认解除本手机绑定？")
								.setNegativeButton("取消", new ReleaseCancelListener(this)).setPositiveButton("确定", new ReleaseConfirmListener(this))
								.show();

					}
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.release_setting);
		passwordInput = (EditText) findViewById(R.id.release_password);
		saveButton = (Button) findViewById(R.id.mesgSave);
		saveButton.setOnClickListener(this);

	}
}
