/*
 * Collects card number, expiry month and year, and phone number for a credit card, and sends an
 * activation request. onCreate shows the IdType and IdNo extras, keeps CustPasswordFlag, and
 * attaches CreditActivateSubmitListener to the button. activateCard is static and package-visible
 * and gets the activity and the values as arguments. It shows progress and runs the request
 * through TaskRunner, leaving the reply to CreditActivateResponseCallback. Result 11 is passed up
 * before closing, while ACTIVATE_RESULT_CODE closes the screen without setting a result.
 */
package com.bridetor.gz.ui.credit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.model.request.RequestData;
import com.bridetor.gz.task.TaskRunner;
import com.bridetor.gz.ui.ActivityBase;
import com.bridetor.gz.util.AppUtils;

/**
 * 信用卡 - 激活信用卡
 * 
 */
public class ActivityCreditActivate extends ActivityBase
{
    /**
     * The result and setting screens compare incoming result codes against this value to close the
     * activation chain.
     */
    public static int ACTIVATE_RESULT_CODE = 20151223;
    
    private Button activateButton;
    private TextView typeText;
    private TextView numText;
    EditText monthEdit;
    EditText yearEdit;
    EditText cardEdit;
    EditText phoneEdit;
    EditText codeEdit;
    
    private String idType;
    private String idNo;
    String custPasswordFlag;
    
    Context context = this;

    static void activateCard(ActivityCreditActivate activity, String cardNo, String month, String year, String phone, String accAtt)
    {
        AppUtils.showProgress(activity);
        
        // Seven name/value pairs, row i holding the name in [i][0] and the value in [i][1];
        // CHANNEL is always "02".
        String[][] paramArr = new String[7][2];
        paramArr[0][0] = "serviceType";
        paramArr[0][1] = "MBS1100150";
        paramArr[1][0] = "cardno";
        paramArr[1][1] = cardNo;
        // Month comes before year, e.g. month "5" and year "27" give "0527".
        paramArr[2][0] = "datefmt";
        // both date parts are padded with a leading zero unless they already have two characters
        paramArr[2][1] = (month.length() != 2 ? "0" + month : month) + (year.length() != 2 ? "0" + year : year);
        paramArr[3][0] = "accatt";
        paramArr[3][1] = accAtt;
        paramArr[4][0] = "mobile";
        paramArr[4][1] = phone;
        paramArr[5][0] = "lnschkflag";
        paramArr[5][1] = accAtt;
        paramArr[6][0] = "CHANNEL";
        paramArr[6][1] = "02";
        
        RequestData request = new RequestData(paramArr);
        // The callback receives phone, card number and accAtt alongside the reply.
        TaskRunner.getInstance().execute(request, new CreditActivateResponseCallback(activity, phone, cardNo, accAtt));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == 11)
        {
            this.setResult(11);
            finish();
        }else if (resultCode == ACTIVATE_RESULT_CODE)
        {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_activate);

        typeText = (TextView) findViewById(R.id.activate_credit_type);
        numText = (TextView) findViewById(R.id.activate_credit_num);
        cardEdit = (EditText) findViewById(R.id.activate_credit_ka);
        monthEdit = (EditText) findViewById(R.id.activate_credit_yue);
        yearEdit = (EditText) findViewById(R.id.activate_credit_nian);
        phoneEdit = (EditText) findViewById(R.id.activate_credit_phone);
        codeEdit = (EditText) findViewById(R.id.activate_credit_jiaoyan);
        activateButton = (Button) findViewById(R.id.activate_credit_button);
        
        Intent intent = this.getIntent();
        this.idType = intent.getStringExtra("IdType");
        this.idNo = intent.getStringExtra("IdNo");
        // Kept in a package-visible field rather than shown on screen, so classes in this package
        // can read it.
        this.custPasswordFlag = intent.getStringExtra("CustPasswordFlag");
        
        this.typeText.setText(this.idType);
        this.numText.setText(this.idNo);
        
        activateButton.setOnClickListener(new CreditActivateSubmitListener(this));

    }

}
