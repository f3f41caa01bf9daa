/*
 * Base response callback that never dismisses a progress dialog: a success code passes silently,
 * and any other code goes to AppUtils.showErrorOrRelogin with the server message. The Confirm* and
 * Scan* handlers that extend it only narrow the activity type their constructor takes.
 */
package com.bridetor.gz.ui.phonetrans;

import com.bridetor.gz.model.listener.AckCallback;
import com.bridetor.gz.model.listener.PasswordCallback;
import com.bridetor.gz.model.listener.ResponseCallback;
import com.bridetor.gz.model.response.ConfirmResponse;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.ui.ActivityBase;
import com.bridetor.gz.util.AppUtils;

/**
 * 只提示错误的回调（请求不显示进度框）；其它同样的回调继承它
 */
class ConfirmAckHandler implements AckCallback, PasswordCallback, ResponseCallback {
    final ActivityBase activity;
    ConfirmAckHandler(ActivityBase activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(ConfirmResponse response) {
        if (!response.code.equals(ResponseCodes.SUCCESS))
            AppUtils.showErrorOrRelogin(activity, response.code, "提示",
                    response.message);
    }
}
