/*
 * Its one method gets an AccountDeleteResponse carrying only the code and message.
 */
package com.bridetor.gz.model.listener;

import com.bridetor.gz.model.response.AccountDeleteResponse;

/**
 * 删除账户的回调
 */
public interface AccountDeleteCallback {
	void onResponse(AccountDeleteResponse response);
}
