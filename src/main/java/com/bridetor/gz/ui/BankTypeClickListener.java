/*
 * Handles a tap on a bank type in ActivityBankType. BankRepository looks up the bank names for
 * that type. If the lookup is not null, ActivityBankName opens with those names and the openBranch
 * flag under request code 10; a null result shows a dialog instead.
 */
package com.bridetor.gz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bridetor.gz.db.BankRepository;
import com.bridetor.gz.util.AppUtils;

/**
 * 选中银行分类，列出该分类的银行
 */
final class BankTypeClickListener implements AdapterView.OnItemClickListener {
	final ActivityBankType bankType;

	BankTypeClickListener(ActivityBankType bankType) {
		super();
		this.bankType = bankType;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (AppUtils.isDoubleClick()) {
			return;
		}
		String[] bankName = BankRepository.getInstance(bankType.context)
				.getNamesByType(bankType.bankTypes[position]);
		if (bankName != null) {
			Intent intent = new Intent(bankType.context, ActivityBankName.class);
			Bundle bundle = new Bundle();
			bundle.putStringArray("bank_list", bankName);
			// openBranch is static on ActivityBankType; a value of 1 makes ActivityBankName title
			// itself for the payee's opening branch.
			bundle.putInt("openBrch", ActivityBankType.openBranch);
			intent.putExtras(bundle);
			bankType.startActivityForResult(intent, 10);
		} else {
			AppUtils.showOkDialog(bankType.context, "无此分类，请检查输入");
		}
	}
}
