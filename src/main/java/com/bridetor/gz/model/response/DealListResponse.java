/*
 * total stays text; each records element becomes one DealRecord, and one element gives a one-item
 * array.
 */
package com.bridetor.gz.model.response;

import com.bridetor.gz.model.DealRecord;

/**
 * 交易明细查询应答
 */
public class DealListResponse extends Response {
	public String total;
	public DealRecord[] records;
}
