/*
 * Shows a transaction timeout notice. ChargeTimeOutClickListener handles the button, and the first
 * back press closes the screen with result 23.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;

import com.bridetor.gz.R;

/**
 * 交易超时界面
 */
public class ActivityChargeTimeOut extends ActivityBase {

	private Button button;
	private Context mContext = this;
	private int count = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.charge_timeout);
		button = (Button) findViewById(R.id.charge_timeout_button);
		button.setOnClickListener(new ChargeTimeOutClickListener(this));
	}

	/**
	 * Returns false for every key without calling the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 是否触发按键为back键
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			setResult(23);
			finish();
		}
		return false;
	}
}
