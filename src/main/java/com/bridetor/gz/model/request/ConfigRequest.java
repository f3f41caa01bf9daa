/*
 * flag is sent as the text "true" or "false", not as a boolean.
 */
package com.bridetor.gz.model.request;

/**
 * 账户列表查询请求 ("true"/"false")
 */
public class ConfigRequest {
	public String flag;
}
