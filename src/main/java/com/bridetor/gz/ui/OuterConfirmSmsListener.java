/*
 * Handles the SMS code response on ActivityOuterConfirm. Progress is dismissed first. On success a
 * confirmation dialog is shown and the returned sequence number and fee are stored. On failure the
 * response goes to showErrorOrRelogin.
 */
package com.bridetor.gz.ui;

import com.bridetor.gz.model.listener.SmsCallback;
import com.bridetor.gz.model.response.SmsCodeResponse;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;

/**
 * 短信回调
 */
final class OuterConfirmSmsListener implements SmsCallback{

    final ActivityOuterConfirm confirm;

    OuterConfirmSmsListener(ActivityOuterConfirm confirm) {
      this.confirm = confirm;
    }

    @Override
    public final void onSmsCodeResult(SmsCodeResponse response) {
      AppUtils.dismissProgress();
      if (response.code.equals(ResponseCodes.SUCCESS)) {
        AppUtils.showOkDialog(confirm.context, "短信验证码获取成功");
        // Each successful request overwrites seqNo and the fee shown on screen.
        confirm.seqNo = response.seqNo;
        confirm.feeText.setText(response.fee);
      } else {
        AppUtils.showErrorOrRelogin(confirm.context,response.code, "提示", response.message);
      }
    }

  }
