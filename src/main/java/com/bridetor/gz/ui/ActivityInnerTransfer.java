/*
 * Main transfer form. The user picks a payer account, enters payee number, name, amount and a
 * note, chooses an authentication type, and submits. Each request method shows progress and sends
 * its request through the TaskRunner singleton to a callback field bound to this activity. Child
 * screens report back through onActivityResult, keyed by result code: 1333 replaces the payer
 * account, 13 fills the payee, 14 fills the note and 11 closes the chain. Extras can select a
 * credit-card repayment title or, with ISTRANS 1, a variant that builds TransferRequest with its
 * byte constructor.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.bridetor.gz.model.listener.SmsCallback;
import com.bridetor.gz.model.request.BalanceRequest;
import com.bridetor.gz.model.request.ConfigRequest;
import com.bridetor.gz.model.request.FeeRequest;
import com.bridetor.gz.model.request.TransferRequest;
import com.bridetor.gz.task.TaskRunner;
import com.bridetor.gz.util.AppUtils;
import com.bridetor.gz.util.PreferenceHelper;

/**
 * 转账汇款主页面 
 */
public class ActivityInnerTransfer extends ActivityBase {

	/**
	 * These are static, so their values are shared by every instance and outlive it;
	 * onActivityResult overwrites payAcctHint and balanceHint.
	 */
	static String payAcctHint = "请选择付款账户";
	static String balanceHint = "进行余额查询";
	static String cachedGatherNum = "";
	static String cachedGatherName = "";
	static String cachedPs = "";
	static String cachedAmount = "";
	static boolean autoTransfer = false;
	boolean credit;
	TextView transferTypeView;
	/**
	 * Used as an index into AppUtils.authTypeCodes when submitting, so it must stay within that
	 * array's bounds.
	 */
	int transferType;
    //转账交易类型
	String transType = "1";
	int isTrans;
	CheckBox autoCheck;
	TableRow numRow;
	TableRow memoRow;
	TableRow balRow;

	TextView payNumView;
	TextView remainView;
	EditText gatherNumEdit;
	EditText gatherNameEdit;
	EditText amountEdit;
	TextView psView;
	private Button gatherSpinner;
	private LayoutInflater inflater;
	private Button nextButton;

	Context context = this;
	AccountListCallback queryCallback = new TransferQueryCallback(this);
	AccountCallback payAccountsCallback = new TransferAutoCallback(this);
	FeeCallback payeeListCallback = new TransferBalanceCallback(this);
	SmsCallback transferCallback = new TransferSubmitCallback(this);

	/**
	 * Sends whatever the payer view shows: the pick from result 1333, or the layout's initial text
	 * if none was made. The reply goes to TransferQueryCallback.
	 */
	final void queryBalance() {
		AppUtils.showProgress(this);

		BalanceRequest request = new BalanceRequest();

		// 付款账户编号
		request.acctNo = payNumView.getText().toString();
		request.extra = "";

		TaskRunner.getInstance().execute(request, queryCallback);
	}

	public final void queryPayAccounts() {

		AppUtils.showProgress(context);

		ConfigRequest request = new ConfigRequest();

		request.flag = "true";

		TaskRunner.getInstance().execute(request, payAccountsCallback);

	}

	public final void queryPayees() {
		AppUtils.showProgress(context);

		FeeRequest request = new FeeRequest();

		request.feeType = "0";

		TaskRunner.getInstance().execute(request, payeeListCallback);
	}

