/*
 * Sent with serviceType NameChangeRequest and one nickName element when that field is set.
 */
package com.bridetor.gz.model.request;

/**
 * 修改昵称请求
 */
public class NameChangeRequest {
	public String nickName;
}
