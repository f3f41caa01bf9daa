/*
 * Failure screen of a transfer. The title comes from ActivityTransTimeOut.titleOf using the
 * fail_msg flag, which defaults to 1 for an in-bank transfer, and the message comes from failmsg.
 * The button is handled by TransferFailClickListener, and the back key leaves with result 23.
 */
package com.bridetor.gz.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.bridetor.gz.R;

/**
 * 转账失败界面
 */
public class ActivityInnerTransferFail extends ActivityBase {

	private Button button;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trans_fail);
		button = (Button) findViewById(R.id.trans_fail_button);
		button.setOnClickListener(new TransferFailClickListener(this));
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			((TextView) findViewById(R.id.trans_fail_title)).setText(ActivityTransTimeOut
					.titleOf(bundle.getInt("fail_msg", 1)));
			((TextView) findViewById(R.id.trans_fail_msg)).setText(bundle.getString("failmsg"));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first event of a held back key acts, so result 23 is set and the screen
		// finished once.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			setResult(23);
			finish();
		}
		return false;
	}
}
