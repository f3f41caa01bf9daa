/*
 * Sub-account entry; balances, rates and dates all stay reply text, and absent ones stay null.
 */
package com.bridetor.gz.model;

/**
 * 子账户
 */
public class ChildAccount {
	public String acctKind;
	public String openDt;
	public String dueDt;
	public String bal;
	public String sonAccountNumber;
	public String acctStt;
	public String avlBal;
	public String acctRate;
}
