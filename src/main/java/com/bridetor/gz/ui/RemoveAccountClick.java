/*
 * Click handler that, unless AppUtils reports a double click, shows a progress dialog on the
 * ActivityAccountManageFirst. It then sends a ConfigRequest with flag "false" and delivers the
 * reply to that activity's queryCallback.
 */
package com.bridetor.gz.ui;

import android.view.View;

import com.bridetor.gz.model.request.ConfigRequest;
import com.bridetor.gz.task.TaskRunner;
import com.bridetor.gz.util.AppUtils;

final class RemoveAccountClick implements View.OnClickListener {

	final ActivityAccountManageFirst activity;

	RemoveAccountClick(ActivityAccountManageFirst activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (!AppUtils.isDoubleClick()) {
			AppUtils.showProgress(activity.context);
			ConfigRequest config = new ConfigRequest();
			config.flag = "false";
			TaskRunner.getInstance().execute(config, activity.queryCallback);
		}
	}
}