	final void submitTransfer() {
		AppUtils.showProgress(this);

		// amountEdit must hold numeric text, because Double.valueOf throws on empty or non-numeric
		// input; for "50" the double prints "50.0", and that string is passed to
		// formatAmountPlain.
		String formatAmount = AppUtils.formatAmountPlain(Double.valueOf(
				amountEdit.getText().toString()).toString());

		TransferRequest request;
		// ISTRANS 1 from the extras selects the byte constructor; every other value uses the
		// default one.
		if (isTrans == 1) {
			request = new TransferRequest((byte) 0);
		} else {
			request = new TransferRequest();
		}

		// 付款账户编号
		request.payAcctNb = payNumView.getText().toString();
		// 收款人卡/户号
		request.gatherNum = gatherNumEdit.getText().toString();
		// 收款人姓名
		request.gatherName = gatherNameEdit.getText().toString();
		// 币种类型
		request.currency = "CNY";
		// 转账金额
		request.amount = formatAmount;
		// 备注信息
		request.note = psView.getText().toString();
		// 转账交易类型
		request.transType = transType;
		// The counter cycles from 1 to 99 and is persisted through PreferenceHelper: stored "5"
		// sends "6", stored "99" sends "1", and nothing stored sends "1". Other session codes send
		// an empty counter.
		if (app.sessionCache.sndMbrCd.equals("6400")) {
			PreferenceHelper.getInstance();
			String counter = PreferenceHelper.readSeqNo(this);
			if (!AppUtils.isEmpty(counter)) {
				int i = Integer.parseInt(counter);
				i = i + 1;// 表示从1到99循环
				i = i <= 99 ? i : 1;
				request.counter = "" + i;
			} else {
				request.counter = "1";
			}
			PreferenceHelper.getInstance();
			// Written back before the request runs, so the next submit advances the counter even
			// if this one fails.
			PreferenceHelper.writeSeqNo(this, request.counter);
		} else {
			request.counter = "";
		}
		//交易选择的鉴证方式
		request.authType = AppUtils.authTypeCodes[transferType];
		TaskRunner.getInstance().execute(request, transferCallback);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Dispatch is by resultCode only; requestCode is ignored.
		switch (resultCode) {
		case 11:
			setResult(11);
			finish();
			break;
		case 1333:
			if (data != null) {
				Bundle bundle = data.getExtras();
				// payAcctHint first holds the old account so the new one can be compared. On a
				// change, the balance line resets to its grey prompt, because the shown balance
				// belonged to the old account.
				if (bundle != null) {
					// 获取原有的账户帐号，判断是否更改
					payAcctHint = payNumView.getText().toString();
					// 重新设置账户帐号
					payNumView.setText(bundle.getString("search_acct"));
					// 如果账户不相同
					if (!payAcctHint.equals(bundle.getString("search_acct"))) {
						payNumView.setTextColor(Color.BLACK);
						// 重新设置余额提示
						balanceHint = "进行余额查询";
						remainView.setTextColor(0xFFCFCFCF);
						remainView.setText(balanceHint);
					}
				}
			}
			break;
		case 13:
			if (data != null) {
				Bundle bundle = data.getExtras();
				if (bundle != null) {
					gatherNumEdit.setText(bundle.getString("inner_gather_num"));
					gatherNameEdit.setText(bundle.getString("inner_gather_nm"));

				}
			}
			break;
		// 14 carries the hand_work_PS text into the note view and turns it black.
		case 14:
			if (data != null) {
				Bundle bundle = data.getExtras();
				if (bundle != null) {
					psView.setTextColor(Color.BLACK);
					psView.setText(bundle.getString("hand_work_PS"));
				}
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inner_first);
		inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// 账户查询
		numRow = (TableRow) findViewById(R.id.tablerow_num);
		// 查询余额
		balRow = (TableRow) findViewById(R.id.tablerow_bal);
		// 交易备注
		memoRow = (TableRow) findViewById(R.id.tablerow_memo);
		//转出账号
		payNumView = (TextView) findViewById(R.id.inner_pay_num);
		
		remainView = (TextView) findViewById(R.id.inner_remain);
		gatherSpinner = (Button) findViewById(R.id.inner_spinner_gather);
		gatherNumEdit = (EditText) findViewById(R.id.inner_gather_num);
		gatherNameEdit = (EditText) findViewById(R.id.inner_gather_name);
		amountEdit = (EditText) findViewById(R.id.inner_transfer_money);
		AppUtils.attachFocusListener(amountEdit);
		psView = (TextView) findViewById(R.id.inner_transferPS);
		nextButton = (Button) findViewById(R.id.inner_confirm_next_button);
		// 设置复选框
		autoCheck = (CheckBox) findViewById(R.id.inner_Auto);
		AutoCheckChangeListener autoClick = new AutoCheckChangeListener(this);
		autoCheck.setOnCheckedChangeListener(autoClick);
		PsTextWatcher textWatcher = new PsTextWatcher(this);
		psView.addTextChangedListener(textWatcher);

		GatherSpinnerClickListener spinnerClick = new GatherSpinnerClickListener(
				this);
		gatherSpinner.setOnClickListener(spinnerClick);
		NextButtonClickListener nextClick = new NextButtonClickListener(this);
		nextButton.setOnClickListener(nextClick);
		TransferBalanceClickListener balanceClick = new TransferBalanceClickListener(
				this);
		balRow.setOnClickListener(balanceClick);
		TransferNumClickListener numClick = new TransferNumClickListener(this);
		numRow.setOnClickListener(numClick);
		TransferMemoClickListener memoClick = new TransferMemoClickListener(
				this);
		memoRow.setOnClickListener(memoClick);

		//页面调用判断，是根据所传参数判断
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			String nm = bundle.getString("text");

			// getInt yields 0 when ISTRANS is absent, so the normal flow is the default.
			isTrans = bundle.getInt("ISTRANS");
			if (nm != null) {
				// credit is set only when text equals "credit"; ActivityInnerGather checks the
				// same extra for "1" instead.
				if (nm.equals("credit")) {
					((TextView) findViewById(R.id.text))
							.setText("信用卡还款");
					credit = true;
				}
			}
			if (isTrans == 1) {
				((TextView) findViewById(R.id.text))
						.setText("贴芯认证行内转账");
				nextButton.setText("确定");
			}

		}
		
		transferTypeView = (TextView) findViewById(R.id.inner_transfertype);
		//鉴定方式监听
		TransferTypeClickListener transferTypeClick = 
				new TransferTypeClickListener(this);
		transferTypeView.setOnClickListener(transferTypeClick);
	}

}
