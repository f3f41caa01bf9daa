/*
 * As a slot type, it makes the submit reply arrive as a ConfirmResponse.
 */
package com.bridetor.gz.model.listener;

import com.bridetor.gz.model.response.ConfirmResponse;

/**
 * 提交的回调
 */
public interface SubmitCallback {
	void onResponse(ConfirmResponse response);
}
