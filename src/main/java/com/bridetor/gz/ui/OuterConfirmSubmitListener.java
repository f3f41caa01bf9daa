/*
 * Checks the trade password, the SMS code and, when the SMS box is ticked, the payee mobile on
 * ActivityOuterConfirm. If all checks pass it calls submitWithCode. The first check that fails
 * shows an error dialog and stops.
 */
package com.bridetor.gz.ui;

import android.view.View;

import com.bridetor.gz.util.AppUtils;

/**
 *提交Listener
 */
final class OuterConfirmSubmitListener implements View.OnClickListener {

  final ActivityOuterConfirm confirm;
  
  OuterConfirmSubmitListener(ActivityOuterConfirm confirm) {
    this.confirm = confirm;
  }

  @Override
  public final void onClick(View v) {
    if (AppUtils.isDoubleClick()) {
      return;
    }
    String tradepwd = this.confirm.passField.getText().toString();
    String smscode = this.confirm.smsCodeEdit.getText().toString();
    String phonenumber = this.confirm.mobileEdit.getText().toString();
    if (AppUtils.isEmpty(tradepwd)) {
      AppUtils.showErrorDialog(this.confirm.context, "提示", "交易密码不能为空");
      return;
    }

    // The password must be exactly 6 characters, so both "12345" and "1234567" fail.
    if (tradepwd.length() != 6) {
      AppUtils.showErrorDialog(this.confirm.context, "提示", "交易密码长度为6位");
      return;
    }

    if (AppUtils.isEmpty(smscode)) {
      AppUtils.showErrorDialog(this.confirm.context, "提示", "短信验证码不能为空");
      return;
    }

    // Only lengths 4 and 6 pass, so a 5-character code is rejected.
    if (!(smscode.length() == 4 || smscode.length() == 6)) {
      AppUtils.showErrorDialog(this.confirm.context, "提示", "短信验证码长度为4位或者6位");
      return;
    }
    
    // The mobile is required only while OuterConfirmCheckListener has set useSmsMobile. Its format
    // is not checked.
    if (this.confirm.useSmsMobile && AppUtils.isEmpty(phonenumber)) {
      AppUtils.showErrorDialog(this.confirm.context, "提示", "请输入收款人手机号码");
      return;
    }
    
    // Only the password is passed in.
    this.confirm.submitWithCode(tradepwd);
  }
}
