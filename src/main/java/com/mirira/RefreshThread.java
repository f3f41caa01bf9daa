/*
 * Singleton runnable that, once started, calls postInvalidate on view every interval milliseconds
 * from a background thread. While paused, it waits on itself; a wait that lasts the full 8 seconds
 * ends the thread, and start then creates a new one.
 */
package com.mirira;

import android.view.View;

final class RefreshThread implements Runnable {

	View view;
	boolean running = true;
	long elapsed;

	Thread thread;
	boolean paused = true;
	int count = 0;
	int interval = 100;

	static RefreshThread instance;

	static RefreshThread getInstance() {
		if (instance == null) {
			instance = new RefreshThread();
		}
		return instance;
	}

	final void start() {
		synchronized (this) {
			paused = false;
			running = true;
			if (thread != null && thread.isAlive()) {
				this.notify();
			} else {
				thread = new Thread(this);
				thread.start();
			}
		}
	}

	public final void run() {
		while (running) {
			try {
				synchronized (this) {
					if (paused == true) {
						elapsed = System.currentTimeMillis();
						// wait releases the lock so start can call notify. For example, a notify
						// after 3000 ms gives elapsed 3000, which is below 8000, so the loop goes
						// on.
						this.wait(8000);
						elapsed = System.currentTimeMillis() - elapsed;
						if (elapsed >= 8000) {
							running = false;
							paused = false;
							thread = null;
							return;
						}
					}
				}

				// Sleeping outside the synchronized block lets start take the lock in the
				// meantime.
				Thread.sleep(interval);

			} catch (InterruptedException e) {

			}
			if (running && view != null) {
				view.postInvalidate();
			}
		}
	}

}
