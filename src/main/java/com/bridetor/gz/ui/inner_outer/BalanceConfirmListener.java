/*
 * Validates the payment account and the amount before moving to the confirm step. checkInput is
 * reused by the other balance and next-step listeners here; a null amount view means only the
 * account is checked.
 */
package com.bridetor.gz.ui.inner_outer;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bridetor.gz.util.AppUtils;

/**
 * 下一步
 */
final class BalanceConfirmListener implements View.OnClickListener {
	final ActivityFinancialCurrentEntire owner;

	BalanceConfirmListener(ActivityFinancialCurrentEntire owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// The repeat-tap guard runs first, so a quick second tap shows no dialog at all.
		if (!AppUtils.isDoubleClick()
				&& checkInput(owner.context, owner.payAcctView, owner.amountInput)) {
			owner.goToConfirm();
		}
	}

	/**
	 * 付款账户已选, 金额(amountView 为 null 时不查)有效时返回 true, 否则提示
	 */
	static boolean checkInput(Context context, TextView acctView, TextView amountView) {
		// Without an amount view a fixed "0" is checked instead of view text.
		String amount = amountView == null ? "0" : amountView.getText().toString();
		// If the account view still shows its placeholder prompt, no account was chosen. The
		// checks run in order, the first failure shows its dialog, and only passing all three
		// returns true.
		if (acctView.getText().toString().equals("请选择付款账户")) {
			AppUtils.showErrorDialog(context, "提示", "请选择付款账户");
		} else if (AppUtils.isEmpty(amount)) {
			AppUtils.showErrorDialog(context, "提示", "请输入您需要转账的金额");
		} else if (!AppUtils.isValidDecimal(amount)) {
			AppUtils.showErrorDialog(context, "提示", "输入金额有误");
		} else {
			return true;
		}
		return false;
	}
}
