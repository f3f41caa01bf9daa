/*
 * Shows the outcome of an activation or password step and offers the next step, as the class
 * comment describes. The phone, cardno and accatt extras are forwarded unchanged to whichever
 * listener is attached. The "query" and "deal" branches also replace the result text, while "Y"
 * and "N" keep the layout's own text.
 */
package com.bridetor.gz.ui.credit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.ui.ActivityBase;

/**
 * Screen shown after activation. custPasswordFlag picks the button text and listener: "Y", "N",
 * "query" or "deal". Any other value, including null, leaves the layout's text and attaches no
 * listener.
 */
public class ActivityCreditActivateResult extends ActivityBase
{
    private TextView resultText;
    private Button actionButton;
    
    Context context = this;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        // Both result codes are re-sent to this screen's caller before it finishes, so a close
        // request from a later screen travels back through every screen that repeats this pattern.
        if (resultCode == 11)
        {
            this.setResult(11);
            finish();
        }else if (resultCode == ActivityCreditActivate.ACTIVATE_RESULT_CODE)
        {
            this.setResult(ActivityCreditActivate.ACTIVATE_RESULT_CODE);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_activate_result);

        resultText = (TextView) this.findViewById(R.id.activate_credit_tv);
        actionButton = (Button) this.findViewById(R.id.activate_credit_button);
        
        Intent intent = this.getIntent();
        // The key here is lower-case custPasswordFlag, unlike the CustPasswordFlag extra read by
        // ActivityCreditActivate.
        String custPwdFlag = intent.getStringExtra("custPasswordFlag");
        String phone = intent.getStringExtra("phone");
        String cardNo = intent.getStringExtra("cardno");
        String accAtt = intent.getStringExtra("accatt");
        
        if ("Y".equals(custPwdFlag))
        {
            actionButton.setText("您已设置查询密码，请直接设置交易密码");
            actionButton.setOnClickListener(new ResultDealClickListener(this, phone, cardNo,accAtt));
        }else if ("N".equals(custPwdFlag))
        {
            actionButton.setText("设置查询密码");
            actionButton.setOnClickListener(new ResultQueryClickListener(this, phone, cardNo,accAtt));
        }else if ("query".equals(custPwdFlag))
        {
            resultText.setText("查询密码设置成功");
            actionButton.setText("设置交易密码");
            // After a finished query-password step the button uses ResultDealAltClickListener, not
            // ResultDealClickListener.
            actionButton.setOnClickListener(new ResultDealAltClickListener(this, phone, cardNo,accAtt));
        }else if ("deal".equals(custPwdFlag))
        {
            resultText.setText("交易密码设置成功");
            actionButton.setText("确认");
            // ResultCloseClickListener gets only the activity, no card data.
            actionButton.setOnClickListener(new ResultCloseClickListener(this));
        }
    }

}
