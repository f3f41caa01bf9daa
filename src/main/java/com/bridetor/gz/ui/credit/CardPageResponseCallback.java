/*
 * Appends one page of cards to ActivityCreditCardList. On success it stores the returned page
 * number and adds each record's custId, cardNo, bscSubInd and blockCode to the owner's four
 * parallel lists; earlier pages stay. It shows the more button only while pages remain, then
 * refreshes the adapter. A failing code shows the server message.
 */
package com.bridetor.gz.ui.credit;

import android.view.View;

import com.bridetor.gz.model.response.ConfirmResponse;
import com.bridetor.gz.model.listener.ResponseCallback;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;

final class CardPageResponseCallback implements ResponseCallback {

	public final void onResponse(ConfirmResponse response) {
		AppUtils.dismissProgress();

		if (response.code.equals(ResponseCodes.SUCCESS)) {
			owner.page = Integer.valueOf(response.pageInfo.get("page")
					.toString());

			for (int i = 0; i < response.records.length; i++) {
				owner.custIds.add(response.records[i].get("custId").toString());
				owner.cardNos.add(response.records[i].get("cardNo").toString());
				owner.bscSubInds.add(response.records[i].get("bscSubInd")
						.toString());
				owner.blockCodes.add(response.records[i].get("blockCode")
						.toString());
			}
			// On page 2 of a pageMax of 3 the button stays visible; on page 3 of 3 it is hidden.
			if (owner.page < Integer.valueOf(response.pageInfo.get("pageMax")
					.toString())) {
				owner.moreButton.setVisibility(View.VISIBLE);
			} else {
				owner.moreButton.setVisibility(View.GONE);
			}

			owner.adapter.notifyDataSetInvalidated();
		} else {
			AppUtils.showErrorOrRelogin(owner.context, response.code, "提示",
					response.message);
		}
	}

	CardPageResponseCallback(ActivityCreditCardList activity) {
		owner = activity;
	}

	final ActivityCreditCardList owner;
}
