/*
 * Payee-management menu with three table rows, each wired in onCreate to its own click listener.
 * The three query methods differ only in the feeType they send ("0", "2", "3") and in the callback
 * that receives the reply. Each shows a progress indicator and runs through the TaskRunner
 * singleton. When a child screen finishes with result code 11, this screen also returns 11 and
 * closes, passing that code further back.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TableRow;

import com.bridetor.gz.R;
import com.bridetor.gz.model.listener.FeeCallback;
import com.bridetor.gz.model.request.FeeRequest;
import com.bridetor.gz.task.TaskRunner;
import com.bridetor.gz.util.AppUtils;

/**
 * 收款人管理列表
 */
public class ActivityGatherMag extends ActivityBase {

	TableRow innerRow;
	TableRow outerRow;
	TableRow superRow;
	Context context = this;

	/**
	 * One callback per query type, so each reply is routed to the handler for its own list.
	 */
	FeeCallback innerCallback = new GatherMagPayeeListCallback(this);
	FeeCallback outerCallback = new GatherMagPayeeOuterCallback(this);
	FeeCallback superCallback = new GatherMagSuperBankCallback(this);

	public final void queryInner() {
		AppUtils.showProgress(context);

		FeeRequest request = new FeeRequest();

		request.feeType = "0";

		TaskRunner.getInstance().execute(request, innerCallback);
	}

	public final void queryOuter() {
		AppUtils.showProgress(context);

		FeeRequest request = new FeeRequest();

		request.feeType = "2";

		TaskRunner.getInstance().execute(request, outerCallback);
	}

	public final void querySuper() {
		AppUtils.showProgress(context);

		FeeRequest request = new FeeRequest();

		request.feeType = "3";

		TaskRunner.getInstance().execute(request, superCallback);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only resultCode is examined and requestCode is ignored, so any child returning 11 closes
		// this screen; other codes leave it open.
		switch (resultCode) {
		case 11:
			setResult(11);
			finish();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acct_gather_mag);

		innerRow = (TableRow) findViewById(R.id.acct_mag_gather_inner);
		outerRow = (TableRow) findViewById(R.id.acct_mag_gather_outer);
		superRow = (TableRow) findViewById(R.id.acct_mag_gather_super);

		GatherMagSubmitClickListener submitClick = new GatherMagSubmitClickListener(
				this);
		innerRow.setOnClickListener(submitClick);

		GatherMagRefreshClickListener refreshClick = new GatherMagRefreshClickListener(
				this);
		outerRow.setOnClickListener(refreshClick);

		GatherMagQueryClickListener queryClick = new GatherMagQueryClickListener(
				this);
		superRow.setOnClickListener(queryClick);
	}
}
