/*
 * Acts on a parsed version-check reply on the logo screen. With the success code, verStt chooses
 * the path. 0 goes straight to login. 1 offers an optional update: confirm opens the url and
 * cancel goes to login. 2 shows a forced update with only a confirm button. Both dialogs are
 * non-cancelable, so a button must be pressed. Any other status value leaves the screen as it is.
 * A non-success code shows the server's message in an error dialog.
 */
package com.bridetor.gz.ui;

import android.app.AlertDialog;

import com.bridetor.gz.model.listener.VersionListener;
import com.bridetor.gz.model.response.VersionMessage;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;

final class VersionCheckCallback implements VersionListener {
	final ActivityLogo logoActivity;

	VersionCheckCallback(ActivityLogo logoActivity) {
		this.logoActivity = logoActivity;
	}

	@Override
	public final void onVersionResult(VersionMessage versionMessage) {
		if (versionMessage.code.equals(ResponseCodes.SUCCESS)) {
			System.out.println((new StringBuilder())
					.append("verStt--")
					.append(versionMessage.versionStatus)
					.toString());
			if (versionMessage.versionStatus.equals("0"))
				logoActivity.goToLogin();
			else if (versionMessage.versionStatus.equals("1"))
				(new AlertDialog.Builder(logoActivity))
						.setTitle("\u63D0\u793A")
						.setMessage(
								(new StringBuilder())
										.append("\u6709")
										.append(versionMessage.version)
										.append("\u7248\u672C")
										.append(",\u662F\u5426\u8981\u66F4\u65B0\u7248\u672C\uFF01")
										.toString())
						.setCancelable(false)
						.setPositiveButton("\u786E\u5B9A",
								new VersionUpdateOpenListener(this, versionMessage))
						.setNegativeButton("\u53D6\u6D88",
								new VersionCancelListener(this)).show();
			else if (versionMessage.versionStatus.equals("2"))
				(new AlertDialog.Builder(logoActivity))
						.setTitle("\u63D0\u793A")
						.setMessage(
								(new StringBuilder())
										.append("\u6709")
										.append(versionMessage.version)
										.append("\u7248\u672C")
										.append(",\u5FC5\u987B\u5F3A\u5236\u66F4\u65B0\uFF01")
										.toString())
						.setCancelable(false)
						.setPositiveButton("\u786E\u5B9A",
								new ForcedUpdateOpenListener(this, versionMessage))
						.show();
		} else {
			AppUtils.showErrorDialog(ActivityLogo.currentActivity, "\u63D0\u793A",
					versionMessage.message);
		}
	}
}
