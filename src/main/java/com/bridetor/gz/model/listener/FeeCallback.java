/*
 * Despite its name, its method receives a PayeeListResponse holding a Payee array.
 */
package com.bridetor.gz.model.listener;

import com.bridetor.gz.model.response.PayeeListResponse;

/**
 * 收款人列表查询的回调
 */
public interface FeeCallback {
	void onPayeeResult(PayeeListResponse response);
}
