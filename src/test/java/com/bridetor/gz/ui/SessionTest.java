/*
 * Checks that once the stub's three-second session limit has passed, a menu tap brings the
 * re-login dialog. After logging in again on the same login screen, the same item opens the
 * account inquiry.
 */
package com.bridetor.gz.ui;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;

import com.bridetor.gz.Host;
import com.bridetor.gz.R;
import com.bridetor.gz.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A session the stub has timed out ("401") brings the re-login dialog; logging in again works. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
	@Rule
	public StubServer stub = new StubServer("session.timeoutSeconds=3");

	@Test
	public void timedOutSessionAsksToLogInAgain() throws Exception {
		Host host = new Host();
		ActivityLogin login = AppFlow.loggedIn(host);
		// Sleeps half a second longer than the three-second limit set in the rule, so the session
		// has surely expired.
		Thread.sleep(3500);
		CoreFlow.tapItem(login, 0);
		assertEquals("尊敬的用户，由于您长时间未操作，需要重新登录！", CoreFlow.answer(host));
		CoreFlow.press(DialogInterface.BUTTON_POSITIVE);
		// The re-login keeps the mobile number already filled in, so only the password has to be
		// typed again.
		assertEquals(AppFlow.MOBILE, CoreFlow.text(login, R.id.mobileedit));
		AppFlow.type(host, R.id.passedit, AppFlow.PASSWORD);
		LoginFlowTest.submit(host, login);
		AppFlow.press(DialogInterface.BUTTON_POSITIVE);
		AppFlow.tap(host, R.id.welcome_button);
		CoreFlow.tapItem(login, 0);
		host.until(ActivityAccountInquiry.class);
	}
}
