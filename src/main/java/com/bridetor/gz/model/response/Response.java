package com.bridetor.gz.model.response;

/**
 * 应答: result code (ResponseCodes.SUCCESS, "401" = session timed out) and message.
 */
public class Response {
	public String code;
	public String message;
}
