/*
 * Click handler for the pay-account row of the mobile recharge confirmation. A tap that
 * AppUtils.isDoubleClick reports as a repeat is dropped; otherwise the activity queries its pay
 * accounts.
 */
package com.bridetor.gz.ui;

import android.view.View;

import com.bridetor.gz.util.AppUtils;

/**
 * 付款账户行：查询账户列表以选择付款账户
 */
final class AccountRowClickListener implements View.OnClickListener {
    final ActivityMobileRechargeConfirm activity;

    AccountRowClickListener(ActivityMobileRechargeConfirm activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!AppUtils.isDoubleClick()) {
            activity.queryPayAccounts();
        }
    }
}
