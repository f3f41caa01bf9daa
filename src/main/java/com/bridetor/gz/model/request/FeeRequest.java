package com.bridetor.gz.model.request;

/**
 * 收款人列表查询请求 (feeType "0" 行内, "2" 跨行, "3" 跨行快汇)
 */
public class FeeRequest {
	public String feeType;
}
