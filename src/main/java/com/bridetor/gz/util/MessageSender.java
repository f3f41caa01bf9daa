/*
 * Wraps a Handler on the main looper, so messages posted from any thread reach the given callback
 * on the main thread.
 */
package com.bridetor.gz.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 把消息发到主线程处理
 */
public final class MessageSender {
	public Handler handler;

	public MessageSender(HandlerCallback callback) {
		handler = new Handler(Looper.getMainLooper(), callback);
	}
}
