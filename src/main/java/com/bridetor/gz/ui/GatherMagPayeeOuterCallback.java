/*
 * Dismisses the progress indicator, then packs a successful payee list reply into indexed bundle
 * entries and starts GatherOuterList for a result with request code 10. Error codes go to
 * AppUtils.showErrorOrRelogin.
 */
package com.bridetor.gz.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.gz.model.Payee;
import com.bridetor.gz.model.listener.FeeCallback;
import com.bridetor.gz.model.response.PayeeListResponse;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;

final class GatherMagPayeeOuterCallback implements FeeCallback {
	final ActivityGatherMag activity;

	GatherMagPayeeOuterCallback(ActivityGatherMag activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onPayeeResult(PayeeListResponse payeeListResponse) {
		AppUtils.dismissProgress();
		if (payeeListResponse.code
				.equals(ResponseCodes.SUCCESS)) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			Payee[] payees = payeeListResponse.payees;
			// A null or empty list still opens GatherOuterList, but with a bundle that has no
			// entries and no length key.
			if (payees != null && payees.length != 0) {
				AppUtils.logDebug("payees = " + payees.length);
				for (int i = 0; i < payees.length; i++) {
					// Payee i is written under four keys ending in i: three payees give pyeAcctNb0
					// to pyeAcctNb2 and length 3.
					bundle.putString("pyeAcctNb" + i, payees[i].acctNum);
					bundle.putString("pyeNm" + i, payees[i].name);
					bundle.putString("pyeOthNm" + i, payees[i].otherName);
					bundle.putString("pyeAcctSvcrNm" + i, payees[i].svcrName);
				}
				bundle.putInt("length", payees.length);
			}
			intent.putExtras(bundle);
			intent.setClass(activity.context,
					GatherOuterList.class);
			activity.startActivityForResult(
					intent, 10);
		} else {
			AppUtils.showErrorOrRelogin(activity.context,
					payeeListResponse.code, "提示",
					payeeListResponse.message);
		}
	}
}
