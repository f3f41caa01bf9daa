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
	/** set only for 贴芯认证转账 (else the class's name is the serviceType) */
	public String serviceType;

	public TransferRequest() {
	}

	/** 贴芯认证转账; same fields as the no-argument one, its own serviceType */
	public TransferRequest(byte b) {
		serviceType = "BigTransferRequest";
	}
}
