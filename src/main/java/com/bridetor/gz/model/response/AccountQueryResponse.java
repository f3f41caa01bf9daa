/*
 * accounts holds one AccountInfo per repeated element, and stays null when the reply has none.
 */
package com.bridetor.gz.model.response;

import com.bridetor.gz.model.AccountInfo;

/**
 * 账户列表查询应答
 */
public class AccountQueryResponse extends Response {
	public AccountInfo[] accounts;
}
