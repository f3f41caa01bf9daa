package com.bridetor.gz.model;

/**
 * 运行环境状态. serverEnv chooses the server (0 test, 1 pre-production, 2 production) and also
 * turns debug logging off and picks the production notice page when it is 2.
 */
public final class AppStatus {
	public static int serverEnv = 2;
	public static boolean hasError;
	public static String errorUrl;
	public static String errorMessage;

	private AppStatus() {
	}

	/** 客户端类型 sent with the login request */
	public static String getClientCode() {
		return "android";
	}
}
