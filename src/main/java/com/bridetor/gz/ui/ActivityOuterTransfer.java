/*
 * Collects the details of a cross-bank transfer and sends the requests that load accounts, payees
 * and balances and submit the transfer. Each request goes to TaskRunner with a callback object
 * built on this activity. onCreate reads the "superbank" and "ISTRANS" extras, binds the views,
 * hides the instant-transfer box where it is not offered and wires the row and button listeners.
 * Picker screens report back through onActivityResult, keyed by result code: 1333 for the pay
 * account, 13 for a payee, 14 for a memo and 19 for a bank. submitTransfer then builds the request
 * from the shown text plus the fields gatherOrgId, typeCode and isRapid.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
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
 * 跨行转账第一步：填写转账信息
 */
public class ActivityOuterTransfer extends ActivityBase{

	/**
	 * Static, so the value is shared by every instance and kept between openings in the same
	 * process; onActivityResult sets it to the account shown before a new pick and compares the
	 * two.
	 */
	static String lastPayAcctNum = "请选择付款账户";
	/**
	 * Static like lastPayAcctNum; it is set back to this same prompt whenever the chosen pay
	 * account changes.
	 */
	static String remainDefaultText = "进行余额查询";
	
	/**
	 * Set from the "superbank" extra in onCreate; true changes the title and sends "3" instead of
	 * "2" as both feeType and payeeType.
	 */
	boolean isSuperBank ;
	
	String typeCode = "1";
	/**
	 * Filled only by results 13 and 19 in onActivityResult, so it stays null and is sent as null
	 * until a payee or bank is picked.
	 */
	String gatherOrgId ;
	String spareText ;
	/**
	 * Sent as text in TransferRequest.isRapid; onCreate forces it to "false" for channel 1, super
	 * bank and mode 1.
	 */
	String isRapid = "false";
	
	/**
	 * Read from the "ISTRANS" extra and 0 when that key is absent; mode 1 changes the title,
	 * relabels the next button and makes submitTransfer use the byte constructor of
	 * TransferRequest.
	 */
	int transMode;   // 1-贴芯认证
	
	TextView payNumView;
	TextView remainView;
	TextView transferNoteView;
	TextView recOrgView;
	
	Button nextButton;
	Button gatherButton;
	EditText gatherNumInput;
	EditText amountInput;
	EditText gatherNameInput;
	
	CheckBox autoCheckBox;
	CheckBox inTimeCheckBox;//即时转账
	
	TableRow numRow;   //获得付款账号
	TableRow balRow;   //获得付款账户的余额
	TableRow memoRow;  
	RelativeLayout orgRow;
	
	LayoutInflater layoutInflater;
	
	Context context = this;
	
	/**
	 * 查询余额回调
	 */
	AccountListCallback acctQueryCallback =  new OuterBalanceListener(this);
	/**
	 * 渠道转账回调
	 */
	SmsCallback transferCallback = new OuterSmsCodeListener(this);
	/**
	 * 常用收款人回调
	 */
	FeeCallback payeeListCallback = new OuterFeeListener(this);
	/**
	 * 付款账户列表回调
	 */
	AccountCallback payAccountsCallback = new OuterServiceListener(this);
	
