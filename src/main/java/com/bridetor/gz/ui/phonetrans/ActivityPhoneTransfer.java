/*
 * Input screen for a phone transfer. The user picks a payer account and enters the payee phone and
 * name, the amount and a memo. One of two submit methods then sends the same fields under service
 * MBS1100010 or MBS1000310, each to its own callback. Balance and account-list queries go through
 * TaskRunner with handler objects that hold this activity. Child screens return their choices
 * through onActivityResult by result code, and a picked contact is cleaned into a number of at
 * most eleven characters. Several values are static, so every instance shares them for the life of
 * the process.
 */
package com.bridetor.gz.ui.phonetrans;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.model.listener.AccountCallback;
import com.bridetor.gz.model.listener.AccountListCallback;
import com.bridetor.gz.model.listener.FeeCallback;
import com.bridetor.gz.model.listener.ResponseCallback;
import com.bridetor.gz.model.request.BalanceRequest;
import com.bridetor.gz.model.request.ConfigRequest;
import com.bridetor.gz.model.request.RequestData;
import com.bridetor.gz.task.TaskRunner;
import com.bridetor.gz.ui.ActivityBase;
import com.bridetor.gz.util.AppUtils;
import com.bridetor.gz.util.ContactNumberPicker;
import com.bridetor.gz.util.PickerFallback;
import com.bridetor.gz.util.PickerSelector;

public class ActivityPhoneTransfer extends ActivityBase {

	/**
	 * phone transfer
	 */

	private Button nextButton;
	TextView payAcctView;
	TextView remainView;
	EditText gatherNumEdit, gatherNumReEdit, gatherNameEdit, amountEdit;
	TextView memoView;
	CheckBox autoCheck;
	boolean autoChecked;
	/**
	 * Sent as isSavePyeAcct in both submit requests.
	 */
	String savePayeeFlag = "1";
	/**
	 * payAcct holds this prompt text until a result with code 1333 replaces it. If no account has
	 * been chosen, that text is what queryBalance and both submit methods send.
	 */
	static String payAcct = "请选择付款账户";
	static String gatherNum = "";
	static String balanceHint = "点击查询余额";
	static String balanceText = "";
	static String pendingNum = "";
	static String pendingName = "";
	static String pendingMemo = "";
	static boolean isBusy = false;

	/**
	 * Request code matched in onActivityResult for the contact pick. As a final int set from a
	 * constant, it can serve as a case label.
	 */
	final int pickRequestCode = 11111;
	public ContactNumberPicker contactPicker;
	private LayoutInflater inflater;
	TableRow numRow, memoRow;
	TableRow balRow;
	private Button gatherButton;

	Context context = this;

	AccountListCallback balanceListener = new PayAccountListHandler(this);

	/**
	 * Sends a BalanceRequest for payAcct with an empty extra field; the reply goes to
	 * PayAccountListHandler through balanceListener.
	 */
	final void queryBalance() {

		AppUtils.showProgress(this);
		BalanceRequest balRequest = new BalanceRequest();
		balRequest.acctNo = payAcct;
		balRequest.extra = "";
		TaskRunner.getInstance().execute(balRequest, balanceListener);
	}

	AccountCallback accountListener = new AccountSearchHandler(this);

	public final void queryAccountList() {

		// The request carries flag "true", and AccountSearchHandler receives the reply.
		AppUtils.showProgress(context);
		ConfigRequest configRequest = new ConfigRequest();
		configRequest.flag = "true";
		TaskRunner.getInstance().execute(configRequest, accountListener);
	}

	FeeCallback payeeListener = new PayeeSearchHandler(this);

	/**
	 * This and submitSmsTransfer build the same fields and differ only in the service type and
	 * callback. Empty or non-numeric amount text throws NumberFormatException.
	 */
	final void submitScanTransfer() {

		AppUtils.showProgress(this);

		// The amount passes through Double first, so "12" becomes "12.0" before formatAmountPlain
		// sees it.
		String amt = AppUtils
				.formatAmountPlain(Double
						.valueOf(amountEdit.getText().toString()).toString());

		// The payee phone is read from gatherNumEdit only, and tranNumber is always sent empty.
		String[][] payRequestInfo = new String[][] {
				{ "serviceType", "MBS1100010" }, { "pyrAcctNb", payAcct },
				{ "currencyTyp", "CNY" }, { "transAmt", amt },
				{ "isSavePyeAcct", savePayeeFlag },
				{ "addMsg", memoView.getText().toString() },
				{ "pyePhone", gatherNumEdit.getText().toString() },
				{ "pyeNm", gatherNameEdit.getText().toString() },
				{ "tranNumber", "" } };

		RequestData transRequest = new RequestData(payRequestInfo);

		// scanConfirmListener is declared below this method, but the method reads it at call time,
		// after every field initializer has run.
		TaskRunner.getInstance().execute(transRequest, scanConfirmListener);
	}

	ResponseCallback scanConfirmListener = new ScanConfirmHandler(this);

	final void submitSmsTransfer() {

		AppUtils.showProgress(this);

		String amt = AppUtils
				.formatAmountPlain(Double
						.valueOf(amountEdit.getText().toString()).toString());

		String[][] payRequestInfo = new String[][] {
				{ "serviceType", "MBS1000310" }, { "pyrAcctNb", payAcct },
				{ "currencyTyp", "CNY" }, { "transAmt", amt },
				{ "isSavePyeAcct", savePayeeFlag },
				{ "addMsg", memoView.getText().toString() },
				{ "pyePhone", gatherNumEdit.getText().toString() },
				{ "pyeNm", gatherNameEdit.getText().toString() },
				{ "tranNumber", "" } };

		RequestData transRequest = new RequestData(payRequestInfo);

		TaskRunner.getInstance().execute(transRequest, smsCodeListener);
	}

