/*
 * Opens a bank picker from ActivityNewGatherOuter so the user can choose the payee's opening bank,
 * and ignores rapid repeat taps. The choice comes back through that activity's onActivityResult.
 */
package com.bridetor.gz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bridetor.gz.util.AppUtils;

/**
 * 选择收款人开户行Listener
 */
final class OuterAccountPickListener implements View.OnClickListener {

    /**
     * This is the owning activity. Its app.sessionCache.channel and superBank are read on every
     * click to decide which screen opens.
     */
    final ActivityNewGatherOuter outer;

    OuterAccountPickListener(ActivityNewGatherOuter outer) {
      this.outer = outer;
    }

    @Override
    public void onClick(View v) {
      if (AppUtils.isDoubleClick()) {
        return;
      } else {
        Intent intent = null;
        // Channel 0 without superBank opens ActivityTestDemo. Every other case opens
        // ActivityBankType with openBrch 1. Both return under request code 1.
        if(outer.app.sessionCache.channel==0 && !outer.superBank){
           intent = new Intent(outer.context, ActivityTestDemo.class); 
        }
        else{
          intent = new Intent(outer.context, ActivityBankType.class); 
          Bundle bundle = new Bundle();
          bundle.putInt("openBrch", 1);
          intent.putExtras(bundle);
        }
        outer.startActivityForResult(intent, 1);
      }
    }
  }
