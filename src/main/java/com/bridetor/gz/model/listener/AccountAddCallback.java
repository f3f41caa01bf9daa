/*
 * Its one method receives the generic ConfirmResponse built for an add-account reply.
 */
package com.bridetor.gz.model.listener;

import com.bridetor.gz.model.response.ConfirmResponse;

/**
 * 新增账户的回调
 */
public interface AccountAddCallback {
	void onResponse(ConfirmResponse response);
}
