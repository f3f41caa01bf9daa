/*
 * Each non-null field becomes an element; serviceType is the class name, ChargeRequest.
 */
package com.bridetor.gz.model.request;

/**
 * 手机充值请求
 */
public class ChargeRequest {
	public String seqNo;
	public String chargeMsg;
	public String password;
	public String account;
	public String smsNumber;
}
