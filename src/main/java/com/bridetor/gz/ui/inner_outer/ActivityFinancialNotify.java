/*
 * Menu screen that offers two choices through the huoqi and dingqi layouts. Each choice's listener
 * is given this activity. For isMember6100 sessions the title and both choice labels are replaced.
 * A result of 11 from a later screen is passed on with setResult(11) and this menu finishes.
 */
package com.bridetor.gz.ui.inner_outer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.model.listener.AccountCallback;
import com.bridetor.gz.ui.ActivityBase;

public class ActivityFinancialNotify extends ActivityBase {

	LinearLayout huoqiButtonLayout, dingqiButtonLayout;
	Context context = this;
	/**
	 * 查询存款状态 返回
	 */
	AccountCallback statusCallback = new FinancialStatusCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.financial_current_menu);
		huoqiButtonLayout = (LinearLayout) findViewById(R.id.financail_Notify_huoqi);
		dingqiButtonLayout = (LinearLayout) findViewById(R.id.financail_Notify_dingqi);
		// Only these sessions get the replaced texts; otherwise the layout's own text is kept.
		if (app.sessionCache.isMember6100) {
			TextView entireToNotifyView = (TextView) findViewById(R.id.EntireTonotifyText);
			TextView notifyToEntireText = (TextView) findViewById(R.id.notifyToEntireText);
			TextView notifyTitle = (TextView) findViewById(R.id.notifyTitle);
			notifyTitle.setText("周周乐转账");
			notifyToEntireText.setText("周周乐转活期");
			entireToNotifyView.setText("活期转周周乐");
		}
		huoqiButtonLayout.setOnClickListener(new HuoqiClickListener(this));
		dingqiButtonLayout.setOnClickListener(new DingqiClickListener(this));

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result 11 is forwarded so that the screen that opened this menu can close as well.
		if (resultCode == 11) {

			setResult(11);

			this.finish();
		}

	}

}
