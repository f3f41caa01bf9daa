/*
 * Checks only that a payment account is chosen, then shows progress and sends a balance request
 * for that account. The reply goes to the owner's queryCallback.
 */
package com.bridetor.gz.ui.inner_outer;

import android.view.View;

import com.bridetor.gz.model.request.BalanceRequest;
import com.bridetor.gz.task.TaskRunner;
import com.bridetor.gz.util.AppUtils;

/**
 * 查询余额
 */
final class PartialRowListener implements View.OnClickListener {
	final ActivityFinancialCurrentpartial owner;

	PartialRowListener(ActivityFinancialCurrentpartial owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		if (!AppUtils.isDoubleClick()
				&& BalanceConfirmListener.checkInput(owner.context, owner.payAcctView, null)) {
			AppUtils.showProgress(owner.context);
			BalanceRequest request = new BalanceRequest();
			// The account number is the text of payAcctView, which checkInput has just confirmed
			// is not the placeholder prompt.
			request.acctNo = owner.payAcctView.getText().toString();
			request.extra = "";
			TaskRunner.getInstance().execute(request, owner.queryCallback);
		}
	}
}
