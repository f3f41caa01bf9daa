/*
 * Turns a successful unsettled-bills reply into extras for ActivityCreditCardUnsettledBills, for
 * the card at the tapped position. Each record's txnDate, amtDate, txnAmt and transDesc go into
 * four parallel lists, so index i in every list belongs to record i. page and pageMax are passed
 * as strings. A success with no records shows a no-records notice instead, and a failing code
 * shows the server message.
 */
package com.bridetor.gz.ui.credit;

import android.content.Intent;

import com.bridetor.gz.model.response.ConfirmResponse;
import com.bridetor.gz.model.listener.ResponseCallback;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;

import java.util.ArrayList;

final class CardBillsResponseCallback implements ResponseCallback {

	public final void onResponse(ConfirmResponse response) {
		AppUtils.dismissProgress();

		if (response.code.equals(ResponseCodes.SUCCESS)) {
			if (response.records != null) {
				ArrayList<String> txnDate = new ArrayList<String>();
				ArrayList<String> amtDate = new ArrayList<String>();
				ArrayList<String> txnAmt = new ArrayList<String>();
				ArrayList<String> transDesc = new ArrayList<String>();

				// Three records produce four lists of size three, each in record order.
				for (int i = 0; i < response.records.length; i++) {
					txnDate.add(response.records[i].get("txnDate").toString());
					amtDate.add(response.records[i].get("amtDate").toString());
					txnAmt.add(response.records[i].get("txnAmt").toString());
					transDesc.add(response.records[i].get("transDesc")
							.toString());
				}

				Intent i = new Intent(owner.context,
						ActivityCreditCardUnsettledBills.class);
				// position is the row captured when the item was tapped, so it indexes
				// owner.cardNos as it stood at that moment.
				i.putExtra("cardNo", (String) owner.cardNos.get(position));
				i.putExtra("page", response.pageInfo.get("page").toString());
				i.putExtra("pageMax", response.pageInfo.get("pageMax")
						.toString());
				i.putStringArrayListExtra("txnDate", txnDate);
				i.putStringArrayListExtra("amtDate", amtDate);
				i.putStringArrayListExtra("txnAmt", txnAmt);
				i.putStringArrayListExtra("transDesc", transDesc);
				owner.startActivityForResult(i, 11);
			} else {
				AppUtils.showErrorOrRelogin(owner.context, response.code, "提示",
						"无信用卡未出账单记录");
			}
		} else {
			AppUtils.showErrorOrRelogin(owner.context, response.code, "提示",
					response.message);
		}
	}

	CardBillsResponseCallback(ActivityCreditCardList activity, int position) {
		owner = activity;
		this.position = position;
	}

	final ActivityCreditCardList owner;
	private final int position;
}
