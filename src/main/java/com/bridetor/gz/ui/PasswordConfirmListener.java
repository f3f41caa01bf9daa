/*
 * Handles the query button of the password dialog opened from the login grid. It copies the typed
 * text into loginActivity.pendingText, closes the dialog and keyboard, then validates it. Empty
 * text and lengths outside 6 to 12 each show an error dialog. Valid text is sent as service
 * MBS5000310 with paging fields, and the reply goes to loginActivity.nickCallback.
 */
package com.bridetor.gz.ui;

import android.content.DialogInterface;

import com.bridetor.gz.model.request.RequestData;
import com.bridetor.gz.task.TaskRunner;
import com.bridetor.gz.util.AppUtils;

final class PasswordConfirmListener implements
		DialogInterface.OnClickListener {
	final LoginMenuItemListener menuListener;

	PasswordConfirmListener(
			LoginMenuItemListener listener) {
		this.menuListener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		menuListener.loginActivity.pendingText = menuListener.loginActivity.keyboardField
				.getText().toString();
		dialog.cancel();
		menuListener.loginActivity.hideKeyboard();
		if (AppUtils.isEmpty(menuListener.loginActivity.pendingText))
			AppUtils.showErrorDialog(
					menuListener.loginActivity.context, "提示",
					"请输入密码");
		else if (menuListener.loginActivity.pendingText.length() >= 6
				&& menuListener.loginActivity.pendingText.length() <= 12) {
			AppUtils.showProgress(menuListener.loginActivity.context);
			String params[][] = new String[4][2];
			params[0][0] = "serviceType";
			params[0][1] = "MBS5000310";
			params[1][0] = "passwd";
			params[1][1] = menuListener.loginActivity.pendingText;
			params[2][0] = "turnPageBgnPos";
			// Paging starts at position 1, and the page size is countLimit converted to text, e.g.
			// 10 becomes "10".
			params[2][1] = "1";
			params[3][0] = "turnPageShowQnt";
			params[3][1] = (new StringBuilder())
					.append(menuListener.loginActivity.countLimit)
					.toString();
			RequestData data = new RequestData(params);
			TaskRunner.getInstance().execute(
					data, menuListener.loginActivity.nickCallback);
		} else {
			AppUtils.showErrorDialog(
					menuListener.loginActivity.context, "提示",
					"密码长度为6-12位");
		}
	}
}
