/*
 * Final recharge screen. It shows the account, mobile number and shown/paid amounts passed in by
 * the earlier step, and it collects the payment password. submitCharge sends a ChargeRequest
 * through TaskRunner to ChargeResultCallback. queryPayAccounts sends a ConfigRequest with flag
 * "true" to ChargeAccountCallback. When sndMbrCd equals "6400", a notice and an SMS id row are
 * made visible. Result codes 11 and 23 from child screens are passed up and close this screen.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.mirira.LPTextField;
import com.bridetor.gz.R;
import com.bridetor.gz.model.listener.AccountCallback;
import com.bridetor.gz.model.listener.ConfirmCallback;
import com.bridetor.gz.model.listener.SmsCallback;
import com.bridetor.gz.model.request.ChargeRequest;
import com.bridetor.gz.model.request.ConfigRequest;
import com.bridetor.gz.task.TaskRunner;
import com.bridetor.gz.util.AppUtils;

public class ActivityMobileRechargeConfirm extends ActivityBase {

    TextView acctView, mobileView, showAmtView, payAmtView, chargeMsgView;
    private TextView searchAcctView;
    private TableRow acctRow;
    LPTextField passwordField;
    private Button confirmButton;
    String seqNumber, payAmount;    
    CheckBox smsCheckBox;
    boolean smsEnabled;
    LinearLayout noticeLayout;
    EditText innerMsgMobile;
    TableRow smsIdRow;
    TextView innerMsgId;
    View smsIdView;
    
    private String mobileNum;
    
    /**
     * Static fallbacks shown when the matching extra is empty; being static, caseId keeps its
     * value across launches unless a non-empty caseId extra replaces it.
     */
    private static String defaultMobile;
    private static String defaultShowAmt;
    private static String defaultPayAmt;
    private static String caseId;
    
    private final int pendingResultCode = 2;
    private final int confirmResultCode = 3;
    private final int errorResultCode = 4;
    
    private Context activityContext = this;
    
    Context context = this;
    
    ConfirmCallback confirmCallback = new ChargeResultCallback(this);
    
    SmsCallback smsCallback = new SmsResultCallback(this);
    
    AccountCallback chargeCallback = new ChargeAccountCallback(this);

    /** 提交充值请求 */
    final void submitCharge() {

        // The progress dialog cannot be dismissed while the charge request runs.
        AppUtils.showProgressNotCancelable(this);
        
        String password = passwordField.getText().toString();
        
        ChargeRequest chargeRequest = new ChargeRequest();
        // seqNumber comes from the seqNb extra and is null if the screen was started without
        // extras.
        chargeRequest.seqNo = seqNumber;
        chargeRequest.chargeMsg = chargeMsgView.getText().toString();
        // Only the SHA-1 hex of the password goes into the request, not the typed text.
        chargeRequest.password = AppUtils.sha1Hex(password);
        // acctView and searchAcctView are found by the same view id, so an account chosen through
        // result code 1333 is the one submitted here.
        chargeRequest.account = acctView.getText().toString();
        // The SMS number is sent only when smsEnabled is true; otherwise an empty string is sent.
        chargeRequest.smsNumber = smsEnabled?innerMsgMobile.getText().toString():"";
        
        TaskRunner.getInstance().execute(chargeRequest, confirmCallback);
        
    }
    
    public final void queryPayAccounts() {
        AppUtils.showProgress(context);
        ConfigRequest request = new ConfigRequest();
        // The flag is a string; ActivityNewAccount sends the same request with "false" and a
        // different callback.
        request.flag = "true";
       
        TaskRunner.getInstance().execute(request, chargeCallback);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 11 and 23 are set again as this screen's own result before finishing, so the
        // screen that started this one can close in turn.
        if (resultCode == 11) {
            // Cancel current activity
            setResult(11);
            finish();
        } else if (resultCode == 1333) {
            // Update account number for mobile service
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    searchAcctView.setText(extras.getString("search_acct"));
                }
            }
        } else if (resultCode == 1333) {
            // Update account number for mobile service
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    searchAcctView.setText(extras.getString("search_acct"));
                }
            }
        } else if (resultCode == 23) {
            // Cancel current activity
            setResult(23);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mobile_recharge_confirm);

        acctView = (TextView) findViewById(R.id.mobile_recharge_confirm_acct);
        mobileView = (TextView) findViewById(R.id.mobile_recharge_confirm_mobile);   

        showAmtView = (TextView) findViewById(R.id.mobile_recharge_confirm_showamt);   
        payAmtView = (TextView) findViewById(R.id.mobile_recharge_confirm_payamt);  
        
        passwordField = (LPTextField) findViewById(R.id.mobile_recharge_confirm_password);

        acctRow = (TableRow) findViewById(R.id.tablerow_acct);
        confirmButton = (Button) findViewById(R.id.mobile_recharge_confirm_button);
        
        chargeMsgView = (TextView) findViewById(R.id.charge_msg_yanzheng);
        
        searchAcctView = (TextView) findViewById(R.id.mobile_recharge_confirm_acct);
        
        smsCheckBox = (CheckBox) findViewById(R.id.inner_sms);
        noticeLayout = (LinearLayout) findViewById(R.id.noticeshou);
        
        innerMsgMobile = (EditText) findViewById(R.id.inner_msg_mobile);

        if (app.sessionCache.sndMbrCd.equals("6400")) {
            noticeLayout.setVisibility(View.VISIBLE);
        }
      
        // Without extras none of the fields below are filled, and seqNumber, payAmount and
        // mobileNum stay null.
        Bundle extras = getIntent().getExtras();
        String mobileParam;
        if (extras != null) {
            // show the mobile number from previous activity
            // or the default mobile
            mobileParam = extras.getString("mobile");
            if (!AppUtils.isEmpty(mobileParam)) {
                mobileView.setText(mobileParam);
            } else {
                mobileView.setText(defaultMobile);
            }

            // Set the amount to show
            String show = extras.getString("showAmt");
            if (!AppUtils.isEmpty(show)) {
                AppUtils.logDebug("bundle showAmt = " + extras.getString("showAmt"));
                // The amount views get the 元 unit appended for display, while payAmount keeps the
                // raw extra value.
                showAmtView.setText(extras.getString("showAmt") +"元");
            } else {
                showAmtView.setText(defaultShowAmt);
            }

            // Set the amount to pay
            String pay = extras.getString("payAmt");
            if (!AppUtils.isEmpty(pay)) {
                payAmtView.setText(extras.getString("payAmt") + "元");
            } else {
                payAmtView.setText(defaultPayAmt);
            }
            
            // Store selected caseId value
            String caseid = extras.getString("caseId");
            if (!AppUtils.isEmpty(caseid)) {
                caseId = extras.getString("caseId");
            }
            
            // Showup account number for mobile service
            String searchNumber = extras.getString("search_acct");
            if (!AppUtils.isEmpty(searchNumber)) {    
                acctView.setText(extras.getString("search_acct"));
            }
            
            seqNumber = extras.getString("seqNb");
            payAmount = extras.getString("payAmt");
            mobileNum = extras.getString("mobileNum");
            
        }
        
        if (app.sessionCache.sndMbrCd.equals("6400")) {
            smsIdView = findViewById(R.id.smsid_view);
            smsIdRow = (TableRow) findViewById(R.id.smsid_relate);
            innerMsgId = (TextView) findViewById(R.id.inner_msg_id);
            
            smsIdView.setVisibility(View.VISIBLE);
            smsIdRow.setVisibility(View.VISIBLE);
            
            // extras may be null in this branch, in which case the SMS id text is set to null.
            innerMsgId.setText(extras != null ? extras.getString("smsid") : null);
        }
        
        smsCheckBox.setOnCheckedChangeListener(new SmsCheckListener(this));
        
        confirmButton.setOnClickListener(new ChargeConfirmClickListener(this));
        acctRow.setOnClickListener(new AccountRowClickListener(this));
    }
}
