/*
 * Checks the payee account, name and bank on ActivityNewGatherOuter, then calls submitGather when
 * all pass. The order is: empty account, empty name, empty bank, account length, then name size in
 * GBK bytes. The first check that fails shows a dialog and returns.
 */
package com.bridetor.gz.ui;

import android.view.View;

import java.io.UnsupportedEncodingException;

import com.bridetor.gz.util.AppUtils;

final class OuterGatherSubmitListener implements View.OnClickListener {

    final ActivityNewGatherOuter outer;

    OuterGatherSubmitListener(ActivityNewGatherOuter outer) {
      this.outer = outer;
    }

    @Override
    public final void onClick(View v) {
      if (AppUtils.isDoubleClick()) {
        return;
      }
      String payee_acct = this.outer.numberEdit.getText().toString();
      String payee_name = this.outer.nameEdit.getText().toString();
      String org_name = this.outer.orgText.getText().toString();
      if (AppUtils.isEmpty(payee_acct)) {
        AppUtils.showErrorDialog(this.outer.context, "提示", "收款人账号不能为空");
        return;
      }
      if (AppUtils.isEmpty(payee_name)) {
        AppUtils.showErrorDialog(this.outer.context, "提示", "收款人户名不能为空");
        return;
      }

      // The bank is checked before the length check, so an empty bank is reported even when the
      // account is also too short.
      if (AppUtils.isEmpty(org_name)) {
        AppUtils.showErrorDialog(this.outer.context, "提示", "收款人开户行不能为空");
        return;
      }

      if (payee_acct.length() < 10 || payee_acct.length() > 32) {
        AppUtils.showErrorDialog(this.outer.context, "提示", "账号长度为10-32位");
        return;
      }

      try {
        // In GBK a Chinese character takes two bytes, so 60 Chinese characters (120 bytes) pass
        // and 61 (122 bytes) fail.
        if (payee_name.getBytes("GBK").length > 120) {
          AppUtils.showErrorDialog(this.outer.context, "提示", "收款人户名长度不能大于60个汉字或者120个字符");
         return;
        }
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
      this.outer.submitGather();
    }

  }
