package com.bridetor.gz.model.response;

/**
 * 新增收款人应答
 */
public class AddPayeeResponse extends Response {
}
