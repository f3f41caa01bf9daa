package com.bridetor.gz.ui;

import com.bridetor.gz.model.DealRecord;
import com.bridetor.gz.model.listener.DealCallback;
import com.bridetor.gz.model.response.DealListResponse;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;

/**
 * Next page of the deal list: appends the records, then DealListHandler grows the list (1) or,
 * once all "total" records are loaded, also hides the "more" button (2).
 */
final class DealListQueryCallback implements DealCallback {
	final ActivityAccountDealList list;

	DealListQueryCallback(ActivityAccountDealList list) {
		this.list = list;
	}

	@Override
	public final void onDealListResult(DealListResponse response) {
		AppUtils.dismissProgress();
		if (response.code.equals(ResponseCodes.SUCCESS)) {
			DealRecord[] records = response.records;
			list.currentPage = records != null ? records.length : 0;
			for (int i = 0; i < list.currentPage; i++) {
				list.deals.add(records[i]);
			}
			list.handler.sendEmptyMessage(list.deals.size() < Integer.parseInt(response.total) ? 1 : 2);
		} else {
			AppUtils.showErrorOrRelogin(list.context, response.code, "提示", response.message);
		}
	}
}
