/*
 * Turns a successful payee list reply into indexed bundle entries and closes the delete screen
 * with result code 13 to carry them back. Error codes go to AppUtils.showErrorOrRelogin, and the
 * screen stays open.
 */
package com.bridetor.gz.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.gz.model.Payee;
import com.bridetor.gz.model.listener.FeeCallback;
import com.bridetor.gz.model.response.PayeeListResponse;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;

final class GatherDelPayeeCallback implements FeeCallback {
	final ActivityGatherDel activity;

	GatherDelPayeeCallback(ActivityGatherDel activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onPayeeResult(PayeeListResponse payeeListResponse) {
		if (payeeListResponse.code
				.equals(ResponseCodes.SUCCESS)) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			Payee[] payees = payeeListResponse.payees;
			// A null or empty list adds no entries and no length key, so the caller receives an
			// empty bundle.
			if (payees != null && payees.length != 0) {
				AppUtils.logDebug("payees = " + payees.length);
				for (int i = 0; i < payees.length; i++) {
					// Keys carry the index as a suffix: two payees give pyeAcctNb0 and pyeAcctNb1,
					// and length is then 2.
					bundle.putString("pyeAcctNb" + i, payees[i].acctNum);
					bundle.putString("pyeNm" + i, payees[i].name);
					bundle.putString("pyeOthNm" + i, payees[i].otherName);
					bundle.putString("pyeAcctSvcrNm" + i, payees[i].svcrName);
				}
				bundle.putInt("length", payees.length);
			}
			intent.putExtras(bundle);
			activity.setResult(13, intent);
			activity.finish();
		} else { // 特殊错误时
			AppUtils.showErrorOrRelogin(activity.context,
					payeeListResponse.code, "提示",
					payeeListResponse.message);
		}
	}
}
