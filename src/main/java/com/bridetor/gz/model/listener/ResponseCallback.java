/*
 * Two ResponseCodes slots use this type; both lead to a ConfirmResponse.
 */
package com.bridetor.gz.model.listener;

import com.bridetor.gz.model.response.ConfirmResponse;

/**
 * 通用请求 (RequestData) 的回调
 */
public interface ResponseCallback {
	void onResponse(ConfirmResponse response);
}
