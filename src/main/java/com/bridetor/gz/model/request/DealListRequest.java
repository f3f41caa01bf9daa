/*
 * Page, page size and dates are sent as strings, exactly as they are set.
 */
package com.bridetor.gz.model.request;

/**
 * 交易明细查询请求
 */
public class DealListRequest {
	public String acctNumber;
	public String startDate;
	public String endDate;
	public String page;
	public String pageSize;
}
