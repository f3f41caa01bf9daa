package com.bridetor.gz.task;

/**
 * 会话密钥: the 24-byte key sent to the server in the handshake, and how the user logs in
 * ("mobile" or "name").
 */
public final class SessionKeyHolder {
	public static byte[] key;
	public static String loginType;

	private SessionKeyHolder() {
	}
}
