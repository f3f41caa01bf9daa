/*
 * Lists unsettled bills for one card from parallel txnDate, amtDate, txnAmt and transDesc lists
 * passed in the intent, and fetches later pages on request. onCreate reads cardNo and page, and
 * shows the more button only while page is below pageMax. It then attaches BillListAdapter and
 * BillsNextPageClickListener. loadPage sends MBS1100190 for the stored card with the requested
 * page in num1 and passes the reply to UnsettledBillsCallback.
 */
package com.bridetor.gz.ui.credit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.model.request.RequestData;
import com.bridetor.gz.task.TaskRunner;
import com.bridetor.gz.ui.ActivityBase;
import com.bridetor.gz.util.AppUtils;

import java.util.ArrayList;

public class ActivityCreditCardUnsettledBills extends ActivityBase
{
    private TextView cardNoText;
    private ListView listView;
    
    Button moreButton;
    
    private String cardNo;
    /**
     * page stays the string read from the intent, while loadPage takes an int.
     */
    String page;
    ArrayList txnDates;
    ArrayList amtDates;
    ArrayList txnAmts;
    ArrayList transDescs;
    
    Context context = this;
    
    BillListAdapter adapter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        // Result 11 closes this screen but, unlike the card list, sets no result for the caller.
        if (resultCode == 11)
        {
            this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.credit_card_bill_list);

        Intent intent = this.getIntent();
        cardNo = intent.getStringExtra("cardNo");
        page = intent.getStringExtra("page");
        txnDates = intent.getStringArrayListExtra("txnDate");
        amtDates = intent.getStringArrayListExtra("amtDate");
        txnAmts = intent.getStringArrayListExtra("txnAmt");
        transDescs = intent.getStringArrayListExtra("transDesc");
        
        cardNoText = (TextView) this.findViewById(R.id.credit_num);
        listView = (ListView) this.findViewById(R.id.accountListview);
        moreButton = (Button) this.findViewById(R.id.more_button);
        
        // Both page and pageMax must parse as integers or Integer.valueOf throws; e.g. page "1"
        // with pageMax "1" hides the button.
        if(Integer.valueOf(page) < Integer.valueOf(intent.getStringExtra("pageMax")))
        {
            moreButton.setVisibility(android.view.View.VISIBLE);
        }else
        {
            moreButton.setVisibility(android.view.View.GONE);
        }
        
        cardNoText.setText(cardNo);
        
        adapter = new BillListAdapter(this);
        listView.setAdapter(adapter);
        
        moreButton.setOnClickListener(new BillsNextPageClickListener(this));
    }
    
    protected final void loadPage(int page)
    {
        AppUtils.showProgress(context);
        
        String[][] paramArr = new String[5][2];
        paramArr[0][0] = "serviceType";
        paramArr[0][1] = "MBS1100190";
        paramArr[1][0] = "acctno";
        // acctno carries the cardNo extra, and String.valueOf turns page 2 into "2" for num1.
        paramArr[1][1] = cardNo;
        paramArr[2][0] = "flag2";
        paramArr[2][1] = "1";
        paramArr[3][0] = "num1";
        paramArr[3][1] = String.valueOf(page);
        paramArr[4][0] = "CHANNEL";
        paramArr[4][1] = "02";
        
        RequestData request = new RequestData(paramArr);
        TaskRunner.getInstance().execute(request, new UnsettledBillsCallback(this));
    }
}
