/*
 * As a slot type, it makes the transfer confirmation reply arrive as a ConfirmResponse.
 */
package com.bridetor.gz.model.listener;

import com.bridetor.gz.model.response.ConfirmResponse;

/**
 * 交易确认的回调
 */
public interface ConfirmCallback {
	void onResponse(ConfirmResponse response);
}
