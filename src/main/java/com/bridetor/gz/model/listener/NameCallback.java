/*
 * Its one method gets a NickNameResponse carrying only the code and message.
 */
package com.bridetor.gz.model.listener;

import com.bridetor.gz.model.response.NickNameResponse;

/**
 * 修改昵称的回调
 */
public interface NameCallback {
	void onNickNameResult(NickNameResponse response);
}
