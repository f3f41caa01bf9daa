/*
 * Next button of the in-bank transfer. A non-repeated click runs checkForm on the form fields and
 * submits only if the check passes. checkForm is static and is also used by the inter-bank
 * transfer.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bridetor.gz.util.AppUtils;

import java.io.UnsupportedEncodingException;

/**
 * 下一步：检查输入后提交
 */
final class NextButtonClickListener implements View.OnClickListener {
	final ActivityInnerTransfer activity;

	NextButtonClickListener(ActivityInnerTransfer activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!AppUtils.isDoubleClick()) {
			if (checkForm(activity.context, activity.payNumView, activity.gatherNumEdit,
					activity.gatherNameEdit, activity.amountEdit)) {
				activity.submitTransfer();
			}
		}
	}

	/**
	 * 付款账户、收款人账号户名与金额的检查，跨行转账同用
	 */
	static boolean checkForm(Context context, TextView payView, TextView numView,
			TextView nameView, TextView amountView) {
		String num = numView.getText().toString();
		String name = nameView.getText().toString();
		String money = amountView.getText().toString();
		// The checks run in order and the first failure sets error, so at most one dialog is
		// shown.
		String error = null;
		if (payView.getText().toString().equals("请选择付款账户")) {
			error = "请选择付款账户";
		} else if (AppUtils.isEmpty(num)) {
			error = "收款人账号不能为空";
		} else if (AppUtils.isEmpty(name)) {
			error = "收款人户名不能为空";
		} else if (AppUtils.isEmpty(money)) {
			error = "请输入您需要转账的金额";
		} else if (num.length() < 10 || num.length() > 32) {
			error = "账号长度为10-32位";
		} else if (gbkLength(name) > 120) {
			error = "收款人户名长度不能大于60个汉字或者120个字符";
		} else if (!AppUtils.isValidDecimal(money)) {
			error = "输入金额有误";
		} else if (Double.parseDouble(money) == 0) {
			error = "转账金额不能为0元";
		} else {
			int dot = money.indexOf(".");
			String partOne = dot < 0 ? money : money.substring(0, dot);
			// Only the integer part is compared, so 2000000.99 passes while 2000001 fails.
			if (Double.parseDouble(partOne) > 2000000) {
				error = "转账金额必须小于2000000元";
			} else if (dot >= 0 && money.length() - dot - 1 > 2) {
				error = "最小单位必须为分";
			}
		}
		if (error != null) {
			AppUtils.showErrorDialog(context, "提示", error);
			return false;
		}
		return true;
	}

	static int gbkLength(String s) {
		try {
			return s.getBytes("GBK").length;
		} catch (UnsupportedEncodingException e) {
			// If the platform does not support GBK, the character count is used instead.
			return s.length();
		}
	}
}
