/*
 * Any message sent to this Handler, whatever its what value, triggers a new scan code request; the
 * no-argument Handler uses the looper of the thread that constructs it.
 */
package com.bridetor.gz.ui.phonetrans;

import android.os.Handler;
import android.os.Message;

/**
 * 收到消息时查询扫码结果
 */
final class ScanMessageHandler extends Handler {
    final ActivityPhoneTransConfirmScan activity;
    ScanMessageHandler(ActivityPhoneTransConfirmScan activity) {
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        activity.requestScanCode();
    }
}
