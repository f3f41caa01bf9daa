/*
 * Account list screen built from intent extras. It reads a length and the indexed acct, acctTypNm
 * and acctStat keys into maps, then binds them with a SimpleAdapter.
 */
package com.bridetor.gz.ui.Loss;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.ui.ActivityBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 账户挂失: the accounts (number, type, status) from the extras of AccountQueryCallback.
 */
public class ActivityAccountLossList extends ActivityBase {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_inner_list);
		((TextView) findViewById(R.id.inner_account_title)).setText("账户挂失");

		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		Bundle b = getIntent().getExtras();
		// Missing extras, or a missing length key, give 0 rows and an empty list.
		int length = b != null ? b.getInt("length") : 0;
		for (int i = 0; i < length; i++) {
			Map<String, String> row = new HashMap<String, String>();
			// Row i uses keys suffixed with i, for example acct0 for the first account. The status
			// value is shown in the inner_acctOrg view.
			row.put("acct", b.getString("acct" + i));
			row.put("acctTypNm", b.getString("acctTypNm" + i));
			row.put("acctStat", b.getString("acctStat" + i));
			rows.add(row);
		}
		((ListView) findViewById(R.id.accountListview)).setAdapter(new SimpleAdapter(this, rows,
				R.layout.account_inner_item, new String[] { "acct", "acctTypNm", "acctStat" },
				new int[] { R.id.inner_accountNum, R.id.inner_acctTyp, R.id.inner_acctOrg }));
	}
}
