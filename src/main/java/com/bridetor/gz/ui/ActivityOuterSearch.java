/*
 * Lists accounts passed in as indexed extras so one can be chosen. The adapter and item listener
 * both receive this activity and its arrays. A child screen that returns RESULT_OK closes this
 * screen too.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.model.AccountInfo;
import com.bridetor.gz.model.listener.AccountListCallback;

public class ActivityOuterSearch extends ActivityBase {
	TextView  numText, typeText, statusText;
	AccountInfo[] accounts = null;
	String[] acctNumbers = null;
	String[] acctStatuses = null;
	String[] acctTypes = null;
	int count = 0;
	private ListView accountList;
	boolean superBank = false;

	Context context = this;
	AccountListCallback  accountCallback = new OuterSearchListener(this);

	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// A RESULT_OK from the child screen also closes this list.
		if (resultCode == RESULT_OK) {
			finish();
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.account_inner_list);
		accountList = (ListView) findViewById(R.id.accountListview);

		final Bundle bundle = getIntent().getExtras();
		if (bundle != null) {

			// A missing "length" gives 0 and an empty list; without extras, the arrays stay null.
			count = bundle.getInt("length");
			accounts = new AccountInfo[count];

			acctNumbers = new String[count];
			acctStatuses = new String[count];
			acctTypes = new String[count];

			// The keys are "acct", "acctStat" and "acctTyp" plus the index, for example "acct0"
			// and "acct1" when the length is 2.
			for (int i = 0; i < accounts.length; i++) {

				acctNumbers[i] = bundle.getString("acct" + i);
				acctStatuses[i] = bundle.getString("acctStat" + i);
				acctTypes[i] = bundle.getString("acctTyp" + i);

			}
		}

		accountList.setAdapter(new OuterSearchAdapter(this,
				context));
		accountList.setOnItemClickListener(new OuterSearchItemListener(this));
	}
	
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Only the first Back press closes the screen; a held key's repeats, where the count is
		// above 0, do nothing.
		if (keyCode == event.KEYCODE_BACK && event.getRepeatCount() == 0) {

			this.finish();

		}

		// Every key is reported as not handled, and the base class is never called.
		return false;
	}
}
