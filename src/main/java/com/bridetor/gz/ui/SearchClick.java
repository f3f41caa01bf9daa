/*
 * Handles a search click on DealTransferSearch. A click not flagged as a repeat shows progress,
 * builds a request for page 1 with dash-free start and end dates from its date fields, and runs it
 * with DealSearchResultCallback.
 */
package com.bridetor.gz.ui;

import android.view.View;

import com.bridetor.gz.model.request.DealListRequest;
import com.bridetor.gz.task.TaskRunner;
import com.bridetor.gz.util.AppUtils;

/**
 * Searches the chosen account's deals between the two dates; the results show in
 * ActivityAccountDealList, first page of DealTransferSearch.pageSize records.
 */
final class SearchClick implements View.OnClickListener {
	final DealTransferSearch activity;

	SearchClick(DealTransferSearch activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (!AppUtils.isDoubleClick()) {
			AppUtils.showProgress(activity.context);
			DealListRequest request = new DealListRequest();
			request.acctNumber = activity.acctText.getText().toString();
			request.startDate = activity.startDateText.getText().toString().replace("-", "");
			request.endDate = activity.endDateText.getText().toString().replace("-", "");
			request.page = "1";
			// The static page size is converted with String.valueOf, since the request's page
			// fields are strings, as "1" shows.
			request.pageSize = String.valueOf(DealTransferSearch.pageSize);
			TaskRunner.getInstance().execute(request, new DealSearchResultCallback(activity, request));
		}
	}
}