	/**
	 * This callback is the one used by submitSmsTransfer.
	 */
	ResponseCallback smsCodeListener = new SmsCodeHandler(this);

	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The branch is chosen by result code, not request code. Code 11 closes this screen and
		// passes 11 up. Code 1333 sets the payer account and resets the balance hint and its
		// color. Code 13 fills the payee number and name, and code 14 fills the memo.
		if (resultCode == 11) {
			setResult(11);
			finish();
		} else if (resultCode == 1333) {
			if (data != null) {
				Bundle bundle = data.getExtras();
				if (bundle != null) {
					// payAcct is static, so the chosen account stays for later instances as well.
					payAcct = bundle.getString("search_acct");
					payAcctView.setText(AppUtils.maskAccountNumber(payAcct));
					payAcctView.setTextColor(Color.BLACK);
					balanceHint = "点击查询余额";
					remainView.setTextColor(-3158065);
					remainView.setText(balanceHint);
				}
			}
		} else if (resultCode == 13) {
			if (data != null) {
				Bundle bundle = data.getExtras();
				if (bundle != null) {
					gatherNum = bundle
							.getString("inner_gather_num");
					gatherNumEdit.setText(gatherNum);

					gatherNameEdit.setText(bundle
							.getString("inner_gather_nm"));
				}
			}
		} else if (resultCode == 14 && data != null) {
			Bundle bundle = data.getExtras();
			if (bundle != null) {
				memoView.setTextColor(Color.BLACK);
				memoView.setText(bundle.getString("hand_work_PS"));
			}
		}

		// A cancelled pick leaves the fields unchanged.
		if (resultCode != RESULT_CANCELED) {
			// This switch runs after the branches above, so a result whose code matches one of
			// them and whose request code is the pick code goes through both.
			switch (requestCode) {
			case pickRequestCode:
				if (data != null) {

					String numPhone = "";
					Uri uriPhone = data.getData();

					// An empty SDK string, or a value of 5 or less, selects PickerSelector, and
					// higher values select PickerFallback. A non-numeric string makes parseInt
					// throw.
					if (AppUtils.isEmpty(AppUtils.getSdkVersion())
							|| Integer.parseInt(AppUtils.getSdkVersion()) <= 5) {
						contactPicker = new PickerSelector();
					} else {
						contactPicker = new PickerFallback();
					}

					numPhone = contactPicker.pickNumber(uriPhone,
							ActivityPhoneTransfer.this);

					// Separators are stripped one kind at a time. For example, "+86 (139)
					// 1234-5678" becomes "8613912345678", and the length rule below then keeps
					// "13912345678".
					if (numPhone.contains("-")) {
						numPhone = numPhone.replace("-", "");
					}

					if (numPhone.contains("(") || numPhone.contains(")")) {
						numPhone = numPhone.replace("(", "").replace(")", "");
					}

					if (numPhone.contains("+")) {
						numPhone = numPhone.replace("+", "");
					}

					if (numPhone.contains(" ")) {
						numPhone = numPhone.replace(" ", "");
					}

					// keep only the last eleven digits
					if (numPhone.length() > 11) {
						numPhone = numPhone.substring(numPhone.length() - 11);
					}
					// The number field and its repeat field get the same value, so they match
					// after a pick.
					gatherNumEdit.setText(numPhone);
					gatherNumReEdit.setText(numPhone);
				}
				break;
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phone_trans_first);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		numRow = (TableRow) findViewById(R.id.tablerow_num);
		balRow = (TableRow) findViewById(R.id.tablerow_bal);
		memoRow = (TableRow) findViewById(R.id.tablerow_memo);
		payAcctView = (TextView) findViewById(R.id.inner_pay_num);
		remainView = (TextView) findViewById(R.id.inner_remain);
		gatherButton = (Button) findViewById(R.id.inner_spinner_gather);
		gatherNumEdit = (EditText) findViewById(R.id.inner_gather_num);
		gatherNumReEdit = (EditText) findViewById(R.id.inner_gather_num_re);
		gatherNameEdit = (EditText) findViewById(R.id.inner_gather_name);
		amountEdit = (EditText) findViewById(R.id.inner_transfer_money);
		AppUtils.attachFocusListener(amountEdit);
		memoView = (TextView) findViewById(R.id.inner_transferPS);
		nextButton = (Button) findViewById(R.id.inner_confirm_next_button);
		memoView.addTextChangedListener(new MemoTextWatcher(this));
		autoCheck = (CheckBox) findViewById(R.id.inner_Auto);
		autoChecked = true;
		autoCheck.setOnCheckedChangeListener(new SavePayeeCheckListener(this));

		// Each click and text listener is a separate class that holds this activity. The three
		// table rows act as click targets for balance, payee number and memo.
		gatherButton.setOnClickListener(new ScanClickListener(this));
		nextButton.setOnClickListener(new SubmitClickListener(this));

		balRow.setOnClickListener(new BalanceRowClickListener(this));
		numRow.setOnClickListener(new NumberRowClickListener(this));
		memoRow.setOnClickListener(new MemoRowClickListener(this));
	}
}
