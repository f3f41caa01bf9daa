/*
 * On the notice-deposit confirm screen, checks the password with the shared six-character rule and
 * passes it to confirmPayment, except on a quick repeat tap.
 */
package com.bridetor.gz.ui.inner_outer;

import android.view.View;

import com.bridetor.gz.util.AppUtils;

/**
 * 确认
 */
final class ConfirmClickListener implements View.OnClickListener {
	final ActivityFinancialCurrentNotifyCheck owner;

	ConfirmClickListener(ActivityFinancialCurrentNotifyCheck owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		String pwd = owner.passwordInput.getText().toString();
		if (!AppUtils.isDoubleClick() && CheckConfirmClickListener.checkPassword(owner.context, pwd)) {
			owner.confirmPayment(pwd);
		}
	}
}
