/*
 * When the logo animation ends, starts a VersionCheckTask and keeps the running task in the static
 * TaskRunner.task; the start and repeat callbacks do nothing.
 */
package com.bridetor.gz.ui;

import android.view.animation.Animation;

import com.bridetor.gz.task.TaskRunner;

final class LogoAnimationListener implements Animation.AnimationListener {
	final ActivityLogo logoActivity;

	LogoAnimationListener(ActivityLogo logoActivity) {
		this.logoActivity = logoActivity;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		TaskRunner.task = (new VersionCheckTask(logoActivity)).execute(new String[] { "" });
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
