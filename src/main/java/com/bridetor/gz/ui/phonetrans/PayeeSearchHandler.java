/*
 * Handles a payee list reply. On success with at least one payee, it packs the payees into extras
 * and starts ActivityInnerGather for a result. A null or empty list shows a no-payee dialog, and a
 * failure code shows the error or relogin prompt.
 */
package com.bridetor.gz.ui.phonetrans;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.gz.model.Payee;
import com.bridetor.gz.model.response.PayeeListResponse;
import com.bridetor.gz.model.listener.FeeCallback;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.ui.ActivityInnerGather;
import com.bridetor.gz.util.AppUtils;

final class PayeeSearchHandler implements FeeCallback {
    final ActivityPhoneTransfer activity;
    PayeeSearchHandler(ActivityPhoneTransfer activity) {
        this.activity = activity;
    }
    @Override
    public void onPayeeResult(PayeeListResponse response) {
        AppUtils.dismissProgress();
        if (response.code.equals(ResponseCodes.SUCCESS)) {
            Intent i = new Intent();
            Bundle bundle = new Bundle();
            Payee[] payeeList = response.payees;
            // Null and zero length are both rejected here, so the gather screen is started only
            // with one or more payees.
            if (payeeList != null && payeeList.length != 0) {
            AppUtils.logDebug("payees = "+payeeList.length);
            // Each payee gives four indexed keys. With three payees the keys run from pyeAcctNb0
            // to pyeAcctNb2, and length 3 tells the receiver how far to read.
            for (int j = 0; j < payeeList.length; j++) {
                bundle.putString("pyeAcctNb" + j, 
                        payeeList[j].acctNum);
                bundle.putString("pyeNm" + j, payeeList[j].name);
                bundle.putString("pyeOthNm" + j, payeeList[j]
                        .otherName);
                bundle.putString("pyeAcctSvcrNm" + j, payeeList[j]
                        .svcrName);
            }
            bundle.putInt("length", payeeList.length);
            i.putExtras(bundle);
            i.setClass(activity.context, ActivityInnerGather.class);
            activity.startActivityForResult(i, 10);
            } else 
                AppUtils.showOkDialog(activity.context, "无收款人信息");
        } else
            AppUtils.showErrorOrRelogin(activity.context,response.code,"提示",
                    response.message);
    }

}
