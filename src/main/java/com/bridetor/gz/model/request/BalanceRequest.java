/*
 * Sent as acctNo and extra elements; a null field is left out.
 */
package com.bridetor.gz.model.request;

/**
 * 余额查询请求
 */
public class BalanceRequest {
	public String acctNo;
	public String extra;
}
