/*
 * Sent with serviceType AccountRemoveRequest and one accountNumber element when the field is set.
 */
package com.bridetor.gz.model.request;

/**
 * 删除账户请求
 */
public class AccountRemoveRequest {
	public String accountNumber;
}
