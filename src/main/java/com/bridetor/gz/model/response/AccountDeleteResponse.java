package com.bridetor.gz.model.response;

/**
 * 删除账户应答
 */
public class AccountDeleteResponse extends Response {
}
