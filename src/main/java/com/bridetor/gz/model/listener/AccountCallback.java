/*
 * Its only parameter type makes RequestTask build an AccountQueryResponse with its AccountInfo
 * array.
 */
package com.bridetor.gz.model.listener;

import com.bridetor.gz.model.response.AccountQueryResponse;

/**
 * 账户列表查询的回调
 */
public interface AccountCallback {
	void onQueryResult(AccountQueryResponse response);
}
