/*
 * Turns the amount-query reply into extras for ActivityMobileRechargeSelect. After hiding
 * progress, it copies the number, the provider and each record's case id, shown amount and paid
 * amount into a Bundle, then starts that page for a result. A failed code goes to
 * AppUtils.showErrorOrRelogin instead.
 */
package com.bridetor.gz.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.gz.model.listener.ResponseCallback;
import com.bridetor.gz.model.response.ConfirmResponse;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;

import java.util.Hashtable;

/**
 * 充值金额查询回调：运营商和金额列表交给选择页面（请求码2）
 */
final class RechargeQueryCallback implements ResponseCallback {
    final ActivityMobileRechargeCheck activity;
    /**
     * Holds the number the query was sent for; it is put in the Bundle as mobile whatever the
     * reply contains.
     */
    final String mobile;

    RechargeQueryCallback(ActivityMobileRechargeCheck activity, String mobile) {
        this.activity = activity;
        this.mobile = mobile;
    }

    @Override
    public void onResponse(ConfirmResponse response) {
        AppUtils.dismissProgress();
        if (response.code.equals(ResponseCodes.SUCCESS)) {
            Bundle bundle = new Bundle();
            bundle.putString("mobile", mobile);
            if (response.pageInfo != null) {
                bundle.putString("provider", (String) response.pageInfo.get("provider"));
            }
            Hashtable[] records = response.records;
            // Three records give caseId0 to caseId2, showAmt0 to showAmt2, payAmt0 to payAmt2, and
            // length 3. With no record array, the length key is absent.
            if (records != null) {
                for (int i = 0; i < records.length; i++) {
                    bundle.putString("caseId" + i, (String) records[i].get("caseId"));
                    bundle.putString("showAmt" + i, (String) records[i].get("showAmt"));
                    bundle.putString("payAmt" + i, (String) records[i].get("payAmt"));
                }
                bundle.putInt("length", records.length);
            }
            Intent intent = new Intent(activity.context, ActivityMobileRechargeSelect.class);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 2);
        } else {
            AppUtils.showErrorOrRelogin(activity.context, response.code, "提示", response.message);
        }
    }
}
