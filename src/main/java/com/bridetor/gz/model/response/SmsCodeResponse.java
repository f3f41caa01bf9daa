package com.bridetor.gz.model.response;

/**
 * 转账第一步应答 (流水号, 手续费)
 */
public class SmsCodeResponse extends Response {
	public String seqNo;
	public String fee;
}
