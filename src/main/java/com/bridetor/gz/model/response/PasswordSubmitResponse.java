package com.bridetor.gz.model.response;

/**
 * 修改密码应答
 */
public class PasswordSubmitResponse extends Response {
}
