/*
 * Runs an account query behind a progress dialog and leaves what to open next in static fields
 * that the reply callback reads. from(ctx) must come first, since both open methods show progress
 * on the stored context; a second call before the first reply overwrites targetClass and flag.
 */
package com.bridetor.gz.util;

import android.content.Context;

import com.bridetor.gz.model.request.ConfigRequest;
import com.bridetor.gz.model.request.DetailRequest;
import com.bridetor.gz.task.TaskRunner;
import com.bridetor.gz.ui.ActivityChildMsg;

/**
 * 查询账户列表, 然后打开目标页面
 */
public final class NavigationHelper {
	public static Context context;
	public static Class targetClass;
	/** 子账户查询的主账户 */
	public static String balanceAccount;
	static int flag;

	private static final NavigationHelper instance = new NavigationHelper();

	private NavigationHelper() {
	}

	/**
	 * Each call replaces the static context for every caller, and always returns the one shared
	 * instance.
	 */
	public static NavigationHelper from(Context ctx) {
		context = ctx;
		return instance;
	}

	/**
	 * @param flag
	 *            flag_transfer passed to the target
	 * @param target
	 *            the Activity that lists the accounts
	 */
	public void open(int flag, Class target) {
		NavigationHelper.flag = flag;
		targetClass = target;
		AppUtils.showProgress(context);
		ConfigRequest request = new ConfigRequest();
		request.flag = "true";
		TaskRunner.getInstance().execute(request, new NavigationCallback());
	}

	/** 子账户查询, 然后打开 ActivityChildMsg */
	public void openChildAccounts(String acct) {
		balanceAccount = acct;
		targetClass = ActivityChildMsg.class;
		AppUtils.showProgress(context);
		DetailRequest request = new DetailRequest();
		request.acctNo = acct;
		TaskRunner.getInstance().execute(request, new AccountListCallback(this));
	}
}
