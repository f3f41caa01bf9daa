/*
 * Sent as account, extra and password elements under serviceType PayeeAddRequest.
 */
package com.bridetor.gz.model.request;

/**
 * 新增账户请求
 */
public class PayeeAddRequest {
	public String account;
	public String extra;
	public String password;
}
