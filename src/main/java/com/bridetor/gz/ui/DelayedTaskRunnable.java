/*
 * A Runnable that keeps a reference to the login activity, and whose run method performs no work.
 */
package com.bridetor.gz.ui;

final class DelayedTaskRunnable implements Runnable {
	final ActivityLogin loginActivity;

	DelayedTaskRunnable(ActivityLogin loginActivity) {
		this.loginActivity = loginActivity;
	}

	@Override
	public final void run() {
	}
}
