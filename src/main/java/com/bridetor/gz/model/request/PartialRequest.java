package com.bridetor.gz.model.request;

/**
 * 部分支取请求
 */
public class PartialRequest {
	public String payPassword;
	/** 收款活期账户, 转出定期账户, 金额, 备注 */
	public String payAcct, acct, transAmt, memo;
}
