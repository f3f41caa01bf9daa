/*
 * Shows a fixed maintenance notice and closes on Back.
 */
package com.bridetor.gz.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.bridetor.gz.R;

public class ActivityNotify extends ActivityBase {
	TextView infoText;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notify);

		infoText = (TextView) findViewById(R.id.textinfo);

		infoText.setText("手机银行将于2012年3月20日暂停维护，给您带来不便，敬请谅解\n示例银行 2012年3月18日");
	}
	
	 @Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		
		// Back closes the screen, and the key is still passed to the base class.
		if(KeyEvent.KEYCODE_BACK==keyCode){
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
