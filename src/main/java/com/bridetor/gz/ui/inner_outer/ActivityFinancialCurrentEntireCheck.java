/*
 * Confirmation screen for the deposit entered in ActivityFinancialCurrentEntire. onCreate shows
 * the values received as extras, and the confirm button's listener can call submitTransfer with
 * the typed password. The reply goes to CheckConfirmCallback. Result code 11 from a later screen
 * is passed up to this screen's caller and closes this screen.
 */
package com.bridetor.gz.ui.inner_outer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.model.listener.ResponseCallback;
import com.bridetor.gz.model.request.RequestData;
import com.bridetor.gz.task.TaskRunner;
import com.bridetor.gz.ui.ActivityBase;
import com.bridetor.gz.util.AppUtils;

public class ActivityFinancialCurrentEntireCheck
  extends ActivityBase
{
  TextView payAcctView;
  TextView amountView;
  TextView periodView;
  TextView autoSaveView;
  TextView memoView;
  EditText passwordInput;
  String payAcct;
  String transAmt;
  String savePeriod;
  String savePeriodSubmit;
  String memo;
  private String autoSaveFlag;
  private Button confirmButton;
  Context context = this;
  /**
   * Created during field initialization, so it exists before the confirm button can be clicked.
   */
  ResponseCallback submitCallback = new CheckConfirmCallback(this);

  /**
   * Builds nine key/value pairs for RequestData. The password is passed through sha1Hex before it
   * is added. The amount goes through formatAmountPlain here, while the screen displays it through
   * formatAmount.
   */
  public final void submitTransfer(String pass)
  {
    String[][] entriesArray = new String[9][2];
    entriesArray[0][0] = "serviceType";
    entriesArray[0][1] = "MBS3000110";
    entriesArray[1][0] = "pyrAcctNb";
    // The account is read back from the view that onCreate filled from the payCardAcctNb extra.
    entriesArray[1][1] = this.payAcctView.getText().toString();
    entriesArray[2][0] = "transAmt";
    entriesArray[2][1] = AppUtils.formatAmountPlain(this.transAmt);
    entriesArray[3][0] = "savePeriod";
    // The period code is submitted, not the label shown in periodView.
    entriesArray[3][1] = this.savePeriodSubmit;
    entriesArray[4][0] = "autoSaveFlg";
    entriesArray[4][1] = this.autoSaveFlag;
    entriesArray[5][0] = "memo";
    entriesArray[5][1] = this.memo;
    entriesArray[6][0] = "payPwd";
    entriesArray[6][1] = AppUtils.sha1Hex(pass);
    entriesArray[7][0] = "currencyTyp";
    entriesArray[7][1] = "CNY";
    entriesArray[8][0] = "acctTyp";
    entriesArray[8][1] = "001";

    AppUtils.showProgress(this.context);

    RequestData requestData = new RequestData(entriesArray);
    // mode is a static field, so the value 1 stays set after this call returns.
    TaskRunner.mode = 1;
    TaskRunner.getInstance().execute(requestData, this.submitCallback);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == 11)
    {
      setResult(11);
      finish();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.financial_current_entire_confirm);

    this.confirmButton = ((Button)findViewById(R.id.inner_confirm_ok));
    this.payAcctView = ((TextView)findViewById(R.id.inner_msg_payacct));
    this.amountView = ((TextView)findViewById(R.id.inner_msg_transamt));
    this.periodView = ((TextView)findViewById(R.id.inner_msg_period));
    this.autoSaveView = ((TextView)findViewById(R.id.inner_isautoSave));
    this.memoView = ((TextView)findViewById(R.id.inner_beizhu));
    this.passwordInput = ((EditText)findViewById(R.id.inner_msg_pass));

    this.confirmButton.setOnClickListener(new CheckConfirmClickListener(this));

    Bundle data = getIntent().getExtras();
    if (data != null)
    {
      this.payAcct = data.getString("payCardAcctNb");
      this.transAmt = data.getString("transAmt");

      this.savePeriod = data.getString("SavePeriod");
      this.savePeriodSubmit = data.getString("SavePeriodSubmit");
      // autoSaveFlag must not be null here, because the equals call below would throw.
      this.autoSaveFlag = data.getString("isSavePyeAcct");

      this.payAcctView.setText(this.payAcct);

      // Both the raw amount and its formatted form are logged.
      AppUtils.logDebug("transAmt = " + data.getString("transAmt"));
      AppUtils.logDebug("getFormat = " + AppUtils.formatAmount(data.getString("transAmt")));

      this.amountView.setText(new StringBuilder().append(AppUtils.formatAmount(this.transAmt)).append("元").toString());
      this.periodView.setText(this.savePeriod);
      this.memo = data.getString("beizhu");
      this.memoView.setText(this.memo);

      // Only "1" shows the yes label; any other value shows the no label.
      this.autoSaveView.setText(this.autoSaveFlag.equals("1") ? "是" : "否");
    }
    else
    {
      // Without extras, payAcct and transAmt have not been assigned at this point.
      this.payAcctView.setText(this.payAcct);
      this.amountView.setText(this.transAmt);
    }
  }

  /**
   * Only the default state saving runs. The fields above are not written into outState.
   */
  @Override
  protected void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
  }
}
