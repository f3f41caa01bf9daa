/*
 * Reads the transaction password and hands it to submitTransfer once checkPassword accepts it.
 * checkPassword is shared with the other confirm listeners in this package.
 */
package com.bridetor.gz.ui.inner_outer;

import android.content.Context;
import android.view.View;

import com.bridetor.gz.util.AppUtils;

/**
 * 确认
 */
final class CheckConfirmClickListener implements View.OnClickListener {
	final ActivityFinancialCurrentEntireCheck owner;

	CheckConfirmClickListener(ActivityFinancialCurrentEntireCheck owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		String pwd = owner.passwordInput.getText().toString();
		if (!AppUtils.isDoubleClick() && checkPassword(owner.context, pwd)) {
			owner.submitTransfer(pwd);
		}
	}

	/**
	 * 交易密码为6位时返回 true, 否则提示
	 */
	static boolean checkPassword(Context context, String pwd) {
		// Emptiness is checked before length. For example, "12345" gets the length message and
		// "123456" returns true.
		if (AppUtils.isEmpty(pwd)) {
			AppUtils.showErrorDialog(context, "提示", "交易密码不能为空");
		} else if (pwd.length() != 6) {
			AppUtils.showErrorDialog(context, "提示", "交易密码长度为6位");
		} else {
			return true;
		}
		return false;
	}
}
