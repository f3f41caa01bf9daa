/*
 * Lists the saved cross-bank payees passed in as indexed extras. OuterGatherAdapter draws the list
 * from this activity's arrays, and OuterGatherItemListener handles taps. superBank picks the title
 * and description texts.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.model.AccountInfo;

public class ActivityOuterGather extends ActivityBase {
	TextView numText;
	TextView nameText;
	TextView orgText;
	TextView descText;
	ListView accountList;
	/**
	 * Sized to count only to bound the loop; its elements are never filled here.
	 */
	AccountInfo[] accounts = null;
	String[] pyeAcctNbs = null;
	String[] pyeNames = null;
	String[] openBranchNames = null;
	String[] rcvBranchIds = null;
	int count = 0;
	boolean flag = false;
	boolean superBank = false;

	private Context context = this;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.outer_gather_list);
		accountList = (ListView) findViewById(R.id.accountOuterGatherlist);
		descText = (TextView) findViewById(R.id.outgather_desc);

		final Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			superBank = bundle.getBoolean("superbank", false);
			// A missing "length" gives 0 and so empty arrays. Without extras, every array stays
			// null.
			count = bundle.getInt("length");

			accounts = new AccountInfo[count];

			pyeAcctNbs = new String[count];
			pyeNames = new String[count];
			openBranchNames = new String[count];
			rcvBranchIds = new String[count];

			// Keys are the field name plus the index. For a length of 3, the keys are "pyeAcctNb0"
			// through "pyeAcctNb2", and the same for the other three fields.
			for (int i = 0; i < accounts.length; i++) {

				pyeAcctNbs[i] = bundle.getString("pyeAcctNb" + i);
				pyeNames[i] = bundle.getString("pyeNm" + i);
				openBranchNames[i] = bundle.getString("openBrchNm" + i);
				rcvBranchIds[i] = bundle.getString("rcvBrchId" + i);

			}
		}
		final TextView titleText = (TextView) findViewById(R.id.account_title);
		if (superBank) {
			titleText.setText("跨行快汇");
			descText.setText("跨行快汇常用收款人");
		} else {
			titleText.setText("跨行转账");
			descText.setText("跨行转账常用收款人");
		}

		// The adapter and listener both get this activity, which holds the parallel arrays.
		accountList.setAdapter(new OuterGatherAdapter(this, context));
		accountList.setOnItemClickListener(new OuterGatherItemListener(this));
	}
}
