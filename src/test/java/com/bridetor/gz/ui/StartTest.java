/*
 * Runs the startup screen under several StubServer configurations, one nested Robolectric class
 * for each, because Enclosed runs every nested class as its own suite. The logo screen checks the
 * version: when it is current it goes on to login; a newer app.version offers an optional update;
 * a matching app.minVersion forces it. When the server can't be reached, a dialog ends the app.
 * Static helpers wait for the version dialog and check that confirming opens the download page and
 * closes the logo.
 */
package com.bridetor.gz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.bridetor.gz.Host;
import com.bridetor.gz.R;
import com.bridetor.gz.StubServer;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start: the logo, the version check against the stub's app.version / app.minVersion, then login. */
@RunWith(Enclosed.class)
public class StartTest {
	/** Runs the logo until its version check answers with a dialog; gives the logo. */
	static ActivityLogo dialogAfterLogo(Host host) {
		ActivityLogo logo = host.launch(ActivityLogo.class);
		// Waits for any dialog, since the check answers after the logo is up.
		host.until(() -> AppFlow.dialogMessage() != null);
		return logo;
	}

	/** Presses the dialog's button; the logo goes to the update's page and closes. */
	static void pressOpensUpdatePage(ActivityLogo logo, int button) {
		CoreFlow.press(button);
		// The next started activity must be an ACTION_VIEW intent for the download URL, after
		// which the logo finishes.
		Intent page = shadowOf(logo).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("http://app-server.example/download/mobile-bank.apk", page.getDataString());
		assertTrue(logo.isFinishing());
	}

	@RunWith(RobolectricTestRunner.class)
	public static class UpToDate {
		@Rule
		public StubServer stub = new StubServer();

		@Test
		public void logoShowsVersionThenLoginMenu() {
			Host host = new Host();
			ActivityLogo logo = host.launch(ActivityLogo.class);
			// The version label is set as soon as the logo is created, before any answer arrives.
			assertEquals("示例客户端 v1.0", ((TextView) logo.findViewById(R.id.version)).getText().toString());
			ActivityLogin login = host.until(ActivityLogin.class);
			assertTrue(logo.isFinishing());
			// The login screen that follows has its menu pager, R.id.vp.
			assertTrue(login.findViewById(R.id.vp) != null);
		}
	}

	@RunWith(RobolectricTestRunner.class)
	public static class UpdateOffered {
		@Rule
		public StubServer stub = new StubServer("app.version=2.0");

		@Test
		public void cancelGoesToLogin() {
			Host host = new Host();
			dialogAfterLogo(host);
			assertEquals("有2.0版本,是否要更新版本！", AppFlow.dialogMessage());
			AppFlow.press(DialogInterface.BUTTON_NEGATIVE);
			host.until(ActivityLogin.class);
		}

		@Test
		public void okOpensUpdatePage() {
			pressOpensUpdatePage(dialogAfterLogo(new Host()), DialogInterface.BUTTON_POSITIVE);
		}
	}

	@RunWith(RobolectricTestRunner.class)
	public static class UpdateForced {
		@Rule
		public StubServer stub = new StubServer("app.version=2.0", "app.minVersion=2.0");

		@Test
		public void onlyUpdateIsOffered() {
			ActivityLogo logo = dialogAfterLogo(new Host());
			assertEquals("有2.0版本,必须强制更新！", AppFlow.dialogMessage());
			// The cancel button is hidden, so update is the only choice offered.
			assertTrue(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE)
					.getVisibility() != android.view.View.VISIBLE);
			pressOpensUpdatePage(logo, DialogInterface.BUTTON_POSITIVE);
		}
	}

	@RunWith(RobolectricTestRunner.class)
	public static class Unreachable {
		/**
		 * Clears the proxy properties after the test so later tests do not inherit a proxy that
		 * nothing answers on.
		 */
		@After
		public void clearProxy() {
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
		}

		@Test
		public void connectionFailedDialogExits() throws Exception {
			// the app's host is reached through a proxy on a local port nobody listens on
			try (ServerSocket s = new ServerSocket(0)) {
				System.setProperty("http.proxyPort", String.valueOf(s.getLocalPort()));
			}
			System.setProperty("http.proxyHost", "127.0.0.1");
			ActivityLogo logo = dialogAfterLogo(new Host());
			assertEquals("连接失败，请检查网络！", AppFlow.dialogMessage());
			CoreFlow.press(DialogInterface.BUTTON_POSITIVE);
			assertTrue(logo.isFinishing());
			// Confirming the failure dialog finishes the logo without starting any other screen.
			assertNull(shadowOf(logo).getNextStartedActivity());
		}
	}
}
