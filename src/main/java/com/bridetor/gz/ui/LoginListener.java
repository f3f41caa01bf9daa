/*
 * Login-reply handler. It always dismisses progress and clears the dialogShowing flag. On success
 * it copies pageInfo fields into static fields of UserInfo, AppUtils and MyApplication, sets
 * LoginStatus.loggedIn and switches to the welcome view. On failure it shows the server error.
 */
package com.bridetor.gz.ui;

import com.bridetor.gz.core.UserInfo;
import com.bridetor.gz.core.listener.RequestListener;
import com.bridetor.gz.model.response.ConfirmResponse;
import com.bridetor.gz.task.LoginStatus;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;
import com.bridetor.gz.util.MyApplication;

import java.util.Hashtable;

/**
 * 登录应答: on success keeps the user's data, marks the app logged in and shows the welcome view.
 */
final class LoginListener implements RequestListener {
	final ActivityLogin loginActivity;

	LoginListener(ActivityLogin loginActivity) {
		this.loginActivity = loginActivity;
	}

	@Override
	public final void onResponse(ConfirmResponse response) {
		AppUtils.dismissProgress();
		// 登录按钮的防重复标志
		AppUtils.dialogShowing = false;
		if (response.code.equals(ResponseCodes.SUCCESS)) {
			// A null pageInfo is replaced by an empty table, so each copied field becomes null
			// instead of causing an exception.
			Hashtable info = response.pageInfo != null ? response.pageInfo : new Hashtable();
			UserInfo.customerName = (String) info.get("customerName");
			UserInfo.lastLoginTime = (String) info.get("lastLoginTime");
			UserInfo.loginTimes = (String) info.get("loginTimes");
			UserInfo.welcomeMessage = (String) info.get("welcomeMessage");
			UserInfo.bindStatus = (String) info.get("bindStatus");
			AppUtils.currentNickName = (String) info.get("nickName");
			// cachedUserId is overwritten only when the reply contains it; otherwise the earlier
			// value is kept.
			if (info.get("cachedUserId") != null) {
				MyApplication.cachedUserId = (String) info.get("cachedUserId");
			}
			loginActivity.app.markExpired();
			LoginStatus.loggedIn = true;
			loginActivity.initWelcomeView();
		} else {
			AppUtils.showErrorOrRelogin(loginActivity.context, response.code, "提示", response.message);
		}
	}
}
