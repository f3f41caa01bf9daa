/*
 * Payee-list reply handler for the new-payee screen. On success it flattens the payees into an
 * indexed bundle and finishes with result code 13. On failure the screen stays open and shows the
 * error.
 */
package com.bridetor.gz.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.gz.model.Payee;
import com.bridetor.gz.model.listener.FeeCallback;
import com.bridetor.gz.model.response.PayeeListResponse;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;

/**
 * 添加后的收款人列表：以结果码13带回列表页
 */
final class GatherQueryCallback implements FeeCallback {
	final ActivityNewGather gather;

	GatherQueryCallback(ActivityNewGather gather) {
		this.gather = gather;
	}

	@Override
	public void onPayeeResult(PayeeListResponse response) {
		AppUtils.dismissProgress();
		if (response.code.equals(ResponseCodes.SUCCESS)) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			Payee[] payees = response.payees;
			// For a null or empty list, no entries and no length key are written, so a
			// getInt("length") read of the bundle yields the default 0.
			if (payees != null && payees.length != 0) {
				for (int i = 0; i < payees.length; i++) {
					// Each key carries the row index as a suffix. For example, the second payee's
					// account goes under pyeAcctNb1 and its bank name under pyeAcctSvcrNm1.
					bundle.putString("pyeAcctNb" + i, payees[i].acctNum);
					bundle.putString("pyeNm" + i, payees[i].name);
					bundle.putString("pyeOthNm" + i, payees[i].otherName);
					bundle.putString("pyeAcctSvcrNm" + i, payees[i].svcrName);
				}
				bundle.putInt("length", payees.length);
			}
			intent.putExtras(bundle);
			gather.setResult(13, intent);
			gather.finish();
		} else {
			AppUtils.showErrorOrRelogin(gather.context, response.code, "提示",
					response.message);
		}
	}
}
