package com.bridetor.gz.crypto;

import com.bridetor.gz.util.AppUtils;

/**
 * 签名: the SHA-1 hex of the text.
 */
public final class SignUtil {

	private SignUtil() {
	}

	public static String sign(String text) {
		return AppUtils.sha1Hex(text);
	}
}
