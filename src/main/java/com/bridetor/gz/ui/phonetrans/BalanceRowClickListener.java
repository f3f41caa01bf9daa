/*
 * Handles a tap on the balance row: it ignores repeat taps, warns while the shared static payAcct
 * still holds the placeholder text, and otherwise asks the activity to query the balance.
 */
package com.bridetor.gz.ui.phonetrans;

import android.view.View;

import com.bridetor.gz.util.AppUtils;

/**
 * 余额行：先要选好付款账户
 */
final class BalanceRowClickListener implements View.OnClickListener {
    final ActivityPhoneTransfer activity;
    BalanceRowClickListener(ActivityPhoneTransfer activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if (AppUtils.isDoubleClick())
            return;
        if (ActivityPhoneTransfer.payAcct.equals("请选择付款账户"))
            AppUtils.showErrorDialog(activity.context, "提示", "请选择账号");
        else
            activity.queryBalance();
    }
}
