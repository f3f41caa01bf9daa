/*
 * Turns an account query reply into extras for ActivityInnerSearch and starts that screen for a
 * result on ActivityPhoneTransfer, or shows the error or relogin prompt when the code is not
 * success. The progress dialog is dismissed first in either case.
 */
package com.bridetor.gz.ui.phonetrans;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.gz.model.AccountInfo;
import com.bridetor.gz.model.response.AccountQueryResponse;
import com.bridetor.gz.model.listener.AccountCallback;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.ui.ActivityInnerSearch;
import com.bridetor.gz.util.AppUtils;

final class AccountSearchHandler implements AccountCallback {
    final ActivityPhoneTransfer activity;
    AccountSearchHandler(ActivityPhoneTransfer activity) {
        this.activity = activity;
    }
    @Override
    public void onQueryResult(AccountQueryResponse response) {
        AppUtils.dismissProgress();
        if (response.code.equals(ResponseCodes.SUCCESS)) {
            Intent i = new Intent();
            Bundle bundle = new Bundle();
            AccountInfo[] accountInfos = response.accounts;
            // Accounts are flattened into indexed keys. With two accounts the bundle holds acct0,
            // acct1, acctTypNm0, acctTypNm1 and so on, plus length 2, so the receiver knows how
            // many indices to read.
            if (accountInfos != null) {
                for (int j = 0; j < accountInfos.length; j++) {
                    bundle.putString("acct" + j, accountInfos[j].accountNumber);
                    bundle.putString("acctTypNm" + j, 
                            accountInfos[j].accountTypeName);
                    bundle.putString("acctStat" + j, 
                            accountInfos[j].accountStatus);
                    bundle.putString("openBrchNm" + j, 
                            accountInfos[j].openBranchName);
                    bundle.putString("acctTyp" + j, accountInfos[j].accountType);
                }
                bundle.putInt("length", accountInfos.length);
            }
            //将标志传到各自的Activity
            bundle.putInt("flag_transfer", 51); 
            // When accounts is null, neither the indexed keys nor length are written, but
            // flag_transfer is, and the search screen still opens.
            i.putExtras(bundle);
            i.setClass(activity.context, ActivityInnerSearch.class);
            activity.startActivityForResult(i, 10);
        } else
            AppUtils.showErrorOrRelogin(activity.context,response.code,"提示",
                    response.message);
    }
}
