/*
 * On a tap of the pay account row, asks the activity to query the account list, unless
 * AppUtils.isDoubleClick flags the tap as a repeat.
 */
package com.bridetor.gz.ui.phonetrans;

import android.view.View;

import com.bridetor.gz.util.AppUtils;

/**
 * 付款账户行：查询账户列表
 */
final class NumberRowClickListener implements View.OnClickListener {
    final ActivityPhoneTransfer activity;
    NumberRowClickListener(ActivityPhoneTransfer activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if (!AppUtils.isDoubleClick())
            activity.queryAccountList();
    }
}
