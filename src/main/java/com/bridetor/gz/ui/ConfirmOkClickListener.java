/*
 * Checks the in-bank transfer confirmation in order. The trade password must be 6 characters. The
 * verification code must be 4 or 6 characters, taken from the SMS field or the token field
 * according to validateFlag. A payee mobile is required when useMobile is set. The first error
 * found is shown; otherwise the password is passed to submitTransfer.
 */
package com.bridetor.gz.ui;

import android.view.View;

import com.bridetor.gz.util.AppUtils;

/**
 * 行内转账确认：检查密码与验证码后提交
 */
final class ConfirmOkClickListener implements View.OnClickListener {
	final ActivityInnerConfirm activity;

	ConfirmOkClickListener(ActivityInnerConfirm activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (AppUtils.isDoubleClick()) {
			return;
		}
		String pwd = activity.passField.getText().toString();
		// validateFlag 1: 短信验证码, 0: 动态令牌
		String label = activity.validateFlag == 1 ? "短信验证码" : "动态令牌";
		// The same flag picks both the field and the label used in messages; for example,
		// validateFlag 0 reads autoEdit and reports 动态令牌.
		String code = (activity.validateFlag == 1 ? activity.yanzhengEdit
				: activity.autoEdit).getText().toString();
		String error = null;
		if (AppUtils.isEmpty(pwd)) {
			error = "交易密码不能为空";
		} else if (pwd.length() != 6) {
			error = "交易密码长度为6位";
		} else if (AppUtils.isEmpty(code)) {
			error = label + "不能为空";
		} else if (!(code.length() == 4 || code.length() == 6)) {
			error = label + "长度为4位或者6位";
		} else if (activity.useMobile
				&& AppUtils.isEmpty(activity.mobileEdit.getText().toString())) {
			error = "请输入收款人手机号码";
		}
		if (error != null) {
			AppUtils.showErrorDialog(activity.context, "提示", error);
		} else {
			activity.submitTransfer(pwd);
		}
	}
}
