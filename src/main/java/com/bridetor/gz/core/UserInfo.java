/*
 * Keeps the logged-in user's details in static fields that the whole app shares; init wipes them
 * all before new values arrive.
 */
package com.bridetor.gz.core;

import android.content.Context;

/**
 * 登录用户信息
 */
public final class UserInfo {
	public static String sdkVersion;
	public static String customerName;
	/** yyyyMMddHHmmss */
	public static String lastLoginTime;
	public static String loginTimes;
	public static String welcomeMessage;
	/** "00": 已绑定本手机 */
	public static String bindStatus;

	private UserInfo() {
	}

	/**
	 * Sets all six fields back to null, so no value from an earlier login remains.
	 */
	public static void init(Context context) {
		sdkVersion = null;
		customerName = null;
		lastLoginTime = null;
		loginTimes = null;
		welcomeMessage = null;
		bindStatus = null;
	}
}
