/*
 * Its method gets an SmsCodeResponse carrying the sequence number and fee as text.
 */
package com.bridetor.gz.model.listener;

import com.bridetor.gz.model.response.SmsCodeResponse;

/**
 * 短信验证码 (转账第一步) 的回调
 */
public interface SmsCallback {
	void onSmsCodeResult(SmsCodeResponse response);
}
