/*
 * Screen for entering free text in workEdit, confirmed through HandWorkClickListener, with the
 * title chosen from the integer extra flag_ps.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bridetor.gz.R;

public class ActivityHandWork extends ActivityBase {

	EditText workEdit;
	Button okButton;
	TextView titleView;
	Context context = this;
	/**
	 * Stays 1111 only when there are no extras; with extras that lack flag_ps, getInt returns 0
	 * and the in-bank transfer title is shown.
	 */
	public int flag = 1111;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_hand_work);

		workEdit = (EditText) findViewById(R.id.edit_hand_work);
		okButton = (Button) findViewById(R.id.hand_work_ok);
		titleView = (TextView) findViewById(R.id.hand_account_title);

		HandWorkClickListener okClick = new HandWorkClickListener(this);
		okButton.setOnClickListener(okClick);

		// 接收上个Activity类传过来的flag_ps的值
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			flag = bundle.getInt("flag_ps");
		}
		if (flag == 0) {
			titleView.setText("行内转账");
		} else if (flag == 2) {
			titleView.setText("跨行转账");
		}
	}
}
