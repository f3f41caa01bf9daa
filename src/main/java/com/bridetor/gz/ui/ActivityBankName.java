/*
 * Lists the bank names passed in the bank_list extra and lets the user pick one;
 * BankNameClickListener resolves the pick and returns it with result 19. When the caller sets
 * openBrch to 1, the title changes to the payee's opening branch.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.gz.R;

/**
 * 联行行号：选择银行，以19返回银行名称与行号
 */
public class ActivityBankName extends ActivityBase {
	ListView bankNameList;
	String[] bankNames = null;
	Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_bank_name);
		bankNameList = (ListView) findViewById(R.id.bankNameListview);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			bankNames = bundle.getStringArray("bank_list");
			// 1: 收款人开户行
			if (bundle.getInt("openBrch") == 1) {
				((TextView) findViewById(R.id.bank_name_title)).setText("收款人开户行");
			}
		}
		// With no extras or no bank_list, an empty array is used, so the adapter and the click
		// listener's index lookup get no null.
		if (bankNames == null) {
			bankNames = new String[0];
		}
		bankNameList.setAdapter(new ArrayAdapter<String>(this, R.layout.bank_type_item, bankNames));
		bankNameList.setOnItemClickListener(new BankNameClickListener(this));
	}
}
