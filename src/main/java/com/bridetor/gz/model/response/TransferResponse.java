package com.bridetor.gz.model.response;

/**
 * 转账应答
 */
public class TransferResponse extends Response {
}
