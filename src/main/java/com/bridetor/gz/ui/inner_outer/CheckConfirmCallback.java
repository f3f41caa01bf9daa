/*
 * Handles the submit response of the current-to-fixed confirm screen. showResult is also used by
 * the notice-deposit variant. On success it opens the success screen with four page-info values
 * plus the amount and period that were entered.
 */
package com.bridetor.gz.ui.inner_outer;

import android.app.Activity;
import android.content.Intent;

import com.bridetor.gz.model.listener.ResponseCallback;
import com.bridetor.gz.model.response.ConfirmResponse;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;

/**
 * 活期转定期 返回
 */
final class CheckConfirmCallback implements ResponseCallback {
	final ActivityFinancialCurrentEntireCheck owner;

	CheckConfirmCallback(ActivityFinancialCurrentEntireCheck owner) {
		this.owner = owner;
	}

	@Override
	public final void onResponse(ConfirmResponse response) {
		// notice is null here, and the success screen receives it as the notice extra.
		showResult(owner, response, owner.transAmt, owner.savePeriodSubmit, null);
	}

	/**
	 * 成功时打开 ActivityFinancialCurrentEntireOk (notice 非空: 通知存款), 失败时提示
	 */
	static void showResult(Activity owner, ConfirmResponse response, String money,
			String periodSubmit, String notice) {
		AppUtils.dismissProgress();
		if (response.code.equals(ResponseCodes.SUCCESS)) {
			Intent intent = new Intent(owner, ActivityFinancialCurrentEntireOk.class);
			// Each pageInfo value is cast to String, so a value of another type would throw
			// ClassCastException.
			intent.putExtra("curAcct", (String) response.pageInfo.get("curAcct"));
			intent.putExtra("intrstBgnDt", (String) response.pageInfo.get("intrstBgnDt"));
			intent.putExtra("dueDt", (String) response.pageInfo.get("dueDt"));
			intent.putExtra("intrstRate", (String) response.pageInfo.get("intrstRate"));
			intent.putExtra("money", money);
			intent.putExtra("periodSubmit", periodSubmit);
			intent.putExtra("notice", notice);
			// Request code 1234; the success screen's result returns to the owner's
			// onActivityResult.
			owner.startActivityForResult(intent, 1234);
		} else {
			AppUtils.showErrorOrRelogin(owner, response.code, "提示", response.message);
		}
	}
}
