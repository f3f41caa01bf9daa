/*
 * Second recharge step: shows the recharge options passed as numbered extras (caseId0, showAmt0,
 * payAmt0 and so on) and lets the user pick one. The option strings are copied into static arrays.
 * The row bitmaps and checked flags are shared with RechargeListAdapter; RechargeItemClickListener
 * handles row taps and SelectNextClickListener the Next button. A result of 11 from a later screen
 * is passed up and closes this one.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.model.listener.SmsCallback;
import com.bridetor.gz.util.AppUtils;

/**
 * 手机充值：选择充值金额
 */
public class ActivityMobileRechargeSelect extends ActivityBase {

    RechargeListAdapter listAdapter;

    Bitmap arrowBitmap;

    ImageView arrowView;

    TextView titleView, hintView;
    
    TextView mobileView;

    private TextView operatorView;

    private ListView rechargeListView;

    private Button nextButton;
    
    private static String defaultMobile;
    
    private static String defaultProvider;
    
    static String extraMobile;
    
    static String extraProvider;
    
    private final int requestCodeSelect = 1;

    
    /**
     * These arrays and itemCount are static, so they are shared across instances and rebuilt only
     * when extras arrive.
     */
    static String[] caseIds; 
    
    static String[] showAmts; 
    
    static String[] payAmts;
    
    static int itemCount = 0;
    
    String selectedCaseId;
    
    Bitmap[] itemBitmaps;
    
    boolean[] itemChecked;
    
    Context context = this;
    
    private Context activityContext = this;
    
    SmsCallback selectCallback = new SelectCallback(this);
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 11) {
            // Cancel current activity
            setResult(11);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mobile_recharge_select);

        // A single decoded arrow bitmap is reused for every row.
        arrowBitmap = BitmapFactory.decodeResource(activityContext.getResources(),
                R.drawable.arrow_2);

        mobileView = (TextView) findViewById(R.id.mobile_recharge_select_mobile);
        operatorView = (TextView) findViewById(R.id.mobile_recharge_select_operator);
        
        rechargeListView = (ListView) findViewById(R.id.mobile_recharge_list_view);
        nextButton = (Button) findViewById(R.id.mobile_next_button);

        Bundle extras = getIntent().getExtras();
        String mobileParam, providerParam;
        if (extras != null) {
            mobileParam = extras.getString("mobile");
            if (!AppUtils.isEmpty(mobileParam)) {
                mobileView.setText(extras.getString("mobile"));
            }
            providerParam = extras.getString("provider");
            if (!AppUtils.isEmpty(providerParam)) {
                operatorView.setText(extras.getString("provider"));
            }

            // Take notice: the integer value is ranged from 0 to (length - 1)
            itemCount = extras.getInt("length");
            caseIds = new String[itemCount];  
            showAmts = new String[itemCount]; 
            payAmts = new String[itemCount]; 
            itemBitmaps = new Bitmap[itemCount];
            itemChecked = new boolean[itemCount];
            
            if (extras.getInt("length") != 0) {
                for (int i = 0; i < itemCount; i++) {
                    caseIds[i] = extras.getString("caseId" + i);
                    showAmts[i] = extras.getString("showAmt" + i);
                    payAmts[i] = extras.getString("payAmt" + i);
                    
                    itemBitmaps[i] = arrowBitmap;
                    
                    itemChecked[i] = false;
                }
            } else {
                // With zero options, itemBitmaps becomes a one-slot array holding null, while
                // itemChecked stays zero-length.
                itemBitmaps = new Bitmap[1];
            }
            
        } else {
            // Without extras only the default texts are set; the static arrays and itemCount keep
            // their earlier values.
            mobileView.setText(defaultMobile);
            operatorView.setText(defaultProvider);
        }
        
        // add listeners
        nextButton.setOnClickListener(new SelectNextClickListener(this));

        listAdapter = new RechargeListAdapter(this, context);
        // The adapter gets references to these arrays, not copies, so changes made to itemChecked
        // elsewhere are seen by the adapter.
        listAdapter.itemBitmaps = itemBitmaps;
        listAdapter.itemChecked = itemChecked;
        rechargeListView.setAdapter(listAdapter);
        
        // The height is fixed after the adapter is set, since it depends on the adapter's rows.
        AppUtils.fixListViewHeight(rechargeListView);
        rechargeListView.setOnItemClickListener(new RechargeItemClickListener(this));
        
        // With no options the list is hidden entirely.
        if(itemCount == 0){
            rechargeListView.setVisibility(View.GONE);
        }
    }

}
