/*
 * Its one method gets a DeleteResponse carrying only the code and message.
 */
package com.bridetor.gz.model.listener;

import com.bridetor.gz.model.response.DeleteResponse;

/**
 * 删除收款人的回调
 */
public interface GatherDeleteCallback {
	void onDeleteResult(DeleteResponse response);
}
