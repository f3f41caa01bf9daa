/*
 * Opens a bank chooser for ActivityOuterTransfer under request code 10, and ignores rapid repeat
 * taps.
 */
package com.bridetor.gz.ui;

import android.content.Intent;
import android.view.View;

import com.bridetor.gz.util.AppUtils;

/**
 * 选择银行
 */

final class OuterBankPickListener implements View.OnClickListener {

    final ActivityOuterTransfer transfer;

    OuterBankPickListener(ActivityOuterTransfer transfer) {
      this.transfer = transfer;
    }

    @Override
    public final void onClick(View v) {
      if (AppUtils.isDoubleClick()) {
        return;
      } else {
        Intent intent=null;
        // Channel 0 without a super bank opens ActivityTestDemo. Every other case opens
        // ActivityBankType, here with no extras.
        if(this.transfer.app.sessionCache.channel==0 && !transfer.isSuperBank){
          intent = new Intent(this.transfer.context, ActivityTestDemo.class);   
        }
        else{
          intent = new Intent(this.transfer.context, ActivityBankType.class); 
        }
      
        this.transfer.startActivityForResult(intent, 10);
      }
    }
  }
