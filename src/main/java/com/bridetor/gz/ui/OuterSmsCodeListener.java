/*
 * Handles the SMS code response for ActivityOuterTransfer. After progress is dismissed, a failure
 * goes to showErrorOrRelogin. A success with transMode 1 shows the server message in a cancelable
 * dialog, and confirming it closes the transfer screen through OuterSmsDoneListener. Any other
 * mode opens ActivityOuterConfirm under request code 1 with the transfer details.
 */
package com.bridetor.gz.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.gz.model.listener.SmsCallback;
import com.bridetor.gz.model.response.SmsCodeResponse;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;
import com.bridetor.gz.util.PreferenceHelper;

/**
  * 短信回调
  */
final class OuterSmsCodeListener implements SmsCallback {

    final ActivityOuterTransfer transfer;

    OuterSmsCodeListener(ActivityOuterTransfer transfer) {
      this.transfer = transfer;
    }

    @Override
    public final void onSmsCodeResult(SmsCodeResponse response) {
      AppUtils.dismissProgress();
      if (response.code.equals(ResponseCodes.SUCCESS)) {
        if (this.transfer.transMode == 1) {

          // The dialog is given this listener rather than the activity, because
          // OuterSmsDoneListener reaches the screen through its transfer field.
          AppUtils.showConfirmDialogCancelable(this.transfer.context, response.message,new OuterSmsDoneListener(this));
        } else {
          AppUtils.showToast(this.transfer.context, "短信验证码获取成功");
          Intent intent = new Intent(this.transfer.context, ActivityOuterConfirm.class);
          Bundle bundle = new Bundle();
          // seqNb and fee come from the response. Every other value is read from the transfer
          // screen's current inputs and fields.
          bundle.putString("seqNb", response.seqNo);
          bundle.putString("fee", response.fee);
          bundle.putBoolean("superbank", this.transfer.isSuperBank);
          bundle.putString("payCardAcctNb", this.transfer.payNumView.getText().toString());
          bundle.putString("rcvAcct", this.transfer.gatherNumInput.getText().toString());
          bundle.putString("rcvCustNm", this.transfer.gatherNameInput.getText().toString());
          bundle.putString("transAmt", this.transfer.amountInput.getText().toString());
          bundle.putString("memo", this.transfer.transferNoteView.getText().toString());
          bundle.putString("orgNm", this.transfer.recOrgView.getText().toString());
          // typeCode and gatherOrgId are passed as they are stored, with no null check.
          bundle.putString("isSavePyeAcct", this.transfer.typeCode);
          bundle.putString("rcvAcctSvcr", this.transfer.gatherOrgId);
          // sndMbrCd must be non-null. The SMS id is added only for product code "6400", and
          // PreferenceHelper.getInstance() runs before readSeqNo each time.
          if(this.transfer.app.sessionCache.sndMbrCd.equals("6400")){
            PreferenceHelper.getInstance();
            bundle.putString("smsid", PreferenceHelper.readSeqNo(transfer.context));
          }
          intent.putExtras(bundle);
          this.transfer.startActivityForResult(intent, 1);
        }

      } else {
        AppUtils.showErrorOrRelogin(transfer.context,response.code, "提示", response.message);
      }
    }
  }
