/*
 * Validates the phone number typed on ActivityMobileRechargeCheck. When it passes, the click shows
 * progress and sends an amount query, and RechargeQueryCallback receives the reply together with
 * the same number.
 */
package com.bridetor.gz.ui;

import android.view.View;

import com.bridetor.gz.model.request.RequestData;
import com.bridetor.gz.task.TaskRunner;
import com.bridetor.gz.util.AppUtils;

/**
 * 下一步：校验手机号，查询可充值金额
 */
final class RechargeNextClickListener implements View.OnClickListener {
    /** 手机充值金额查询 */
    static final String AMOUNT_QUERY = "MBS2000010";

    final ActivityMobileRechargeCheck activity;

    RechargeNextClickListener(ActivityMobileRechargeCheck activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isDoubleClick())
            return;
        String mobile = activity.rechargeNumEdit.getText().toString();
        if (AppUtils.isEmpty(mobile)) {
            AppUtils.showErrorDialog(activity.context, "提示", "请输入手机号");
        } else if (mobile.length() != 11) {
            AppUtils.showErrorDialog(activity.context, "提示", "您输入的手机号不正确，请重新输入");
        } else {
            AppUtils.showProgress(activity.context);
            RequestData request = new RequestData(new String[][] {
                    { "serviceType", AMOUNT_QUERY }, { "mobile", mobile } });
            TaskRunner.getInstance().execute(request, new RechargeQueryCallback(activity, mobile));
        }
    }
}
