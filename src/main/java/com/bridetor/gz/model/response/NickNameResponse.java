package com.bridetor.gz.model.response;

/**
 * 修改昵称应答
 */
public class NickNameResponse extends Response {
}
