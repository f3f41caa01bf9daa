/*
 * As a slot type, it leads RequestTask to fill a ConfirmResponse from the reply.
 */
package com.bridetor.gz.model.listener;

import com.bridetor.gz.model.response.ConfirmResponse;

/**
 * 回调
 */
public interface BalanceCallback {
	void onResponse(ConfirmResponse response);
}
