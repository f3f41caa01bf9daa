/*
 * Returns the tapped bank to the caller of ActivityBankName. Its name, and the first id
 * BankRepository finds for that name, go back in a bundle with result 19, and the picker screen
 * closes.
 */
package com.bridetor.gz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bridetor.gz.db.BankRepository;
import com.bridetor.gz.util.AppUtils;

final class BankNameClickListener implements AdapterView.OnItemClickListener {
	final ActivityBankName bankName;

	BankNameClickListener(ActivityBankName bankName) {
		super();
		this.bankName = bankName;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (AppUtils.isDoubleClick()) {
			return;
		}
		// position indexes bankNames, the same array the adapter shows, so the name matches the
		// tapped row.
		String name = bankName.bankNames[position];
		String[] ids = BankRepository.getInstance(bankName.context).getIdByName(name);
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("outer_gather_org", name);
		// When the lookup returns null, the id is sent as an empty string.
		bundle.putString("outer_gather_orgid", ids != null ? ids[0] : "");
		intent.putExtras(bundle);
		bankName.setResult(19, intent);
		bankName.finish();
	}
}
