/*
 * Keeps the request callbacks for a save screen and routes returning results by request code.
 * onCreate only sets the layout and the inflater. Request code 1 brings a chosen account, 2 a
 * gather number and name, 3 a remark, and 4 closes the screen. Any RESULT_OK also closes it.
 */
package com.bridetor.gz.ui.inner_outer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.model.listener.AccountCallback;
import com.bridetor.gz.model.listener.AccountListCallback;
import com.bridetor.gz.model.listener.FeeCallback;
import com.bridetor.gz.ui.ActivityBase;
import com.bridetor.gz.util.FinishCallback;

public class ActivityFinancialCurrentSave extends ActivityBase {
	/**
	 * These fields are static and shared across instances, like the matching fields in the sibling
	 * screens.
	 */
	static String lastPayAcct = "请选择付款账户", acct = "";
	static String balance = "进行余额查询", status = "";
	static String acctName = "", acctType = "";
	static boolean balanceQueried = false;
	private LayoutInflater inflater;
	Context context = this;
	EditText amountInput, gatherNumInput, gatherNameInput;
	TextView payAcctView, toAcctView;
	TextView remarkInput;// 备注
	String autoSaveFlag = "1";// 自动转存

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.financial_current_savel);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * 查询余额
	 */
	AccountListCallback queryCallback = new SaveAccountListCallback(this);
	/**
	 * 存款状态查询
	 */
	AccountCallback statusCallback = new SaveStatusCallback(this);// 状态查询
	/**
	 * Each callback receives this activity so it can reach the screen's fields.
	 */
	FeeCallback pageCallback = new SaveFeeCallback(this);
	FinishCallback finishCallback = new SaveFinishCallback(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// RESULT_CANCELED skips the switch but still reaches the RESULT_OK check below, where it
		// does nothing.
		if (resultCode != Activity.RESULT_CANCELED) {
			switch (requestCode) {
			case 1: {
				// RESULT_OK with no data counts as completion, so OK is passed up and the screen
				// finishes. The return skips the rest of the method.
				if (data == null && resultCode == Activity.RESULT_OK) {
					setResult(Activity.RESULT_OK);
					finish();
					return;
				}
				// From here on data must be non-null.
				Bundle bundle = data.getExtras();
				if (bundle != null) {
					lastPayAcct = payAcctView.getText().toString();
					payAcctView.setText(bundle.getString("search_acct"));

					// Only a changed account resets the shown balance text to the grey prompt.
					if (!lastPayAcct.equals(bundle.getString("search_acct"))) {
						payAcctView.setTextColor(Color.BLACK);
						balance = "进行余额查询";
						toAcctView.setTextColor(0xffCFCFCF);
						toAcctView.setText(balance);
					}
				}
				break;
			}
			case 2: {
				Bundle bundle = data.getExtras();
				if (bundle != null) {
					gatherNumInput.setText(bundle.getString("inner_gather_num"));
					gatherNameInput.setText(bundle.getString("inner_gather_nm"));
				}
				break;
			}
			case 3: {
				Bundle bundle = data.getExtras();
				if (bundle != null) {
					remarkInput.setText(bundle.getString("hand_work_PS"));
				}
				break;
			}
			// Request code 4 finishes on any result that is not cancelled.
			case 4:
				finish();
				break;
                default:
                    break;
			}
		}

		// With RESULT_OK the screen closes even after cases 2 and 3 have filled their fields.
		if (resultCode == Activity.RESULT_OK) {
			finish();
		}

	}
}
