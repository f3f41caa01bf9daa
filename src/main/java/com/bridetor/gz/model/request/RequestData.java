package com.bridetor.gz.model.request;

/**
 * 通用请求: key/value pairs, pair 0 is {"serviceType", code}.
 */
public class RequestData {
	public String[][] pairs;

	public RequestData(String[][] pairs) {
		this.pairs = pairs;
	}
}
