/*
 * Sends the pre-submit request for the chosen amount. A non-repeated click with a selected case id
 * shows progress and submits the number shown on the page with that id. The activity's
 * selectCallback handles the reply.
 */
package com.bridetor.gz.ui;

import android.view.View;

import com.bridetor.gz.model.request.RequestData;
import com.bridetor.gz.task.TaskRunner;
import com.bridetor.gz.util.AppUtils;

/**
 * 下一步：提交所选充值金额，应答带回流水号
 */
final class SelectNextClickListener implements View.OnClickListener {
    /** 手机充值预提交 */
    static final String PRE_SUBMIT = "MBS2000020";

    final ActivityMobileRechargeSelect activity;

    SelectNextClickListener(ActivityMobileRechargeSelect activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isDoubleClick())
            return;
        // An empty or absent selectedCaseId stops here with a dialog, and no progress or request
        // is started.
        if (AppUtils.isEmpty(activity.selectedCaseId)) {
            AppUtils.showErrorDialog(activity.context, "提示", "请选择充值金额");
            return;
        }
        AppUtils.showProgress(activity.context);
        RequestData request = new RequestData(new String[][] {
                { "serviceType", PRE_SUBMIT },
                { "mobile", activity.mobileView.getText().toString() },
                { "caseId", activity.selectedCaseId } });
        TaskRunner.getInstance().execute(request, activity.selectCallback);
    }
}
