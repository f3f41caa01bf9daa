/*
 * Binds a button to a single server transaction. A tap shows progress and sends a request whose
 * only field is serviceType; the reply comes back to this same object, which closes progress and
 * shows a toast on success or takes the error path otherwise.
 */
package com.bridetor.gz.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.bridetor.gz.model.listener.ResponseCallback;
import com.bridetor.gz.model.request.RequestData;
import com.bridetor.gz.model.response.ConfirmResponse;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.task.TaskRunner;

/**
 * 按钮点击时发送给定的交易 (serviceType)，显示应答信息
 */
public final class ServiceButtonBinder implements View.OnClickListener,
		ResponseCallback {
	final String serviceType;
	final Context context;

	ServiceButtonBinder(String serviceType, Context context) {
		this.serviceType = serviceType;
		this.context = context;
	}

	public static void bind(Activity activity, Button button,
			String serviceType, Context context) {
		button.setOnClickListener(new ServiceButtonBinder(serviceType, context));
	}

	@Override
	public void onClick(View v) {
		// Repeat taps flagged by AppUtils.isDoubleClick return early, so a repeat tap does not
		// send the transaction again.
		if (!AppUtils.isDoubleClick()) {
			AppUtils.showProgress(context);
			TaskRunner.getInstance().execute(
					new RequestData(new String[][] { { "serviceType", serviceType } }),
					this);
		}
	}

	@Override
	public void onResponse(ConfirmResponse response) {
		AppUtils.dismissProgress();
		if (response.code.equals(ResponseCodes.SUCCESS)) {
			AppUtils.showToast(context, response.message);
		} else {
			AppUtils.showErrorOrRelogin(context, response.code, "提示",
					response.message);
		}
	}
}
