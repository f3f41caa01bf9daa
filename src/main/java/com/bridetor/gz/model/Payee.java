/*
 * Payee entry, filled field by field from one element of a payee list reply.
 */
package com.bridetor.gz.model;

/**
 * 收款人
 */
public class Payee {
	public String acctNum;
	public String name;
	public String otherName;
	public String svcrName;
	/** 开户行行号 */
	public String svcrId;
}
