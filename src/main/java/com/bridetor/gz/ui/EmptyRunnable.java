/*
 * A Runnable whose run does nothing; it holds the main-menu activity without using it.
 */
package com.bridetor.gz.ui;

final class EmptyRunnable implements Runnable {
	final ActivityMainMenu mainMenuActivity;

	EmptyRunnable(ActivityMainMenu mainMenuActivity) {
		this.mainMenuActivity = mainMenuActivity;
	}

	@Override
	public final void run() {
	}
}
