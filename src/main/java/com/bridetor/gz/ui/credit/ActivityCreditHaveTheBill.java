/*
 * Displays a settled credit card bill: each text view is filled once in onCreate from a string
 * extra, with no request or computation made here. Result 11 from a screen started by this one
 * closes it without passing a result up.
 */
package com.bridetor.gz.ui.credit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.ui.ActivityBase;

public class ActivityCreditHaveTheBill extends ActivityBase
{    
    private TextView acctText;
    private TextView dateText;
    private TextView repayText;
    private TextView balanceText;
    private TextView repaidText;
    private TextView smallAmountText;
    private TextView rateText;
    private TextView unpaidText;
    private TextView billDateText;
    private TextView lastDateText;
    
    Context context = this;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == 11)
        {
            this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.credit_have_bill);
        
        acctText = (TextView) this.findViewById(R.id.credit_have_acct);
        dateText = (TextView) this.findViewById(R.id.credit_have_date);
        repayText = (TextView) this.findViewById(R.id.credit_huan_money);
        balanceText = (TextView) this.findViewById(R.id.credit_have_money);
        repaidText = (TextView) this.findViewById(R.id.credit_yihuan_money);
        smallAmountText = (TextView) this.findViewById(R.id.credit_xiao_money);
        rateText = (TextView) this.findViewById(R.id.credit_interest_rate);
        unpaidText = (TextView) this.findViewById(R.id.credit_weihuan_money);
        billDateText = (TextView) this.findViewById(R.id.credit_bill_date);
        lastDateText = (TextView) this.findViewById(R.id.credit_last_date);
        
        // Values are shown exactly as received, with no formatting; a missing extra yields null,
        // which TextView.setText shows as empty text.
        Intent intent = this.getIntent();
        
        // Keys do not match field names one to one; for example the repay field shows amount2 and
        // the balance field shows amount, so check the key before moving a value.
        acctText.setText(intent.getStringExtra("acctno"));
        dateText.setText(intent.getStringExtra("trDate"));
        repayText.setText(intent.getStringExtra("amount2"));
        balanceText.setText(intent.getStringExtra("amount"));
        repaidText.setText(intent.getStringExtra("amount4"));
        smallAmountText.setText(intent.getStringExtra("amount5"));
        rateText.setText(intent.getStringExtra("intAmt"));
        unpaidText.setText(intent.getStringExtra("rempur"));
        billDateText.setText(intent.getStringExtra("trDate"));
        lastDateText.setText(intent.getStringExtra("tranDate1"));
    }
    
}
