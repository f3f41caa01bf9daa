/*
 * Its one method gets a TransferResponse carrying only the code and message.
 */
package com.bridetor.gz.model.listener;

import com.bridetor.gz.model.response.TransferResponse;

/**
 * 转账的回调
 */
public interface TransferCallback {
	void onTransferResult(TransferResponse response);
}
