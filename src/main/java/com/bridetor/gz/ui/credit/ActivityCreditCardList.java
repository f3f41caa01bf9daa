/*
 * Shows one page of credit cards from parallel lists passed in the intent, and lets the user open
 * a card or load the next page. onCreate copies the custId, cardNo, bscSubInd and blockCode lists
 * plus page, pageMax and title. It gives CardListAdapter the activity and shows the more button
 * only while page is below pageMax. Each of the three request methods shows progress, builds a
 * name/value table and runs it through TaskRunner with a callback bound to this activity.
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

public class ActivityCreditCardList extends ActivityBase
{
    Button moreButton;
    
    /**
     * Parallel lists: entry i of each describes the same card, so queryUnsettledBills and
     * queryCardDetail read custIds and cardNos at one shared index.
     */
    ArrayList custIds;
    ArrayList cardNos;
    ArrayList bscSubInds;
    ArrayList blockCodes;
    String title;
    int page;
    private String pageMax;
    private TextView titleText;
    private ListView listView;

    CardListAdapter adapter;
    
    Context context = this;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == 11)
        {
            this.setResult(11);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.credit_card_list);

        listView = (ListView) this.findViewById(R.id.accountListview);
        moreButton = (Button) this.findViewById(R.id.more_button);
        titleText = (TextView) this.findViewById(R.id.inner_account_title);

        Intent intent = this.getIntent();
        custIds = intent.getStringArrayListExtra("custId");
        cardNos = intent.getStringArrayListExtra("cardNo");
        bscSubInds = intent.getStringArrayListExtra("bscSubInd");
        blockCodes = intent.getStringArrayListExtra("blockCode");
        // page and pageMax must be decimal integer strings; a missing or non-numeric extra makes
        // Integer.valueOf throw and onCreate fails.
        page = Integer.valueOf(intent.getStringExtra("page"));
        pageMax = intent.getStringExtra("pageMax");
        title = intent.getStringExtra("title");

        listView.setOnItemClickListener(new CardListItemClickListener(this));
        
        moreButton.setOnClickListener(new CardListNextPageClickListener(this));
        
        titleText.setText(title);
        
        adapter = new CardListAdapter(this);
        listView.setAdapter(adapter);
        
        // For example page 2 with pageMax "3" shows the button, while page 3 with pageMax "3"
        // hides it.
        if(page < Integer.valueOf(pageMax))
        {
            moreButton.setVisibility(android.view.View.VISIBLE);
        }else
        {
            moreButton.setVisibility(android.view.View.GONE);
        }
    }
    
    /**
     * index must be valid for custIds, or get throws IndexOutOfBoundsException. The customer id is
     * sent as acctno for the first bill page, and the callback also receives index.
     */
    protected final void queryUnsettledBills(int index)
    {
        AppUtils.showProgress(context);
        
        String[][] paramArr = new String[5][2];
        paramArr[0][0] = "serviceType";
        paramArr[0][1] = "MBS1100190";
        paramArr[1][0] = "acctno";
        paramArr[1][1] = (String) custIds.get(index);
        paramArr[2][0] = "flag2";
        paramArr[2][1] = "1";
        paramArr[3][0] = "num1";
        paramArr[3][1] = "1";
        paramArr[4][0] = "CHANNEL";
        paramArr[4][1] = "02";
        
        RequestData request = new RequestData(paramArr);
        TaskRunner.getInstance().execute(request, new CardBillsResponseCallback(this,index));
    }

    /**
     * Sends the customer id and card number at index under CustId and CardNo; unlike the other
     * requests here, no CHANNEL row is added.
     */
    protected final void queryCardDetail(int index)
    {
        AppUtils.showProgress(context);
        
        String[][] paramArr = new String[3][2];
        paramArr[0][0] = "serviceType";
        paramArr[0][1] = "MBS1100210";
        paramArr[1][0] = "CustId";
        paramArr[1][1] = (String) custIds.get(index);
        paramArr[2][0] = "CardNo";
        paramArr[2][1] = (String) cardNos.get(index);
        
        RequestData request = new RequestData(paramArr);
        TaskRunner.getInstance().execute(request, new CardActivateResponseCallback(this));
    }
    
    /**
     * page is sent in the num1 slot, where the other MBS1100150 requests send the first page
     * "1".
     */
    protected final void loadPage(String page)
    {
        AppUtils.showProgress(context);
        
        String[][] paramArr = new String[4][2];
        paramArr[0][0] = "serviceType";
        paramArr[0][1] = "MBS1100150";
        paramArr[1][0] = "num1";
        // The argument is sent as given, so the page number arrives here already as a string, e.g.
        // "2" for the second page.
        paramArr[1][1] = page;
        paramArr[2][0] = "flag1";
        paramArr[2][1] = "1";
        paramArr[3][0] = "CHANNEL";
        paramArr[3][1] = "02";
        
        RequestData request = new RequestData(paramArr);
        TaskRunner.getInstance().execute(request, new CardPageResponseCallback(this));
    }
}
