/*
 * Application object that carries the login session: a token plus flags for whether the user is
 * active, expired or offline. Other code reaches it by casting getApplication(), as
 * AppUtils.resetSession and encodeBitmap do. clearSession resets all three flags but leaves token
 * and sessionCache untouched.
 */
package com.bridetor.gz.util;

import android.app.Application;

import com.bridetor.gz.config.ConfigInfo;
import com.bridetor.gz.ui.ActivityLogo;

public class MyApplication extends Application {

	private String token;

	/**
	 * 用户状态信息
	 */
	public static String statusCode = "0";

	/**
	 * 用于控制用户是否已登陆
	 */
	private boolean active = true;

	/**
	 * 用户是否登陆超时
	 */
	private boolean expired;

	/**
	 * 用户是否进入离线
	 */
	private boolean offline;

	public static String cachedUserId;

	public ConfigInfo sessionCache;

	public final void setToken(String token) {
		this.token = token;
	}

	public final void setActive(boolean active) {
		this.active = active;
	}

	public final boolean isExpired() {
		return expired;
	}

	/**
	 * Within this class expired becomes true only here, and only clearSession sets it back to
	 * false.
	 */
	public final void markExpired() {
		expired = true;
	}

	public final void setOffline(boolean offline) {
		this.offline = offline;
	}

	public final String getToken() {
		return token;
	}

	public final void clearSession() {
		AppUtils.logDebug("activityList" + ActivityLogo.currentActivity);
		active = false;
		expired = false;
		offline = false;
	}

	public final boolean isActive() {
		return active;
	}

	public final boolean isOffline() {
		return offline;
	}
}
