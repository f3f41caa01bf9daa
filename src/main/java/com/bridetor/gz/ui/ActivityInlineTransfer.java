/*
 * Transfer menu with two rows, accountRow and phoneRow, each handing its clicks to its own
 * listener. It finishes when a child screen returns result code 11.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.bridetor.gz.R;

/**
 * 转账汇款主菜单
 */
public class ActivityInlineTransfer extends ActivityBase {

	LinearLayout accountRow;
	LinearLayout phoneRow;
	Context context = this;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Unlike the sibling screens, it finishes without calling setResult(11), so its own caller
		// does not receive 11 from here.
		switch (resultCode) {
		case 11:
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inline_transfer);

		accountRow = (LinearLayout) findViewById(R.id.zhanghaozhuanzhang);
		phoneRow = (LinearLayout) findViewById(R.id.shoujihaozhuanzhang);

		InlineTransferClickListener accountClick = new InlineTransferClickListener(
				this);
		accountRow.setOnClickListener(accountClick);
		InlinePhoneTransferClickListener phoneClick = new InlinePhoneTransferClickListener(
				this);
		phoneRow.setOnClickListener(phoneClick);
	}
}
