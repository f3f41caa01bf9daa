/*
 * Validates the ActivityCreditActivate form and submits it through
 * ActivityCreditActivate.activateCard.
 */
package com.bridetor.gz.ui.credit;

import android.view.View;

import com.bridetor.gz.util.AppUtils;

/**
 * Checks the activation form in field order and shows only the first error. Only a fully valid
 * form reaches activateCard.
 */
final class CreditActivateSubmitListener implements View.OnClickListener {

	CreditActivateSubmitListener(ActivityCreditActivate activity) {
		owner = activity;
	}

	public final void onClick(View v) {
		// All five fields are read before any check, so the values that are validated are the same
		// values that are submitted.
		String cardNo = owner.cardEdit.getText().toString();
		String month = owner.monthEdit.getText().toString();
		String year = owner.yearEdit.getText().toString();
		String phone = owner.phoneEdit.getText().toString();
		String code = owner.codeEdit.getText().toString();

		if (AppUtils.isEmpty(cardNo)) {
			AppUtils.showErrorDialog(owner.context, "提示", "请输入卡号");
			return;
		}
		if (AppUtils.isEmpty(month)) {
			AppUtils.showErrorDialog(owner.context, "提示", "请输入月份");
			return;
		}
		// Only lengths are checked, not digits: month "123" is refused, while "1" or "ab" passes.
		if (month.length() > 2) {
			AppUtils.showErrorDialog(owner.context, "提示", "月份值位数不能大于2位，请重新输入");
			return;
		}

		if (AppUtils.isEmpty(year)) {
			AppUtils.showErrorDialog(owner.context, "提示", "请输入年份");
			return;
		}
		// The year field takes two characters, so a four-character entry such as "1234" is refused
		// here.
		if (year.length() > 2) {
			AppUtils.showErrorDialog(owner.context, "提示", "年份值为年份后两位，请重新输入");
			return;
		}
		
		if (AppUtils.isEmpty(phone)) {
			AppUtils.showErrorDialog(owner.context, "提示", "请输入手机号");
			return;
		}
		// The phone number must be exactly 11 characters, so both 10 and 12 fail.
		if (phone.length() != 11) {
			AppUtils.showErrorDialog(owner.context, "提示", "您输入的手机号不正确，请重新输入");
			return;
		}
		
		if (AppUtils.isEmpty(code)) {
			AppUtils.showErrorDialog(owner.context, "提示", "请输入安全校验码");
			return;
		}
		// The security code must be exactly 3 characters long.
		if (code.length() != 3) {
			AppUtils.showErrorDialog(owner.context, "提示", "您输入的安全校验码不是三位，请重新输入");
			return;
		}
		
		ActivityCreditActivate.activateCard(owner, cardNo, month, year, phone, code);
	}

	private final ActivityCreditActivate owner;
}
