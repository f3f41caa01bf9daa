/*
 * Each field keeps the reply's text, and one missing from the reply stays null.
 */
package com.bridetor.gz.model.response;

/**
 * 余额查询应答
 */
public class QueryResponse extends Response {
	public String balance;
	public String availableBalance;
	public String accountStatus;
}
