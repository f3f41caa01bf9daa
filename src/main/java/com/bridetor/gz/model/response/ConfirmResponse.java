package com.bridetor.gz.model.response;

import java.util.Hashtable;

/**
 * 通用应答: named values and repeated records
 */
public class ConfirmResponse extends Response {
	/** every named value of the reply (seqNb, fee, page, pageMax ...) */
	public Hashtable pageInfo;
	/** the repeated records of the reply */
	public Hashtable[] records;
}
