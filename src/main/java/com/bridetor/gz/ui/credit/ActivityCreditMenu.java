/*
 * Credit card menu with three tappable rows for activation, unsettled bills and settled bills,
 * each given its own listener built with the activity. queryCardList is static and package-visible
 * and shows progress before queuing its request through TaskRunner. Result 11 from a started
 * screen closes the menu without passing a result up.
 */
package com.bridetor.gz.ui.credit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.bridetor.gz.R;
import com.bridetor.gz.model.request.RequestData;
import com.bridetor.gz.task.TaskRunner;
import com.bridetor.gz.ui.ActivityBase;
import com.bridetor.gz.util.AppUtils;

public class ActivityCreditMenu extends ActivityBase
{
    /**
     * Each row is a RelativeLayout used as a button, and its listener receives only the activity.
     */
    private RelativeLayout billLayout;
    private RelativeLayout checkLayout;
    private RelativeLayout activateLayout;
    
    Context context = this;

    /**
     * Requests the first card page (num1 "1"). title is handed to CardListCallback along
     * with the response.
     */
    static void queryCardList(ActivityCreditMenu menu, String title)
    {
        AppUtils.showProgress(menu);
        
        String[][] paramArr = new String[4][2];
        paramArr[0][0] = "serviceType";
        paramArr[0][1] = "MBS1100150";
        paramArr[1][0] = "num1";
        paramArr[1][1] = "1";
        paramArr[2][0] = "flag1";
        paramArr[2][1] = "1";
        paramArr[3][0] = "CHANNEL";
        paramArr[3][1] = "02";
        
        RequestData request = new RequestData(paramArr);
        TaskRunner.getInstance().execute(request, new CardListCallback(menu, title));
    }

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
        setContentView(R.layout.credit_menu);

        // Rows are looked up in credit_menu; if an id is missing there, findViewById returns null
        // and setting the listener throws.
        activateLayout = (RelativeLayout) this.findViewById(R.id.credit_menu_activate);
        billLayout = (RelativeLayout) this.findViewById(R.id.credit_menu_bill);
        checkLayout = (RelativeLayout) this.findViewById(R.id.credit_menu_check);
        
        activateLayout.setOnClickListener(new ActivateCardClickListener(this));
        
        billLayout.setOnClickListener(new UnsettledQueryClickListener(this));
        
        checkLayout.setOnClickListener(new SettledQueryClickListener(this));
    }

}
