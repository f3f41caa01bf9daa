/*
 * Turns the first deal-search reply into extras for ActivityAccountDealList. Each record's ten
 * fields go under keys suffixed by the record's index, alongside length, total, and the request's
 * account and dates. The list then opens with request code 10. The request is held from
 * construction, so those values are the ones that were asked for. Failures go to the
 * error-or-relogin dialog.
 */
package com.bridetor.gz.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.gz.model.DealRecord;
import com.bridetor.gz.model.listener.DealCallback;
import com.bridetor.gz.model.request.DealListRequest;
import com.bridetor.gz.model.response.DealListResponse;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;

/**
 * First page of a deal search: opens ActivityAccountDealList with the records as indexed extras,
 * and the request's account and dates, which its "more" button sends again.
 */
final class DealSearchResultCallback implements DealCallback {
	final ActivityBase activity;
	final DealListRequest request;

	DealSearchResultCallback(ActivityBase activity, DealListRequest request) {
		this.activity = activity;
		this.request = request;
	}

	@Override
	public final void onDealListResult(DealListResponse response) {
		AppUtils.dismissProgress();
		if (response.code.equals(ResponseCodes.SUCCESS)) {
			Bundle b = new Bundle();
			DealRecord[] records = response.records;
			// A null record array counts as zero records, so the list opens empty with length 0
			// and the server's total.
			int length = records != null ? records.length : 0;
			for (int i = 0; i < length; i++) {
				// For example, record 2's debit amount goes under debitAmts2; the list has to read
				// the same names, up to length.
				b.putString("debitAmts" + i, records[i].debitAmount);
				b.putString("bals" + i, records[i].balance);
				b.putString("loanCreditFlgs" + i, records[i].debitCreditFlag);
				b.putString("creditAmts" + i, records[i].creditAmount);
				b.putString("tranDts" + i, records[i].tranDate);
				b.putString("remarks" + i, records[i].remark);
				b.putString("transChnls" + i, records[i].transChannel);
				b.putString("oppoAcct" + i, records[i].oppoAcct);
				b.putString("oppoAcctNm" + i, records[i].oppoAcctName);
				b.putString("memos" + i, records[i].memo);
			}
			b.putInt("length", length);
			// total is stored as the string received and is not parsed here.
			b.putString("total", response.total);
			b.putString("balAcct", request.acctNumber);
			b.putString("dealStDate", request.startDate);
			b.putString("dealEndDate", request.endDate);
			Intent intent = new Intent(activity, ActivityAccountDealList.class);
			intent.putExtras(b);
			activity.startActivityForResult(intent, 10);
		} else {
			AppUtils.showErrorOrRelogin(activity, response.code, "提示", response.message);
		}
	}
}
