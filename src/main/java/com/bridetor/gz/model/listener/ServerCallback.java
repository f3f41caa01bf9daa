/*
 * Its parameter type makes RequestTask build an AccountListResult of ChildAccount entries.
 */
package com.bridetor.gz.model.listener;

import com.bridetor.gz.model.response.AccountListResult;

/**
 * 子账户查询的回调
 */
public interface ServerCallback {
	void onReceivedData(AccountListResult response);
}
