package com.bridetor.gz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The host's part of Android under Robolectric: starts the activities the app starts (the one on
 * top asked for them), hands a finished activity's result back to the one that asked, lets the
 * main looper's time and the background tasks run, and saves what the screen shows.
 */
public final class Host {
	/** The activities started and not yet finished, the last one on top. */
	public final List<ActivityController<?>> stack = new ArrayList<>();
	/** Intents with no activity of the app's behind them (a web page, a call ...). */
	public final List<Intent> external = new ArrayList<>();
	private final Map<Activity, Integer> requestCodes = new HashMap<>();

	public <T extends Activity> T launch(Class<T> type) {
		ActivityController<T> c = Robolectric.buildActivity(type).setup();
		stack.add(c);
		requestCodes.put(c.get(), -1);
		settle();
		return c.get();
	}

	public Activity top() {
		return stack.get(stack.size() - 1).get();
	}

	/** Lets the app run until cond holds: main-looper time passes, replies come back. */
	public void until(BooleanSupplier cond) {
		for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
			if (cond.getAsBoolean()) {
				return;
			}
			step();
		}
		throw new AssertionError("the app did not get there; on top: " + top());
	}

	/** Lets the app run for so much of its own time. */
	public void run(long millis) {
		for (long t = 0; t < millis; t += 50) {
			step();
		}
	}

	/** Runs until an activity of the type is on top, and gives it. */
	public <T extends Activity> T until(Class<T> type) {
		until(() -> type.isInstance(top()));
		return type.cast(top());
	}

	private void step() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		try {
			Thread.sleep(5);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		settle();
	}

	private void settle() {
		shadowOf(Looper.getMainLooper()).idle();
		IntentForResult started;
		while ((started = shadowOf(top()).getNextStartedActivityForResult()) != null) {
			Intent intent = started.intent;
			if (intent.getComponent() == null) {
				external.add(intent);
				continue;
			}
			ActivityController<?> below = stack.get(stack.size() - 1);
			below.pause();
			ActivityController<?> c;
			try {
				c = Robolectric.buildActivity(
						Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
			below.saveInstanceState(new Bundle()).stop();
			stack.add(c);
			requestCodes.put(c.get(), started.requestCode);
			shadowOf(Looper.getMainLooper()).idle();
		}
		for (int i = stack.size() - 1; i >= 0; i--) {
			ActivityController<?> c = stack.get(i);
			if (!c.get().isFinishing()) {
				continue;
			}
			boolean onTop = i == stack.size() - 1;
			stack.remove(i);
			if (onTop) {
				c.pause();
			}
			if (onTop && !stack.isEmpty()) {
				ActivityController<?> back = stack.get(stack.size() - 1);
				back.restart();
				int requestCode = requestCodes.get(c.get());
				if (requestCode >= 0) {
					ReflectionHelpers.callInstanceMethod(Activity.class, back.get(), "onActivityResult",
							ClassParameter.from(int.class, requestCode),
							ClassParameter.from(int.class, shadowOf(c.get()).getResultCode()),
							ClassParameter.from(Intent.class, shadowOf(c.get()).getResultIntent()));
				}
				back.resume();
			}
			c.stop().destroy();
			settle();
			return;
		}
	}

	/** Saves the top activity, with the dialog showing over it, as target/screens/name.png. */
	public void screenshot(String name) throws Exception {
		View root = top().getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		root.draw(canvas);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			View d = dialog.getWindow().getDecorView();
			canvas.drawColor(0x80000000);
			canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
			d.draw(canvas);
		}
		new File("target/screens").mkdirs();
		try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
