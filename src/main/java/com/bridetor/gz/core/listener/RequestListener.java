/*
 * Receives the login reply; a loginCallback slot of this type makes RequestTask build a
 * ConfirmResponse.
 */
package com.bridetor.gz.core.listener;

import com.bridetor.gz.model.response.ConfirmResponse;

/**
 * 登录请求的回调
 */
public interface RequestListener {
	void onResponse(ConfirmResponse response);
}
