/*
 * Collects a notice-deposit order and hands it to ActivityFinancialCurrentNotifyCheck. The user
 * picks a pay account, a period, an amount, a remark and an auto-save flag, and goToConfirm
 * bundles them and starts the check screen with request code 1234. onActivityResult handles two
 * result codes: 11 is passed back up and this screen finishes, and 1333 carries a newly chosen
 * account under "search_acct". queryBalance and requestSavingStatus send asynchronous requests
 * through TaskRunner, and the callback fields receive the replies. The static account and balance
 * fields are shared by every instance of this screen.
 */
package com.bridetor.gz.ui.inner_outer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.model.listener.AccountCallback;
import com.bridetor.gz.model.listener.AccountListCallback;
import com.bridetor.gz.model.request.BalanceRequest;
import com.bridetor.gz.model.request.RequestData;
import com.bridetor.gz.task.TaskRunner;
import com.bridetor.gz.ui.ActivityBase;
import com.bridetor.gz.util.AppUtils;

/**
 * 存款-通知存款
 *
 */
public class ActivityFinancialCurrentNotify extends ActivityBase {
	/**
	 * These are the spinner labels. The selected index picks both the label here and the code at
	 * the same index in periodSubmits, so the two arrays must stay the same length and order.
	 */
	private static final String[] periods = new String[] { "一天通知存款", "七天通知存款" };
	private static final String[] periodSubmits = new String[] { "D1", "D7" };
	/**
	 * These fields are static, so they are shared by every instance and outlive a finished screen.
	 * onActivityResult overwrites lastPayAcct and balance when an account is picked.
	 */
	static String lastPayAcct = "请选择付款账户", acct = "";
	static String balance = "进行余额查询", status = "";
	static String acctName = "", acctType = "";
	static boolean balanceQueried = false;
	private LayoutInflater inflater;
	Context context = this;
	Spinner periodSpinner;
	EditText remarkInput;
	TextView payAcctView, balanceView;
	EditText transferAmountInput;
	/**
	 * This value is sent to the check screen as autoSaveFlg. It starts as "1" and is left to the
	 * checkbox listener, which receives this activity.
	 */
	String autoSaveFlag = "1";
	private Button confirmButton;
	TableRow balanceRow, accountRow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.financial_current_notify);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		final CheckBox autoCheckBox = (CheckBox) findViewById(R.id.time_cun_Auto);
		accountRow = (TableRow) findViewById(R.id.tablerow_num);
		balanceView = (TextView) findViewById(R.id.inner_remain);
		balanceRow = (TableRow) findViewById(R.id.tablerow_bal);
		payAcctView = (TextView) findViewById(R.id.inner_pay_num);
		AppUtils.attachFocusListener(payAcctView);
		transferAmountInput = (EditText) findViewById(R.id.inner_transfer_money);
		AppUtils.attachFocusListener(transferAmountInput);
		confirmButton = (Button) findViewById(R.id.inner_confirm_next_button);
		ArrayAdapter<String> periodAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, periods);
		periodAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		periodSpinner = (Spinner) findViewById(R.id.spinner);
		periodSpinner.setAdapter(periodAdapter);
		remarkInput = (EditText) findViewById(R.id.inner_save_beizhu);
		// The listener is given this activity so that it can reach fields such as autoSaveFlag.
		autoCheckBox.setOnCheckedChangeListener(new NotifyAutoSaveCheckedListener(this));
		// For isMember6100 sessions the period row and its view are hidden, because goToConfirm
		// then submits "Z7" whatever the spinner shows.
		if (app.sessionCache.isMember6100) {
			View cunqiView = findViewById(R.id.tablerow_period_view);
			TableRow tablePeriodRow = (TableRow) findViewById(R.id.tablerow_period);
			tablePeriodRow.setVisibility(View.GONE);
			cunqiView.setVisibility(View.GONE);

		}
		// Each row and button listener is handed this activity to reach its views and methods.
		confirmButton.setOnClickListener(new NotifyInnerOuterClickListener(this));
		balanceRow.setOnClickListener(new NotifyBalanceRowClickListener(this));
		accountRow.setOnClickListener(new NotifyAccountRowClickListener(this));
		TextView titleView = (TextView) findViewById(R.id.mtitle);
		if (app.sessionCache.isMember6100) {
			titleView.setText("活期转周周乐");
		}
		
		// xuncunView is hidden and the auto-save row is made visible whatever the layout's
		// defaults are.
		findViewById(R.id.xuncunView).setVisibility(View.GONE);
		((TableRow) findViewById(R.id.tablerow_autosave)).setVisibility(View.VISIBLE);

	}

	/**
	 * 余额查询 接口返回
	 */
	AccountListCallback queryCallback = new NotifyBalanceCallback(this);

	/**
	 * 查询余额
	 */
	final void queryBalance() {
		// The progress indicator is shown before the asynchronous request, and queryCallback
		// receives the reply.
		AppUtils.showProgress(this);
		BalanceRequest request = new BalanceRequest();
		// The balance is asked for the account text currently shown, so payAcctView must already
		// hold a real account, normally set through the 1333 result.
		request.acctNo = payAcctView.getText().toString();
		request.extra = "";
		TaskRunner.getInstance().execute(request, queryCallback);
	}

	/**
	 * The inputs are read as displayed, with no checks here, and put under the keys that
	 * ActivityFinancialCurrentNotifyCheck reads back in its onCreate.
	 */
	public final void goToConfirm() {
		String payCardAcctNb = payAcctView.getText().toString();

		String transAmt = transferAmountInput.getText().toString();

		String beizhu = remarkInput.getText().toString();
		Bundle bundle = new Bundle();
		bundle.putString("payCardAcctNb", payCardAcctNb);
		bundle.putString("transAmt", transAmt);
		// For example, at position 1 SavePeriod is "七天通知存款" and SavePeriodSubmit is "D7". For
		// isMember6100 the code is "Z7" at any position.
		int position = periodSpinner.getSelectedItemPosition();
		bundle.putString("SavePeriod", periods[position]);
		String code = app.sessionCache.isMember6100 ? "Z7" : periodSubmits[position];
		bundle.putString("SavePeriodSubmit", code);
		// A null remark becomes an empty string, so the check screen always receives a string.
		bundle.putString("beizhu", beizhu == null ? "" : beizhu);
		bundle.putString("autoSaveFlg", autoSaveFlag);

		Intent intent = new Intent();
		intent.setClass(context, ActivityFinancialCurrentNotifyCheck.class);
		intent.putExtras(bundle);
		// The request code is not examined on return; only the result code decides what happens.
		startActivityForResult(intent, 1234);

	}

	/**
	 * 存款状态查询
	 * 
	 */
	public final void requestSavingStatus() {
		AppUtils.showProgress(context);

		// This is three key/value rows, with the key in column 0 and the value in column 1, which
		// RequestData takes as the request parameters.
		String[][] paramsArr = new String[3][2];
		paramsArr[0][0] = "serviceType";
		paramsArr[0][1] = "MBS0000090";
		paramsArr[1][0] = "acctTyp";
		paramsArr[1][1] = "000";
		paramsArr[2][0] = "acctFlg";
		paramsArr[2][1] = "1";
		RequestData requestData = new RequestData(paramsArr);
		TaskRunner.getInstance().execute(requestData, statusCallback);

	}

	/**
	 * 查询存款状态 返回
	 */
	AccountCallback statusCallback = new NotifyStatusCallback(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result 11 from the check screen is forwarded with setResult(11), so a completed order
		// closes each screen in the chain in turn.
		if (resultCode == 11) {

			setResult(11);

			this.finish();
		} else if (resultCode == 1333) {
			// Result 1333 brings the selected account under "search_acct".
			Bundle bundle = data.getExtras();
			if (bundle != null) {
				// The old account is kept before it is overwritten so the comparison below can
				// tell whether the choice changed.
				lastPayAcct = payAcctView.getText().toString();
				payAcctView.setText(bundle.getString("search_acct"));
				// Only a different account resets the balance text to the grey prompt, so no
				// balance from the old account stays on screen. Picking the same account again
				// keeps the shown balance.
				if (!lastPayAcct.equals(bundle.getString("search_acct"))) {
					payAcctView.setTextColor(Color.BLACK);
					balance = "进行余额查询";
					balanceView.setTextColor(0xffCFCFCF);
					balanceView.setText(balance);
				}

			}

		}

	}

}
