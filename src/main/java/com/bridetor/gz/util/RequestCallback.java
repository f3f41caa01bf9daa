/*
 * Only message 1 shows the prompt dialog, on AppUtils.appContext; returning true marks every
 * message as handled, including the ones it ignores.
 */
package com.bridetor.gz.util;

import android.os.Message;

import com.bridetor.gz.model.RequestState;

/**
 * 处理 postErrorDialog 发出的消息: 弹出提示
 */
final class RequestCallback implements HandlerCallback {

	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what == 1) {
			AppUtils.showErrorDialog(AppUtils.appContext, "提示", RequestState.prompt);
		}
		return true;
	}
}
