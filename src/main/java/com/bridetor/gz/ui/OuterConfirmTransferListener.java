/*
 * Sends the result of a transfer started from ActivityOuterConfirm to one of three result screens,
 * or to showErrorOrRelogin. Progress is dismissed first. The success screen gets the confirm
 * screen's payer, payee, amount and fee text. The timeout and failure screens get a message flag
 * that depends on superBank.
 */
package com.bridetor.gz.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.gz.model.listener.TransferCallback;
import com.bridetor.gz.model.response.TransferResponse;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;

/**
 * 发起转账回调
 */
final class OuterConfirmTransferListener implements TransferCallback {

    final ActivityOuterConfirm confirm;

    OuterConfirmTransferListener(ActivityOuterConfirm confirm) {
      this.confirm = confirm;
    }

    /**
     * code must be non-null. Request codes 1, 3 and 2 let onActivityResult tell the success,
     * timeout and failure pages apart.
     */
    @Override
    public final void onTransferResult(TransferResponse response) {
      AppUtils.dismissProgress();
      if (response.code.equals(ResponseCodes.SUCCESS)) {
        Intent intent = new Intent();
        intent.setClass(confirm.context, ActivityOuterTransferOK.class);
        Bundle bundle = new Bundle();
        // The success title is the server message. The other fields are copied from the confirm
        // screen's text views, so they show what the user confirmed, not values from the response.
        bundle.putString("okTitle", response.message);
        bundle.putString("payCardAcctNb", confirm.payAcctText.getText().toString());
        bundle.putString("rcvCustNm", confirm.recvNameText.getText().toString());
        bundle.putString("rcvAcct", confirm.recvAcctText.getText().toString());
        bundle.putString("rcvOrg", confirm.recvOrgText.getText().toString());
        bundle.putString("transAmt", confirm.amountText.getText().toString());
        bundle.putString("fee", confirm.feeText.getText().toString());
        bundle.putInt("success_msg", 2);
        bundle.putBoolean("superbank", confirm.superBank);
        intent.putExtras(bundle);
        confirm.startActivityForResult(intent, 1);
      } else if (response.code.equals("800005")) {
        Intent intent = new Intent(confirm.context, ActivityTransTimeOut.class);
        Bundle bundle = new Bundle();
        if(confirm.superBank){
          bundle.putInt("timeout_msg",12);
        }else{
          bundle.putInt("timeout_msg",2);
        }
        intent.putExtras(bundle);
        confirm.startActivityForResult(intent, 3);
      } else if (response.code.equals("401")) {
        AppUtils.showErrorOrRelogin(confirm.context,response.code, "提示", response.message);
      } else {
        Intent intent = new Intent(confirm.context, ActivityInnerTransferFail.class);
        Bundle bundle = new Bundle();
        // Every other code ends up here and passes the server message as failmsg. fail_msg is 12
        // when superBank is set and 2 otherwise.
        bundle.putString("failmsg", response.message);
        if(confirm.superBank){
          bundle.putInt("fail_msg", 12);
        }else{
          bundle.putInt("fail_msg", 2);
        }
        intent.putExtras(bundle);
       confirm.startActivityForResult(intent, 2);
      }
    }
  }
