/*
 * Login fields; each non-null one is sent as an XML element of the same name.
 */
package com.bridetor.gz.core.request;

/**
 * 登录请求 (password: SHA-1 hex)
 */
public class LoginRequest {
	public String userId;
	public String password;
	public String bankId;
	public String clientCode;
	public String platform;
	public String appVersion;
}
