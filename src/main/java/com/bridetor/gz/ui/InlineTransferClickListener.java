/*
 * Opens ActivityInnerTransfer for a result with request code 1234, passing an empty string under
 * the text key.
 */
package com.bridetor.gz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bridetor.gz.util.AppUtils;

final class InlineTransferClickListener implements View.OnClickListener {
	final ActivityInlineTransfer activity;

	InlineTransferClickListener(ActivityInlineTransfer activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (!AppUtils.isDoubleClick()) {
			Intent intent = new Intent(activity.context, ActivityInnerTransfer.class);
			Bundle bundle = new Bundle();
			// The text extra is always put, though empty, so the target screen finds the key set.
			bundle.putString("text", "");
			intent.putExtras(bundle);
			activity.startActivityForResult(intent,
					1234);
		}
	}

}
