package com.bridetor.gz.model.request;

/**
 * 转账 / 新增收款人请求
 */
public class TransferRequest {
	public String payAcctNb;
	public String gatherNum;
	public String gatherName;
	public String currency;
	public String amount;
	public String note;
	public String transType;
	public String counter;
	public String authType;
	public String gatherOrgId;
	public String recOrg;
	public String isRapid;
	public String payeeType;
	public String productCode;
	public String extra;

	public TransferRequest() {
	}

	/** 贴芯认证转账; same fields as the no-argument one */
	public TransferRequest(byte b) {
	}
}
