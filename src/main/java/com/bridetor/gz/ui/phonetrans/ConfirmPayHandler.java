/*
 * Handles the payment reply by dismissing the progress dialog and then choosing a path by response
 * code. On success it shows a confirm dialog whose OK calls onConfirm, which returns result 11 and
 * finishes; ScanPayHandler reuses all of this.
 */
package com.bridetor.gz.ui.phonetrans;

import android.content.Intent;

import com.bridetor.gz.model.listener.ResponseCallback;
import com.bridetor.gz.model.response.ConfirmResponse;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.ui.ActivityBase;
import com.bridetor.gz.ui.ActivityInnerTransferFail;
import com.bridetor.gz.ui.ActivityTransTimeOut;
import com.bridetor.gz.util.AppUtils;
import com.bridetor.gz.util.FinishCallback;

/**
 * 手机号转账支付回调：成功提示后关闭整个转账流程；超时、失败转到对应页面
 */
class ConfirmPayHandler implements ResponseCallback, FinishCallback {
    final ActivityBase activity;
    ConfirmPayHandler(ActivityBase activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(ConfirmResponse response) {
        AppUtils.dismissProgress();
        if (response.code.equals(ResponseCodes.SUCCESS)) {
            AppUtils.showConfirmDialog(activity, response.message, this);
        } else if (response.code.equals("800005")) {
            Intent i = new Intent(activity, ActivityTransTimeOut.class);
            i.putExtra("timeout_msg", 1);
            activity.startActivityForResult(i, 3);
        } else if (response.code.equals("401")) {
            AppUtils.showErrorOrRelogin(activity, response.code, "提示",
                    response.message);
        } else {
            Intent i = new Intent(activity, ActivityInnerTransferFail.class);
            i.putExtra("failmsg", response.message);
            i.putExtra("fail_msg", 1);
            activity.startActivityForResult(i, 2);
        }
    }
    @Override
    public void onConfirm() {
        // Result 11 lets the screens below finish in turn; it is the same code
        // ActivityPublicWelfare closes on.
        activity.setResult(11);
        activity.finish();
    }
}
