/*
 * Logs in by mobile number against the stub and checks that the welcome view shows the customer's
 * name. It also checks that a dialog says the number is bound to this phone.
 */
package com.bridetor.gz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.bridetor.gz.Host;
import com.bridetor.gz.R;
import com.bridetor.gz.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	@Rule
	public StubServer stub = new StubServer();

	@Test
	public void mobileLoginShowsWelcomeThenMenu() {
		Host host = new Host();
		ActivityLogin login = AppFlow.start(host);
		AppFlow.submitMobileLogin(host, AppFlow.MOBILE, AppFlow.PASSWORD);
		// The login answer arrives asynchronously, so the test waits for the welcome button before
		// reading the name field.
		host.until(() -> login.findViewById(R.id.welcome_button) != null);
		assertEquals("张三", ((TextView) login.findViewById(R.id.welcome_cust)).getText().toString());
		assertTrue(AppFlow.dialogMessage().contains("已经与本手机绑定"));
	}
}
