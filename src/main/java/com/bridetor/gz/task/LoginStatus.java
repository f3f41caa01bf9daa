/*
 * Holds one app-wide static flag that records whether the user is logged in.
 */
package com.bridetor.gz.task;

/**
 * 登录状态
 */
public final class LoginStatus {
	public static boolean loggedIn;

	private LoginStatus() {
	}
}
