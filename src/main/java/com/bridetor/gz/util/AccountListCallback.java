/*
 * Handles the reply to a child-account list request. It first hides the progress dialog. On a
 * success code it packs every returned ChildAccount into one Bundle and opens the next screen for
 * a result; on any other code it shows an error or re-login dialog. The screen, its Context and
 * the balance account are read from NavigationHelper's static fields, not from the stored
 * instance.
 */
package com.bridetor.gz.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bridetor.gz.model.ChildAccount;
import com.bridetor.gz.model.listener.ServerCallback;
import com.bridetor.gz.model.response.AccountListResult;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.ui.ActivityChildMsg;

/**
 * 子账户列表查询结果回调
 */
final class AccountListCallback implements ServerCallback {
    final NavigationHelper host;


    AccountListCallback(NavigationHelper navigationHelper) {
        this.host = navigationHelper;
    }

    @Override
    public final void onReceivedData(AccountListResult result) {
        AppUtils.dismissProgress();
        // code must be non-null, since equals is called on it; every other code, including a
        // re-login status, goes to showErrorOrRelogin.
        if (result.code.equals(ResponseCodes.SUCCESS)) {
            Intent intent = new Intent();
            ChildAccount[] infos = result.accounts;
            AppUtils.logDebug("infos" + infos.length);
            Bundle bundle = new Bundle();
            bundle.putString("balAcct", NavigationHelper.balanceAccount);
            // Each field's key gets the index appended, so two accounts give acctKind0, acctKind1
            // and so on; the receiver reads indices 0 to length - 1.
            for (int i = 0; i < infos.length; i++) {
                bundle.putString("acctKind" + i, infos[i].acctKind);
                bundle.putString("openDt" + i, infos[i].openDt);
                bundle.putString("dueDt" + i, infos[i].dueDt);
                bundle.putString("bal" + i, infos[i].bal);
                bundle.putString("sonAccountNumber" + i, infos[i].sonAccountNumber);
                bundle.putString("acctStt" + i, infos[i].acctStt);
                bundle.putString("avlBal" + i, infos[i].avlBal);
                bundle.putString("acctRate" + i, infos[i].acctRate);
            }
            bundle.putInt("length", infos.length);
            if (NavigationHelper.targetClass == ActivityChildMsg.class) {
                intent.setClass(NavigationHelper.context, ActivityChildMsg.class);

            }
            // Request code 10 comes back in onActivityResult, and NavigationHelper.context has to
            // be an Activity for the cast below.
            intent.putExtras(bundle);
            ((Activity) NavigationHelper.context).startActivityForResult(intent, 10);
        } else {
            AppUtils.showErrorOrRelogin(NavigationHelper.context, result.code, "提示",
                    result.message);
        }
    }
}
