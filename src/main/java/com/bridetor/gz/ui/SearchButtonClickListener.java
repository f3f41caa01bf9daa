/*
 * Builds a deal-list request from ActivityAccountDealDetailSearch's account and date fields, shows
 * progress and runs it. DealSearchResultCallback is given both the activity and the request.
 */
package com.bridetor.gz.ui;

import android.view.View;

import com.bridetor.gz.model.request.DealListRequest;
import com.bridetor.gz.task.TaskRunner;
import com.bridetor.gz.util.AppUtils;

/**
 * Asks for the first page (4 records) of the account's deals between the two dates.
 */
final class SearchButtonClickListener implements View.OnClickListener {
	final ActivityAccountDealDetailSearch activity;

	SearchButtonClickListener(ActivityAccountDealDetailSearch activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (!AppUtils.isDoubleClick()) {
			AppUtils.showProgress(activity.context);
			DealListRequest request = new DealListRequest();
			request.acctNumber = activity.otherNumText.getText().toString();
			// Every dash is removed, so dashed date text reaches the request as digits only; the
			// end date gets the same treatment.
			request.startDate = activity.startDateText.getText().toString().replace("-", "");
			request.endDate = activity.endDateText.getText().toString().replace("-", "");
			request.page = "1";
			request.pageSize = "4";
			TaskRunner.getInstance().execute(request, new DealSearchResultCallback(activity, request));
		}
	}
}
