/*
 * Sent with serviceType GatherDeleteRequest and one accountNumber element when that field is set.
 */
package com.bridetor.gz.model.request;

/**
 * 删除收款人请求
 */
public class GatherDeleteRequest {
	public String accountNumber;
}
