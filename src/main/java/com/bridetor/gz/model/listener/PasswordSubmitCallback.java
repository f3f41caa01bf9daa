/*
 * Its parameter type makes the reply become a PasswordSubmitResponse with code and message.
 */
package com.bridetor.gz.model.listener;

import com.bridetor.gz.model.response.PasswordSubmitResponse;

/**
 * 修改密码的回调
 */
public interface PasswordSubmitCallback {
	void onPasswordResult(PasswordSubmitResponse response);
}
