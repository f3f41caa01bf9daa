/*
 * Its one method gets an AddPayeeResponse carrying only the code and message.
 */
package com.bridetor.gz.model.listener;

import com.bridetor.gz.model.response.AddPayeeResponse;

/**
 * 新增收款人的回调
 */
public interface AddPayeeCallback {
	void onAddPayeeResult(AddPayeeResponse response);
}
