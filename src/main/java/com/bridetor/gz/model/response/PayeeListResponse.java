/*
 * payees holds one Payee per repeated element, and stays null when there are none.
 */
package com.bridetor.gz.model.response;

import com.bridetor.gz.model.Payee;

/**
 * 收款人列表应答
 */
public class PayeeListResponse extends Response {
	public Payee[] payees;
}
