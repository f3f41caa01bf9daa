/*
 * Handles the payee-list reply for ActivityInnerTransfer after hiding progress. A non-empty list
 * is copied into indexed Bundle keys, and ActivityInnerGather is opened for a result with request
 * code 10. An empty or null list only shows a dialog, and a failed code goes to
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

/**
 * 行内转账：常用收款人列表回调
 */
final class TransferBalanceCallback implements FeeCallback {
	final ActivityInnerTransfer activity;

	TransferBalanceCallback(ActivityInnerTransfer activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onPayeeResult(PayeeListResponse response) {
		AppUtils.dismissProgress();
		if (response.code.equals(ResponseCodes.SUCCESS)) {
			Payee[] payees = response.payees;
			if (payees != null && payees.length != 0) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				// Payee i goes under pyeAcctNb i, pyeNm i, pyeOthNm i and pyeAcctSvcrNm i. Two
				// payees give keys ending in 0 and 1, and length 2.
				for (int i = 0; i < payees.length; i++) {
					bundle.putString("pyeAcctNb" + i, payees[i].acctNum);
					bundle.putString("pyeNm" + i, payees[i].name);
					bundle.putString("pyeOthNm" + i, payees[i].otherName);
					bundle.putString("pyeAcctSvcrNm" + i, payees[i].svcrName);
				}
				bundle.putInt("length", payees.length);
				// ActivityInnerGather reads "text": "1" 信用卡还款
				bundle.putString("text", activity.credit ? "1" : "0");
				intent.putExtras(bundle);
				intent.setClass(activity.context, ActivityInnerGather.class);
				activity.startActivityForResult(intent, 10);
			} else {
				AppUtils.showOkDialog(activity.context, "无收款人信息");
			}
		} else {
			AppUtils.showErrorOrRelogin(activity.context, response.code, "提示",
					response.message);
		}
	}
}
