package com.bridetor.gz.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.gz.Host;
import com.mirira.LPTextField;

import java.util.Collections;

import org.robolectric.util.ReflectionHelpers;

/** Test helper for the core tests: dialogs, the login tabs, menu items and the secure keyboard. */
final class CoreFlow {
	private CoreFlow() {
	}

	/** Presses the alert dialog's button and lets its click run. */
	static void press(int button) {
		AppFlow.press(button);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits for a dialog with a message (not the progress dialog) and gives the message. */
	static String answer(Host host) {
		host.until(() -> {
			String m = AppFlow.dialogMessage();
			return m != null && !m.isEmpty() && !m.equals("读取中...");
		});
		return AppFlow.dialogMessage();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Shows the nickname tab as a tap on it does (the app's tab listener then finds it current). */
	static void nicknameTab(ActivityLogin login) {
		login.loginTabHost.setOnTabChangedListener(null);
		login.loginTabHost.setCurrentTab(1);
		login.loginTabHost.setOnTabChangedListener(login);
	}

	/** Taps the main menu's item number i (9 to a page). */
	static void tapItem(ActivityLogin login, int i) {
		GridView page = (GridView) login.pageViews.get(i / 9);
		page.performItemClick(null, i % 9, i % 9);
	}

	/** Taps a menu item of that label (also one the visible menu does not list). */
	static void tapItem(ActivityLogin login, String label) {
		AccountSummary item = new AccountSummary();
		item.label = label;
		ListView list = new ListView(login);
		list.setAdapter(new ArrayAdapter<>(login, 0, Collections.singletonList(item)));
		new LoginMenuItemListener(login).onItemClick(list, null, 0, 0);
	}

	/** Taps the field (its keyboard opens), switches to the digit pad and taps the digits' keys; the keyboard stays open. */
	static void typeSecure(ActivityBase activity, LPTextField field, String digits) {
		View keys = openKeys(activity, field);
		int top = get(keys, "marginTop");
		if (!(Boolean) get(keys, "numberMode")) {
			// the gray key at the left of the letter pad's bottom row
			int row = (Integer) get(keys, "keyHeight") + (Integer) get(keys, "rowGap");
			touch(keys, (Integer) get(keys, "marginX") + ((Bitmap) get(keys, "grayKeyBitmap")).getWidth() / 2,
					top + 3 * row + row / 2);
		}
		int w = get(keys, "numKeyWidth"), h = get(keys, "numKeyHeight"), gap = get(keys, "numKeyGap");
		int[] order = get(keys, "digitOrder");
		for (char c : digits.toCharArray()) {
			int i = 0;
			while (order[i] != c - '0') {
				i++;
			}
			int row = i == 9 ? 3 : i / 3, column = i == 9 ? 1 : i % 3;
			touch(keys, column * (w + gap) + w / 2, top + row * (h + gap) + h / 2);
		}
	}

	/** Taps the field: its keyboard opens (an earlier field's is closed, as a tap outside it does); gives the keys' view. */
	private static View openKeys(ActivityBase activity, LPTextField field) {
		if (activity.keyDialog != null) {
			activity.keyDialog.cancel();
		}
		field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		ViewGroup content = (ViewGroup) activity.keyDialog.findViewById(android.R.id.content);
		return ((ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getChildAt(0);
	}

	/** Opens the field's letter pad, taps its first key, puts a finger on delete and cancels the gesture; gives the keys' view. */
	static View cancelDelete(ActivityBase activity, LPTextField field) {
		View keys = openKeys(activity, field);
		touch(keys, (Integer) get(keys, "marginX") + (Integer) get(keys, "keyWidth") / 2,
				(Integer) get(keys, "marginTop") + (Integer) get(keys, "keyHeight") / 2);
		int row = (Integer) get(keys, "keyHeight") + (Integer) get(keys, "rowGap");
		int x = (Integer) get(keys, "keyboardWidth") - (Integer) get(keys, "marginX")
				- ((Bitmap) get(keys, "grayKeyBitmap")).getWidth() / 2;
		int y = (Integer) get(keys, "marginTop") + 3 * row + row / 2;
		keys.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		keys.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, x, y, 0));
		return keys;
	}

	private static void touch(View keys, int x, int y) {
		keys.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		keys.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	@SuppressWarnings("unchecked")
	private static <T> T get(View keys, String field) {
		return (T) ReflectionHelpers.getField(keys, field);
	}
}
