/*
 * Sends a debug-level message straight to Android's Log.d with the given tag.
 */
package com.bridetor.gz.util;

import android.util.Log;

/**
 * 日志输出
 */
public final class LogUtil {

	public static void debug(String tag, String msg) {
		Log.d(tag, msg);
	}
}
