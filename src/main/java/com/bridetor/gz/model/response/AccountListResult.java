/*
 * accounts gets one ChildAccount per repeated element; a single element still becomes a one-item
 * array.
 */
package com.bridetor.gz.model.response;

import com.bridetor.gz.model.ChildAccount;

/**
 * 子账户查询应答
 */
public class AccountListResult extends Response {
	public ChildAccount[] accounts;
}
