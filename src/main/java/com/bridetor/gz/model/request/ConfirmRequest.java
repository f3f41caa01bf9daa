/*
 * Sent as up to four elements; a null field is left out.
 */
package com.bridetor.gz.model.request;

/**
 * 行内转账确认请求
 */
public class ConfirmRequest {
	public String seqNb;
	public String verifyCode;
	public String passHash;
	public String mobile;
}
