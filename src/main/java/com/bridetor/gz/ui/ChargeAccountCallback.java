/*
 * Handles the pay-account list for the mobile recharge confirmation. On success, each returned
 * account is flattened into bundle extras suffixed by its index, the count goes under length, and
 * flag_transfer is set to 4. ActivityInnerSearch then opens with request code 10. Other codes go
 * to the error-or-relogin dialog.
 */
package com.bridetor.gz.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.gz.model.AccountInfo;
import com.bridetor.gz.model.listener.AccountCallback;
import com.bridetor.gz.model.response.AccountQueryResponse;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;

/**
 * 付款账户列表回调：打开账户选择（标题“手机充值”），选中账户以1333回到确认页面
 */
final class ChargeAccountCallback implements AccountCallback {
    final ActivityMobileRechargeConfirm activity;

    ChargeAccountCallback(ActivityMobileRechargeConfirm activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryResult(AccountQueryResponse response) {
        AppUtils.dismissProgress();
        if (response.code.equals(ResponseCodes.SUCCESS)) {
            Bundle bundle = new Bundle();
            AccountInfo[] accounts = response.accounts;
            // With a null account array, no length is put, only flag_transfer. For example, two
            // accounts give acct0, acct1, acctTyp0, acctTyp1 and length 2.
            if (accounts != null) {
                for (int i = 0; i < accounts.length; i++) {
                    // Each key is a field name plus the index, so the reader has to use the same
                    // names and stop at length.
                    bundle.putString("acct" + i, accounts[i].accountNumber);
                    bundle.putString("acctTypNm" + i, accounts[i].accountTypeName);
                    bundle.putString("acctStat" + i, accounts[i].accountStatus);
                    bundle.putString("openBrchNm" + i, accounts[i].openBranchName);
                    bundle.putString("acctTyp" + i, accounts[i].accountType);
                }
                bundle.putInt("length", accounts.length);
            }
            bundle.putInt("flag_transfer", 4);
            Intent intent = new Intent(activity.context, ActivityInnerSearch.class);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 10);
        } else {
            AppUtils.showErrorOrRelogin(activity.context, response.code, "提示", response.message);
        }
    }
}
