/*
 * Exit button of the version-check connection-failure dialog: cancels TaskRunner work, finishes
 * the logo activity, then kills this app's own process.
 */
package com.bridetor.gz.ui;

import android.content.DialogInterface;

import com.bridetor.gz.task.TaskRunner;

final class ExitAppListener implements DialogInterface.OnClickListener {
	final VersionCheckTask owner;

	ExitAppListener(VersionCheckTask owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		TaskRunner.getInstance();
		TaskRunner.cancel();
		owner.logoActivity.finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
