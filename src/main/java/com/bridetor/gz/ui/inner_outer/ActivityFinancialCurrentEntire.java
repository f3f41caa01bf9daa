/*
 * Entry form for a deposit from a chosen payment account. A picker screen returns the account
 * under result code 1333, the balance can be queried, and the user enters an amount, period,
 * auto-save flag and memo. goToConfirm then bundles these values for
 * ActivityFinancialCurrentEntireCheck. Requests go through TaskRunner, with their replies handled
 * by callback objects held in fields. Result code 11 from later screens is passed up to this
 * activity's caller. Several strings are static, so they are shared by every instance of this
 * activity.
 */
package com.bridetor.gz.ui.inner_outer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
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

public class ActivityFinancialCurrentEntire
  extends ActivityBase
{
  /**
   * Static and shared across instances. onActivityResult overwrites it with the previously shown
   * account text before comparing.
   */
  static String selectAcctHint = "请选择付款账户";
  static String balanceQueryLabel = "进行余额查询";
  static String balanceText = "";
  static String cardNumber = "";
  static String amountText = "";
  private LayoutInflater layoutInflater;
  TextView payAcctView;
  TextView balanceView;
  EditText amountInput;
  CheckBox autoSaveCheck;
  /**
   * Sent as isSavePyeAcct. It starts at "1", and AutoSaveCheckedListener is given this activity.
   */
  String autoSaveFlag = "1";
  Spinner periodSpinner;
  EditText memoInput;
  private Button confirmButton;
  static String periodText = "";
  TableRow accountRow;
  TableRow balanceRow;
  Context context = this;
  static boolean notifyEnabled = false;
  
  /**
   * Collects the form into a Bundle. The spinner position indexes both durationLabels, the text
   * shown, and durationCodes, the value submitted. Because the spinner is built from
   * durationLabels, the two arrays must have the same order and length.
   */
  public final void goToConfirm()
  {
    String payAcctString = this.payAcctView.getText().toString();
    String amoutString = this.amountInput.getText().toString();
    String beizhuString = this.memoInput.getText().toString();
    Bundle data = new Bundle();
    data.putString("payCardAcctNb", payAcctString);
    data.putString("transAmt", amoutString);
    data.putString("SavePeriod", AppUtils.durationLabels[this.periodSpinner.getSelectedItemPosition()]);
    data.putString("SavePeriodSubmit", AppUtils.durationCodes[this.periodSpinner.getSelectedItemPosition()]);
    data.putString("isSavePyeAcct", this.autoSaveFlag);
    if (beizhuString == null) {
      beizhuString = "";
    }
    data.putString("beizhu", beizhuString);

    Intent intent = new Intent();
    intent.setClass(this.context, ActivityFinancialCurrentEntireCheck.class);
    intent.putExtras(data);
    // Request code 1234. onActivityResult below branches only on the result code.
    startActivityForResult(intent, 1234);
  }

  /**
   * Queries the balance of whatever account text is currently displayed. The reply goes to
   * balanceCallback.
   */
  final void queryBalance()
  {
    AppUtils.showProgress(this);

    BalanceRequest balanceRequest = new BalanceRequest();
    balanceRequest.acctNo = this.payAcctView.getText().toString();
    balanceRequest.extra = "";

    TaskRunner.getInstance().execute(balanceRequest, this.balanceCallback);
  }

  /**
   * Fetches the account list with fixed serviceType, acctTyp and acctFlg values. The reply goes to
   * accountCallback.
   */
  public final void queryAccountList()
  {
    AppUtils.showProgress(this.context);

    // Each row is one key/value pair that RequestData receives.
    String[][] entriesArray = new String[3][2];
    entriesArray[0][0] = "serviceType";
    entriesArray[0][1] = "MBS0000090";
    entriesArray[1][0] = "acctTyp";
    entriesArray[1][1] = "000";
    entriesArray[2][0] = "acctFlg";
    entriesArray[2][1] = "1";

    RequestData requestData = new RequestData(entriesArray);
    TaskRunner.getInstance().execute(requestData, this.accountCallback);
  }

  /**
   * Field initializers run before onCreate, so both callbacks exist before any request can be
   * sent. Each holds this activity.
   */
  AccountListCallback balanceCallback = new BalanceQueryCallback(this);
  AccountCallback accountCallback = new AccountQueryCallback(this);

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 11 ends the whole flow: it is passed on to this activity's caller, then this
		// activity closes.
		if (resultCode == 11) {
			setResult(11);

			finish();
		} else if (resultCode == 1333) {
			// 1、获取数据
			if (data == null) {
				return;
			}

			Bundle bundle = data.getExtras();
			if (bundle != null) {

				// The old displayed account is saved before the new one is set, so the comparison
				// below can detect a change.
				selectAcctHint = this.payAcctView.getText().toString();
				this.payAcctView.setText(bundle.getString("search_acct"));

				// The balance display resets to the grey query prompt only when the account
				// actually changes, because the old balance belongs to the old account.
				if (!selectAcctHint.equals(bundle.getString("search_acct"))) {
					this.payAcctView.setTextColor(Color.BLACK);
					this.balanceQueryLabel = "进行余额查询";
					this.balanceView.setTextColor(0xffcfcfcf);
					this.balanceView.setText(this.balanceQueryLabel);
				}
			}
		}
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.financial_current_entire);

    this.layoutInflater = ((LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    this.accountRow = ((TableRow)findViewById(R.id.tablerow_num));
    this.balanceView = ((TextView)findViewById(R.id.inner_remain));
    this.balanceRow = ((TableRow)findViewById(R.id.tablerow_bal));
    this.payAcctView = ((TextView)findViewById(R.id.inner_pay_num));
    AppUtils.limitWidth(this.payAcctView);
    this.amountInput = ((EditText)findViewById(R.id.inner_transfer_money));
    AppUtils.attachFocusListener(this.amountInput);
    this.confirmButton = ((Button)findViewById(R.id.inner_confirm_next_button));
    this.autoSaveCheck = ((CheckBox)findViewById(R.id.time_cun_Auto));
    this.autoSaveCheck.setOnCheckedChangeListener(new AutoSaveCheckedListener(this));
    // The spinner shows durationLabels. goToConfirm relies on its positions matching
    // durationCodes.
    ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, AppUtils.durationLabels);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    this.periodSpinner = ((Spinner)findViewById(R.id.spinner));
    this.periodSpinner.setAdapter(adapter);
    this.memoInput = ((EditText)findViewById(R.id.inner_save_beizhu));

    // Each listener receives this activity, so it can call goToConfirm, queryBalance or
    // queryAccountList.
    this.confirmButton.setOnClickListener(new BalanceConfirmListener(this));
    this.balanceRow.setOnClickListener(new BalanceRowClickListener(this));
    this.accountRow.setOnClickListener(new AccountRowClickListener(this));
  }
}
