/*
 * Its parameter type makes RequestTask build a DealListResponse holding DealRecord entries.
 */
package com.bridetor.gz.model.listener;

import com.bridetor.gz.model.response.DealListResponse;

/**
 * 交易明细查询的回调
 */
public interface DealCallback {
	void onDealListResult(DealListResponse response);
}
