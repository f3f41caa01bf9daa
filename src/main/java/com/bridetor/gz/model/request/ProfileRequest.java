/*
 * Sent with serviceType ProfileRequest and one message element when that field is set.
 */
package com.bridetor.gz.model.request;

/**
 * 修改预留信息请求
 */
public class ProfileRequest {
	public String message;
}
