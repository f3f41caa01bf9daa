/*
 * Sent as up to four elements named after its fields; null ones are skipped.
 */
package com.bridetor.gz.model.request;

/**
 * 跨行转账确认请求
 */
public class ConfirmTransferRequest {
	public String seqNb;
	public String verifyCode;
	public String password;
	public String confirmType;
}
