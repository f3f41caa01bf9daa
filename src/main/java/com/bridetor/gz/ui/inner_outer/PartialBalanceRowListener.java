/*
 * Shows progress and sends an account-list request with fixed service type, account type and flag
 * values. The reply goes to the owner's statusCallback.
 */
package com.bridetor.gz.ui.inner_outer;

import android.view.View;

import com.bridetor.gz.model.request.RequestData;
import com.bridetor.gz.task.TaskRunner;
import com.bridetor.gz.util.AppUtils;

/**
 * 选择付款账户
 */
final class PartialBalanceRowListener implements View.OnClickListener {
	final ActivityFinancialCurrentpartial owner;

	PartialBalanceRowListener(ActivityFinancialCurrentpartial owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		if (!AppUtils.isDoubleClick()) {
			AppUtils.showProgress(owner.context);
			// Each inner pair is one request parameter: its name first, then its value.
			String[][] paramsArr = { { "serviceType", "MBS0000090" },
					{ "acctTyp", "000" }, { "acctFlg", "1" } };
			TaskRunner.getInstance().execute(new RequestData(paramsArr),
					owner.statusCallback);
		}
	}
}
