/*
 * Checks the app version in the background after the logo animation. doInBackground serialises a
 * VersionRequest with the member code as appId, the platform and this package's versionName. It
 * posts the request UTF-8 encoded to hostUrl plus the version path, and any exception yields null.
 * onPostExecute first honours AppStatus.hasError by switching to the error screen. It then treats
 * null as a connection failure with an exit-only dialog. Otherwise it copies the reply into a
 * VersionMessage for logoActivity.callback.
 */
package com.bridetor.gz.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.bridetor.gz.model.AppStatus;
import com.bridetor.gz.model.listener.VersionListener;
import com.bridetor.gz.model.request.VersionRequest;
import com.bridetor.gz.model.response.VersionMessage;
import com.bridetor.gz.task.ServerClient;
import com.bridetor.gz.util.AppUtils;

import java.util.Hashtable;

final class VersionCheckTask extends AsyncTask {
	final ActivityLogo logoActivity;

	VersionCheckTask(ActivityLogo logoActivity) {
		this.logoActivity = logoActivity;
	}

	private Hashtable requestVersionInfo() {
		Hashtable hastable = null;
		try {
			VersionRequest request = new VersionRequest();
			request.appId = logoActivity.app.sessionCache.sndMbrCd;
			request.platform = "android";
			// versionName is looked up under a fixed package name; if getPackageInfo throws for
			// it, the catch below turns the whole check into null.
			request.version = (String.valueOf(logoActivity.context
					.getPackageManager().getPackageInfo("com.bridetor.gz", 0).versionName));
			String string = request.serialize();
			ServerClient client = ServerClient.getInstance();
			String url = (new StringBuilder())
					.append(logoActivity.app.sessionCache.hostUrl)
					.append(ServerClient.versionPath).toString();
			hastable = client.post(url, string.getBytes("UTF-8"));

			AppUtils.logDebug(hastable + "result");
		} catch (Exception e) {
			AppUtils.logDebug((new StringBuilder())
					.append("Update Exception = ").append(e.toString())
					.toString());
			hastable = null;
		}
		return hastable;
	}

	@Override
	protected final Object doInBackground(Object[] objects) {
		return requestVersionInfo();
	}

	@Override
	protected final void onPostExecute(Object object) {
		Hashtable hashtable = (Hashtable) object;
		super.onPostExecute(hashtable);
		// hasError is checked before the reply, so it overrides even a successful response.
		if (AppStatus.hasError) {
			Intent intent = new Intent(logoActivity.context,
					ActivityError.class);
			logoActivity.startActivity(intent);
			logoActivity.finish();
		} else if (hashtable == null) {
			// The dialog is non-cancelable and its only button exits through ExitAppListener, so
			// this path never reaches login.
			AppUtils.logDebug("\u5DF2\u5F39\u6846");
			(new AlertDialog.Builder(logoActivity))
					.setTitle("\u63D0\u793A")
					.setMessage(
							"\u8FDE\u63A5\u5931\u8D25\uFF0C\u8BF7\u68C0\u67E5\u7F51\u7EDC\uFF01")
					.setCancelable(false)
					.setPositiveButton("\u9000\u51FA",
							new ExitAppListener(this)).show();
		} else {
			VersionListener versionListener = logoActivity.callback;
			VersionMessage versionMessage = new VersionMessage();
			// Reply keys map to fields: msgProCd to code, msgDesc to message, verStt to
			// versionStatus, ver to version. A missing key leaves its field null.
			versionMessage.serviceType = (String) hashtable.get("serviceType");
			versionMessage.code = (String) hashtable.get("msgProCd");
			versionMessage.message = (String) hashtable.get("msgDesc");
			versionMessage.versionStatus = (String) hashtable.get("verStt");
			versionMessage.url = (String) hashtable.get("url");
			versionMessage.version = (String) hashtable.get("ver");

			AppUtils.logDebug("************** ResponseTransferInner Start*****************");
			AppUtils.logDebug((new StringBuilder())
					.append("serviceType = ")
					.append(versionMessage.serviceType)
					.toString());
			AppUtils.logDebug((new StringBuilder())
					.append("messageCode = ")
					.append(versionMessage.code)
					.toString());
			AppUtils.logDebug((new StringBuilder())
					.append("msgDesc = ")
					.append(versionMessage.message).toString());
			AppUtils.logDebug((new StringBuilder())
					.append("verStt = ")
					.append(versionMessage.versionStatus)
					.toString());
			AppUtils.logDebug((new StringBuilder())
					.append("ver = ")
					.append(versionMessage.version)
					.toString());
			AppUtils.logDebug("************** ResponseTransferInner End*****************");
			versionListener.onVersionResult(versionMessage);
		}
	}
}