	/**
	 * 查询账户余额
	 */
	final void queryBalance() {

		AppUtils.showProgress(this);

		BalanceRequest request = new BalanceRequest();

		// The account number is taken from the displayed text, so a pay account must have been
		// chosen through result 1333 first.
		request.acctNo = payNumView.getText().toString();
		request.extra = "";
		TaskRunner.getInstance().execute(request, acctQueryCallback);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		// Result 11 is passed up with setResult before finishing, so each screen in the chain
		// closes in turn.
		if (resultCode == 11) { // 跳转
			setResult(resultCode);
			finish();
		} else if (resultCode == 1333) { // 获取付款账号，账号变化时重置余额提示
			if (data != null) {
				Bundle extras = data.getExtras();
				if (extras != null) {
					// The old text is saved before it is overwritten. If the new account differs,
					// the balance label goes back to the grey prompt, so a balance read for the
					// old account is not shown. Picking the same account again keeps the balance.
					lastPayAcctNum = payNumView.getText().toString();
					payNumView.setText(extras.getString("search_acct"));//付款账户
					if (!lastPayAcctNum.equals(extras.getString("search_acct")) ) {
						payNumView.setTextColor(Color.BLACK);
						remainDefaultText = "进行余额查询";
						remainView.setTextColor(0xFFCFCFCF);
						remainView.setText(remainDefaultText);
					}
				}
			}
		} else if (resultCode == 13) { // 返回填写信息界面获取数据
			if (data != null) {
				Bundle extras = data.getExtras();
				if (extras != null) {
					recOrgView.setTextColor(Color.BLACK);
					gatherNumInput.setText(extras.getString("outer_gather_num"));//收款账号
					// Result 13 fills account, name and bank together, while result 19 below
					// replaces only the bank and its id and keeps the typed account and name.
					gatherOrgId = extras.getString("outer_gather_orgid");//收款行号
					gatherNameInput.setText(extras.getString("outer_gather_nm"));
					recOrgView.setText(extras.getString("outer_gather_org"));//收款行
				}
			}
		} else if (resultCode == 14) {
			if (data != null) {
				Bundle extras = data.getExtras();
				if (extras != null) {
					transferNoteView.setTextColor(Color.BLACK);
					transferNoteView.setText(extras.getString("hand_work_PS"));// 获取上一个界面的文本
				}
			}
		} else if (resultCode == 19) {
			if (data != null) {
				Bundle extras = data.getExtras();
				if (extras != null) {
					recOrgView.setTextColor(Color.BLACK);
					recOrgView.setText(extras.getString("outer_gather_org"));
					gatherOrgId = extras.getString("outer_gather_orgid");
					System.out.println("OuterTransfer = " + gatherOrgId);
				}
			}
		}
	}

	/**
	 * 查询常用收款人
	 */
	public final void queryPayees() {

		AppUtils.showProgress(context);

		FeeRequest request = new FeeRequest();

		// Uses the same "3"/"2" mapping as payeeType in submitTransfer, so payee lookup and
		// transfer agree on the transfer kind.
		request.feeType = isSuperBank ? "3" : "2";

		TaskRunner.getInstance().execute(request, payeeListCallback);
	}
	/**
	 * 查询付款账户列表
	 */
	public final void queryPayAccounts() {

		AppUtils.showProgress(context);

		ConfigRequest request = new ConfigRequest();

		request.flag = "true";
		
		TaskRunner.getInstance().execute(request, payAccountsCallback);
	}
	/**
	 * 渠道转账
	 */
	final void submitTransfer() {

		AppUtils.showProgress(this);

		// Double.valueOf throws NumberFormatException on empty or non-numeric text, so the amount
		// must be validated before submitTransfer() is called. For example "100" becomes "100.0" before
		// formatting.
		String outAmount = Double.valueOf(amountInput.getText().toString()).toString();
		String amt = AppUtils.formatAmountPlain(outAmount);
		AppUtils.logDebug("amt = "+Double.valueOf(amountInput.getText().toString()));
		
		// Mode 1 picks the TransferRequest constructor that takes a byte; every other mode uses
		// the no-argument one.
		TransferRequest request = transMode == 1 ? new TransferRequest((byte) 0) : new TransferRequest();
		request.payAcctNb = payNumView.getText().toString();
		request.gatherNum = gatherNumInput.getText().toString();
		request.gatherName = gatherNameInput.getText().toString();
		request.currency = "CNY";
		request.amount = amt;
		request.note = transferNoteView.getText().toString();
		request.transType = typeCode;
		request.gatherOrgId = gatherOrgId;
		request.recOrg = recOrgView.getText().toString();
		request.isRapid = isRapid;
		request.payeeType = isSuperBank ? "3" : "2";
		
		AppUtils.logDebug("isRapid = "+isRapid);

		//流水号编号：1~99循环
		if(app.sessionCache.sndMbrCd.equals("6400")){
			PreferenceHelper.getInstance();
			String s = PreferenceHelper.readSeqNo(this);
			int tmpNo = 0;
			if(!AppUtils.isEmpty(s)){
				tmpNo = Integer.parseInt(s) + 1;
				if (tmpNo > 99 ){
					tmpNo=1;
				}
				request.counter = tmpNo+"";
			}else{
				request.counter = "1";
			}
			PreferenceHelper.getInstance();
			PreferenceHelper.writeSeqNo(this, request.counter);
		}else{
			request.counter = "";
		}
		
		// The outcome is handled by transferCallback and not in this method.
		TaskRunner.getInstance().execute(request, transferCallback);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.outer_first);

		layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		Intent daintent = getIntent();
		isSuperBank = daintent.getBooleanExtra("superbank", false);// true：超级网银;false：渠道转账
		if (isSuperBank) {
			TextView tv = (TextView) findViewById(R.id.title);
			tv.setText("跨行快汇");
		}
		
		Bundle extras = getIntent().getExtras();
		if(extras!=null){
			// getInt returns 0 when "ISTRANS" is missing, which leaves the normal transfer mode.
			transMode=extras.getInt("ISTRANS");	
		}
		payNumView = (TextView) findViewById(R.id.outer_pay_num);
		remainView = (TextView) findViewById(R.id.outer_remain);
		transferNoteView = (TextView) findViewById(R.id.outer_transferPS);
		recOrgView = (TextView) findViewById(R.id.outer_rec_opeOrg);
		
		gatherNumInput = (EditText) findViewById(R.id.outer_gather_num);
		gatherNameInput = (EditText) findViewById(R.id.outer_gather_name);
		amountInput = (EditText) findViewById(R.id.outer_transfer_money);
		
		AppUtils.attachFocusListener(amountInput);
		
		inTimeCheckBox = (CheckBox) findViewById(R.id.check_in_time);
		autoCheckBox = (CheckBox) findViewById(R.id.outer_Auto);
		nextButton = (Button) findViewById(R.id.outer_confirm_next_button);
		
		gatherButton = (Button) findViewById(R.id.outer_spinner_gather);
		numRow = (TableRow) findViewById(R.id.outer_tablerow_num);
		balRow = (TableRow) findViewById(R.id.outer_tablerow_bal);
		memoRow = (TableRow) findViewById(R.id.outer_tablerow_memo);
		orgRow = (RelativeLayout)findViewById(R.id.outer_tablerow_opeOrg);
		
		// Channel 1, super bank and mode 1 cannot use an instant transfer. isRapid is forced to
		// "false" and the checkbox is hidden, so submitTransfer() never sends "true" for them.
		if(app.sessionCache.channel==1||isSuperBank||transMode==1){
			if(transMode==1){
				TextView title = (TextView) findViewById(R.id.title);
		        title.setText("贴芯认证跨行转账");
		        
		        nextButton.setText("确定");
			}
			
			inTimeCheckBox.setSelected(false);
			isRapid = "false";  //不支持即时转账
			inTimeCheckBox.setVisibility(View.GONE);
		}
		
		

		// Every listener gets this activity, so the listeners can reach its views and fields and
		// call its query and submit methods.
		autoCheckBox.setOnCheckedChangeListener(new OuterAutoCheckListener(this));
		inTimeCheckBox.setOnCheckedChangeListener(new InTimeCheckChangeListener(this));
		nextButton.setOnClickListener(new OuterNextClickListener(this));
		gatherButton.setOnClickListener(new GatherButtonClickListener(this));
		
		numRow.setOnClickListener(new PayNumClickListener(this));
		// The balance row's clicks go to OuterTransferSubmitListener.
		balRow.setOnClickListener(new OuterTransferSubmitListener(this));
		memoRow.setOnClickListener(new OuterPayeePickListener(this));
		orgRow.setOnClickListener(new OuterBankPickListener(this));
	}
	
	
	
}
