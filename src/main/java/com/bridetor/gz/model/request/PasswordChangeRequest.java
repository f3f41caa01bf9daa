/*
 * Sent as up to three elements; a null password field is left out.
 */
package com.bridetor.gz.model.request;

/**
 * 修改密码请求
 */
public class PasswordChangeRequest {
	public String pwdType;
	public String oldPwd;
	public String newPwd;
}
