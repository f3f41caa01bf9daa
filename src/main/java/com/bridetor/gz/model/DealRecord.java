/*
 * One transaction line; amounts, dates and flags stay strings exactly as the reply gives them, and
 * absent ones stay null.
 */
package com.bridetor.gz.model;

/**
 * 交易明细
 */
public class DealRecord {
	public String tranDate;
	public String debitAmount;
	public String creditAmount;
	public String debitCreditFlag;
	public String balance;
	public String remark;
	public String transChannel;
	public String oppoAcct;
	public String oppoAcctName;
	public String memo;
}
