package com.bridetor.gz.model.response;

/**
 * 修改预留信息应答
 */
public class MessageResponse extends Response {
}
