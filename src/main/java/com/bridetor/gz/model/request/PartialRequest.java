package com.bridetor.gz.model.request;

/**
 * 部分支取请求
 */
public class PartialRequest {
	public String payPassword;
}
