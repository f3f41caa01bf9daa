package com.bridetor.gz.model.response;

/**
 * 删除收款人应答
 */
public class DeleteResponse extends Response {
}
