/*
 * Checks the payee account and name typed into ActivityNewGather, then calls its submitGather once
 * every check passes. The checks run in a fixed order: double click, empty account, empty name,
 * account length, then name size in GBK bytes. The first check that fails shows an error dialog
 * and returns.
 */
package com.bridetor.gz.ui;

import android.view.View;

import java.io.UnsupportedEncodingException;

import com.bridetor.gz.util.AppUtils;

final class GatherSubmitListener implements View.OnClickListener {

    final ActivityNewGather gather;

    GatherSubmitListener(ActivityNewGather gather) {
      this.gather = gather;
    }

    @Override
    public final void onClick(View v) {
      if (AppUtils.isDoubleClick()) {
        return;
      }
      String payee_acct = this.gather.gatherNumEdit.getText().toString();
      String payee_name = this.gather.gatherNameEdit.getText().toString();
      if (AppUtils.isEmpty(payee_acct)) {
        AppUtils.showErrorDialog(this.gather.context, "提示", "收款人账号不能为空");
        return;
      }
      if (AppUtils.isEmpty(payee_name)) {
        AppUtils.showErrorDialog(this.gather.context, "提示", "收款人户名不能为空");
        return;
      }

      // The length counts characters, so a 9-character account is rejected and 10 to 32 characters
      // pass.
      if (payee_acct.length() < 10 || payee_acct.length() > 32) {
        AppUtils.showErrorDialog(this.gather.context, "提示", "账号长度为10-32位");
        return;
      }

      try {
        // In GBK a Chinese character takes two bytes and an ASCII character one, so 60 Chinese
        // characters make 120 bytes and pass, while 61 make 122 and fail.
        if (payee_name.getBytes("GBK").length > 120) {
          AppUtils.showErrorDialog(this.gather.context, "提示", "收款人户名长度不能大于60个汉字或者120个字符");
         return;
        }
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
      this.gather.submitGather();
    }

  }
