/*
 * Its parameter type makes the reply become a QueryResponse with its three balance strings.
 */
package com.bridetor.gz.model.listener;

import com.bridetor.gz.model.response.QueryResponse;

/**
 * 余额查询的回调
 */
public interface AccountListCallback {
	void onBalanceResult(QueryResponse response);
}
