package com.bridetor.gz.util;

import android.os.Handler;

/**
 * 请求消息的处理回调
 */
public interface HandlerCallback extends Handler.Callback {
}
