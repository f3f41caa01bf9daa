/*
 * Static holder with a single init(Context) entry point; it cannot be instantiated.
 */
package com.bridetor.gz.model;

import android.content.Context;

/**
 * 会话初始化
 */
public final class SessionHelper {
	private SessionHelper() {
	}

	public static void init(Context context) {
	}
}
