/*
 * A click on any of the dialog's buttons calls AppUtils.resetSession, whichever button index was
 * pressed.
 */
package com.bridetor.gz.util;

import android.content.DialogInterface;

/**
 * 会话超时: 重新登录
 */
final class ReloginClickListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		AppUtils.resetSession();
	}
}
