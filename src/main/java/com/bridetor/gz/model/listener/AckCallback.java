/*
 * Single-method callback that takes a generic ConfirmResponse with named values and records.
 */
package com.bridetor.gz.model.listener;

import com.bridetor.gz.model.response.ConfirmResponse;

/**
 * 回调
 */
public interface AckCallback {
	void onResponse(ConfirmResponse response);
}
