/*
 * Timeout screen of a transfer. Its title comes from titleOf with the timeout_msg extra, default
 * 1; its button is handled by TransTimeOutClickListener; and the back key closes it with result
 * 23. titleOf is also used by ActivityInnerTransferFail for its own title.
 */
package com.bridetor.gz.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.bridetor.gz.R;

/**
 * 转账交易超时界面
 */
public class ActivityTransTimeOut extends ActivityBase {

	private Button button;

	/**
	 * 1 行内转账, 2 跨行转账, 12 跨行快汇
	 */
	static String titleOf(int flag) {
		// Any flag other than 2 or 12, including the default 1, gives the in-bank transfer title;
		// for example, 12 gives 跨行快汇.
		switch (flag) {
		case 2:
			return "跨行转账";
		case 12:
			return "跨行快汇";
		default:
			return "行内转账";
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trans_timeout);
		((TextView) findViewById(R.id.trans_timeout_title)).setText(titleOf(getIntent()
				.getIntExtra("timeout_msg", 1)));
		button = (Button) findViewById(R.id.trans_timeout_button);
		button.setOnClickListener(new TransTimeOutClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			setResult(23);
			finish();
		}
		return false;
	}
}
