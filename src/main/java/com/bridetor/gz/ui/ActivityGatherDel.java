/*
 * Screen for removing a saved payee. onCreate fills the number and name views from the launching
 * intent's extras and wires the OK button to DeleteContactClickListener. submitGather sends a
 * GatherDeleteRequest with the displayed account number through the TaskRunner singleton.
 * queryPayees sends a FeeRequest with feeType "0" the same way. Both show a progress indicator
 * first and route the reply to their own callback field, which is bound to this activity.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.model.listener.FeeCallback;
import com.bridetor.gz.model.listener.GatherDeleteCallback;
import com.bridetor.gz.model.request.FeeRequest;
import com.bridetor.gz.model.request.GatherDeleteRequest;
import com.bridetor.gz.task.TaskRunner;
import com.bridetor.gz.util.AppUtils;

/**
 * 注销收款人
 */
public class ActivityGatherDel extends ActivityBase {

	Button okButton;
	TextView numView;
	TextView nameView;
	Context context = this;

	GatherDeleteCallback submitCallback = new GatherDelCallback(this);
	FeeCallback queryCallback = new GatherDelPayeeCallback(this);

	final void submitGather() {
		AppUtils.showProgress(this);

		GatherDeleteRequest request = new GatherDeleteRequest();

		// The number is read from the view at submit time, so it is the inner_gather_num extra set
		// in onCreate, or the layout's initial text if no extras arrived.
		request.accountNumber = numView.getText().toString();

		TaskRunner.getInstance().execute(request, submitCallback);
	}

	public final void queryPayees() {
		AppUtils.showProgress(context);

		FeeRequest request = new FeeRequest();

		request.feeType = "0";

		TaskRunner.getInstance().execute(request, queryCallback);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mag_gather_inner);

		numView = (TextView) findViewById(R.id.mag_gather_inner_num);
		nameView = (TextView) findViewById(R.id.mag_gather_inner_name);
		okButton = (Button) findViewById(R.id.mag_gather_inner_button);

		DeleteContactClickListener okClick = new DeleteContactClickListener(
				this);
		okButton.setOnClickListener(okClick);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			numView.setText(bundle.getString("inner_gather_num"));
			nameView.setText(bundle.getString("inner_gather_nm"));
		}
	}
}
