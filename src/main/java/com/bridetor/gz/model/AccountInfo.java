/*
 * Account entry; each public field is filled from the reply element of the same name.
 */
package com.bridetor.gz.model;

/**
 * 账户
 */
public class AccountInfo {
	public String accountNumber;
	public String accountTypeName;
	public String accountStatus;
	public String openBranchName;
	public String accountType;
	public String defaultFlag;
}
