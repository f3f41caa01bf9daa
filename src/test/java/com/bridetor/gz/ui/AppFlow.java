package com.bridetor.gz.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.bridetor.gz.Host;
import com.bridetor.gz.R;
import com.bridetor.gz.util.AppUtils;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** Test helper: drives the app as a user does, through its own screens. */
public final class AppFlow {
	public static final String MOBILE = "13800000001";
	public static final String PASSWORD = "123456";

	private AppFlow() {
	}

	/** Taps a view; a user's taps are further apart than AppUtils' double-click window. */
	public static void tap(View v) {
		ReflectionHelpers.setStaticField(AppUtils.class, "lastClickTime", 0L);
		v.performClick();
	}

	public static void tap(Host host, int id) {
		tap(host.top().findViewById(id));
	}

	public static void type(Host host, int id, String text) {
		((EditText) host.top().findViewById(id)).setText(text);
	}

	/** The message of the alert dialog now showing, or null. */
	public static String dialogMessage() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		return d != null && d.isShowing() ? String.valueOf(shadowOf(d).getMessage()) : null;
	}

	/** Presses a button of the alert dialog now showing. */
	public static void press(int which) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
	}

	/** Starts the app and waits for the login screen's menu. */
	public static ActivityLogin start(Host host) {
		host.launch(ActivityLogo.class);
		return host.until(ActivityLogin.class);
	}

	/** From the menu: the login view, the mobile-number tab filled in, 登录 tapped. */
	public static void submitMobileLogin(Host host, String mobile, String password) {
		tap(host, R.id.login);
		type(host, R.id.mobileedit, mobile);
		type(host, R.id.passedit, password);
		tap(host, R.id.loginokBtn);
	}

	/** Starts the app and logs in as the first customer; gives the main menu. */
	public static ActivityLogin loggedIn(Host host) {
		ActivityLogin login = start(host);
		submitMobileLogin(host, MOBILE, PASSWORD);
		host.until(() -> login.findViewById(R.id.welcome_button) != null);
		if (dialogMessage() != null) {
			press(DialogInterface.BUTTON_POSITIVE);
		}
		tap(host, R.id.welcome_button);
		host.until(() -> login.findViewById(R.id.vp) != null);
		return login;
	}
}
