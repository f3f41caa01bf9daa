/*
 * Menu screen titled 支付宝, built on the shared menu_title layout; it closes itself when a screen it
 * started returns result code 11.
 */
package com.bridetor.gz.ui.Alipay;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.ui.ActivityBase;

/**
 * 支付宝
 */
public class ActivityAlipayFirstMenu extends ActivityBase {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_title);
		((TextView) findViewById(R.id.mtitle)).setText("支付宝");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Unlike ActivityAccountMenu, it does not set 11 itself before finishing, so only this
		// screen closes.
		if (resultCode == 11) {
			finish();
		}
	}
}
