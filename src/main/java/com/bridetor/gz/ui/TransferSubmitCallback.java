/*
 * Handles the first-step transfer reply on ActivityInnerTransfer, and progress is hidden first. A
 * failed code goes to AppUtils.showErrorOrRelogin. On success, isTrans equal to 1 shows the reply
 * message in a cancelable confirm dialog backed by TransferSubmitDoneCallback. Any other isTrans
 * value opens ActivityInnerConfirm for a result with request code 1.
 */
package com.bridetor.gz.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.gz.model.listener.SmsCallback;
import com.bridetor.gz.model.response.SmsCodeResponse;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;
import com.bridetor.gz.util.PreferenceHelper;

/**
 * 行内转账第一步回调：贴芯认证显示结果，否则进入确认页面
 */
final class TransferSubmitCallback implements SmsCallback {
	final ActivityInnerTransfer activity;

	TransferSubmitCallback(ActivityInnerTransfer activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onSmsCodeResult(SmsCodeResponse response) {
		AppUtils.dismissProgress();
		if (response.code.equals(ResponseCodes.SUCCESS)) {
			if (activity.isTrans == 1) {
				AppUtils.showConfirmDialogCancelable(activity.context,
						response.message, new TransferSubmitDoneCallback(this));
			} else {
				// transferType 1 gets a toast here and validateFlag 1 below; every other value
				// gives validateFlag 0.
				if (activity.transferType == 1) {
					AppUtils.showToast(activity.context, "短信验证码获取成功");
				}
				Intent intent = new Intent(activity.context, ActivityInnerConfirm.class);
				Bundle bundle = new Bundle();
				bundle.putString("seqNb", response.seqNo);
				bundle.putString("fee", response.fee);
				// The payer, payee, amount and memo are read from the activity's views as
				// currently shown, next to the reply's sequence number and fee.
				bundle.putString("payCardAcctNb", activity.payNumView.getText().toString());
				bundle.putString("rcvAcct", activity.gatherNumEdit.getText().toString());
				bundle.putString("rcvCustNm", activity.gatherNameEdit.getText().toString());
				bundle.putString("transAmt", activity.amountEdit.getText().toString());
				bundle.putString("memo", activity.psView.getText().toString());
				bundle.putString("isSavePyeAcct", activity.transType);
				// 1: 短信验证码, 0: 动态令牌
				bundle.putInt("validateFlag", activity.transferType == 1 ? 1 : 0);
				// smsid is added only when the session's sndMbrCd is 6400.
				if (activity.app.sessionCache.sndMbrCd.equals("6400")) {
					bundle.putString("smsid", PreferenceHelper.readSeqNo(activity.context));
				}
				intent.putExtras(bundle);
				activity.startActivityForResult(intent, 1);
			}
		} else {
			AppUtils.showErrorOrRelogin(activity.context, response.code, "提示",
					response.message);
		}
	}
}
