/*
 * Its one method gets a MessageResponse carrying only the code and message.
 */
package com.bridetor.gz.model.listener;

import com.bridetor.gz.model.response.MessageResponse;

/**
 * 修改预留信息的回调
 */
public interface MessageListener {
	void onReserveModifyResult(MessageResponse response);
}
