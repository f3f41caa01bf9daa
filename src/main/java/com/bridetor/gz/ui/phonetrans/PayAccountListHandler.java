/*
 * Takes the balance query reply and dismisses the progress dialog. On success it formats
 * availableBalance, stores it in the static balanceText shared through ActivityPhoneTransfer, and
 * shows it in remainView; any other code goes to showErrorOrRelogin.
 */
package com.bridetor.gz.ui.phonetrans;

import android.graphics.Color;

import com.bridetor.gz.model.listener.AccountListCallback;
import com.bridetor.gz.model.response.QueryResponse;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;

/**
 * 余额查询回调：余额显示为 "x,xxx.xx元"
 */
final class PayAccountListHandler implements AccountListCallback {
    final ActivityPhoneTransfer activity;
    PayAccountListHandler(ActivityPhoneTransfer activity) {
        this.activity = activity;
    }
    @Override
    public void onBalanceResult(QueryResponse response) {
        AppUtils.dismissProgress();
        if (response.code.equals(ResponseCodes.SUCCESS)) {
            ActivityPhoneTransfer.balanceText = AppUtils.formatAmount(AppUtils
                    .padDecimal(response.availableBalance)) + "元";
            // The color is set to black on every success, so the balance shows in black whatever
            // color the view had before.
            activity.remainView.setTextColor(Color.BLACK);
            activity.remainView.setText(ActivityPhoneTransfer.balanceText);
        } else
            AppUtils.showErrorOrRelogin(activity.context, response.code, "提示",
                    response.message);
    }
}
