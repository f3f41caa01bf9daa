/*
 * Adds a cross-bank payee. The user types an account number and name, and the receiving
 * organisation's name and id arrive through onActivityResult. submitGather then sends a
 * TransferRequest through TaskRunner, and gatherCallback handles the reply. The superBank extra
 * decides whether the payee and fee type codes are "3" or "2", and which description is shown. The
 * typed fields are copied into static fields when state is saved, and put back when the
 * organisation result arrives.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.model.listener.AddPayeeCallback;
import com.bridetor.gz.model.listener.FeeCallback;
import com.bridetor.gz.model.request.FeeRequest;
import com.bridetor.gz.model.request.TransferRequest;
import com.bridetor.gz.task.TaskRunner;
import com.bridetor.gz.util.AppUtils;

/**
 *
 * 说明: 跨行收款人
 */
public class ActivityNewGatherOuter extends ActivityBase {
	EditText numberEdit, nameEdit;
	RelativeLayout orgRow;
	TextView orgText, descText;
	Button confirmButton;
	/**
	 * Read from the "superBank" extra in onCreate. It selects the "3"/"2" type codes in both
	 * requests and the heading text.
	 */
	boolean superBank = false;
	/**
	 * Same value as the case 1 branch in onActivityResult.
	 */
	private final int requestCode = 1;
	/**
	 * Static, so the value is shared by every instance and outlives this activity. It is written
	 * in onSaveInstanceState and read back in onActivityResult.
	 */
	private static String savedName;
	private static String savedNumber;

	/**
	 * Set only from the "outer_gather_orgid" result extra. It stays null until a result arrives
	 * and is sent as it stands.
	 */
	private String orgId;

	Context context = this;
	AddPayeeCallback gatherCallback = new OuterAddPayeeListener(
			this);
	FeeCallback queryCallback = new OuterPayeeListListener(this);

	/**
	 * Reads every field at the moment of the call, so the latest picked organisation and typed
	 * text are sent. The note is always empty, and recOrg is the organisation name as displayed.
	 */
	final void submitGather() {

		AppUtils.showProgress(this);
		final TransferRequest gatherRequest = new TransferRequest();

		gatherRequest.gatherNum = numberEdit.getText().toString();
		gatherRequest.gatherName = nameEdit.getText().toString();
		gatherRequest.note = "";
		gatherRequest.gatherOrgId = orgId;
		gatherRequest.payeeType = superBank ? "3" : "2";
		gatherRequest.recOrg = orgText.getText().toString();
		TaskRunner.getInstance().execute(gatherRequest, gatherCallback);
	}

	/**
	 * Uses the same type code as submitGather: superBank true gives "3", false gives "2". The
	 * reply goes to queryCallback.
	 */
	public final void requestGatherList() {

		final FeeRequest feeRequest = new FeeRequest();
		feeRequest.feeType = superBank ? "3" : "2";

		TaskRunner.getInstance().execute(feeRequest, queryCallback);
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 11 closes the chain and comes back without data.
		if (resultCode == 11) {
			// Passes 11 on to the caller so that each screen above also closes.
			setResult(11);
			finish();
		} else if (resultCode != RESULT_CANCELED && data != null) {

			switch (requestCode) {
			case 1:

				final Bundle bundle = data.getExtras();
				if (bundle != null) {

					AppUtils.logDebug("newGather " + bundle.getString("outer_gather_org"));
					orgText.setText(bundle
							.getString("outer_gather_org"));
					AppUtils.logDebug("outer = " + bundle.getString("outer_gather_orgid"));
					orgId = bundle.getString("outer_gather_orgid");
					AppUtils.logDebug("orgId = " + orgId);
				}
				// savedNumber is non-null only after onSaveInstanceState has run once, and
				// savedName is written in the same step. The fields are refilled from those
				// values.
				if (savedNumber != null) {
					numberEdit.setText(savedNumber);
					nameEdit.setText(savedName);
				}
				break;

			default:
				break;
			}
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.gather_msg_new_gatherouter);

		final Bundle bundle = getIntent().getExtras();
		// getExtras returns null when the intent has no extras, and this line then throws.
		superBank = bundle.getBoolean("superBank", false);

		numberEdit = (EditText) findViewById(R.id.outer_new_gather_num);
		nameEdit = (EditText) findViewById(R.id.outer_new_gather_name);
		descText = (TextView) findViewById(R.id.outer_new_gather_desc);
		orgRow = (RelativeLayout) findViewById(R.id.outer_new_gather_orgRow);
		orgText = (TextView) findViewById(R.id.outer_new_gather_org);
		confirmButton = (Button) findViewById(R.id.outer_new_gather_button);
		confirmButton.setOnClickListener(new OuterGatherSubmitListener(this));
		orgRow.setOnClickListener(new OuterAccountPickListener(this));
		if (superBank) {
			descText.setText("添加跨行快汇常用收款人");
		} else {
			descText.setText("添加跨行常用收款人");
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Stored in the static fields so the entries can be put back after the organisation result
		// returns.
		savedNumber = numberEdit.getText().toString();
		savedName = nameEdit.getText().toString();

		AppUtils.logDebug("new Gather = " + savedNumber);
	}

	

}
