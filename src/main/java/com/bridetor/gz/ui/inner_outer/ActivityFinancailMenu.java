/*
 * Menu screen with three option rows, each wired to its own click listener that receives this
 * activity. onCreate reads the isRegular, isSameTransfer and isMember6100 flags from
 * app.sessionCache to decide which rows and separators stay visible and which backgrounds they
 * use. A result code of 11 from any child screen closes the menu.
 */
package com.bridetor.gz.ui.inner_outer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.ui.ActivityBase;

public class ActivityFinancailMenu
  extends ActivityBase
{
  LinearLayout innerOuterLayout;
  LinearLayout innerTransferLayout;
  LinearLayout innerNotifyLayout;
  Context context = this;
  View notifyView;

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Only result code 11 is acted on. It closes this menu as well, so a completed flow unwinds
    // past it. Every other result code leaves the menu open.
    switch (resultCode)
    {
    case 11: 
      finish();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.financial_menu);
    
    innerOuterLayout = ((LinearLayout)findViewById(R.id.financail_inner_outer));
   
    innerTransferLayout = ((LinearLayout)findViewById(R.id.financail_inner_transfer));
    innerNotifyLayout = ((LinearLayout)findViewById(R.id.financail_inner_notify));
    notifyView = findViewById(R.id.notifyview);
    
    // For members the notify row's label text is replaced.
    if(app.sessionCache.isMember6100 == true){
    	TextView topTextView = (TextView)this.findViewById(R.id.notifyText);
    		topTextView.setText("周周乐转账");
    		
    }
   
    // The three flag checks below are mutually exclusive. When both isRegular and isSameTransfer
    // are true, none of them runs and the layout stays as inflated. This case, isRegular without
    // isSameTransfer, hides the transfer row and its separator.
    if((app.sessionCache.isSameTransfer == false) && (app.sessionCache.isRegular == true))
    {
      innerTransferLayout.setVisibility(View.GONE);
      findViewById(R.id.sameView).setVisibility(View.GONE);
    }
    // With neither flag set, the transfer row, sameView and notifyView are hidden, and the first
    // row gets the single-item background.
    if((app.sessionCache.isRegular == false) && (app.sessionCache.isSameTransfer == false))
    {
      innerOuterLayout.setBackgroundResource(R.drawable.bg_select_one);
      notifyView.setVisibility(View.GONE);
      innerTransferLayout.setVisibility(View.GONE);
      findViewById(R.id.sameView).setVisibility(View.GONE);
    }
    // With isSameTransfer but not isRegular, the notify row and notifyView are hidden and the
    // transfer row gets bg_select_d.
    if((app.sessionCache.isRegular == false) && (app.sessionCache.isSameTransfer == true))
    {
      innerTransferLayout.setBackgroundResource(R.drawable.bg_select_d);
      notifyView.setVisibility(View.GONE);
      innerNotifyLayout.setVisibility(View.GONE);
    }
    
    innerOuterLayout.setOnClickListener(new InnerOuterClickListener(this));
    
    innerTransferLayout.setOnClickListener(new InnerTransferClickListener(this));
    innerNotifyLayout.setOnClickListener(new InnerNotifyClickListener(this));
  }
}
