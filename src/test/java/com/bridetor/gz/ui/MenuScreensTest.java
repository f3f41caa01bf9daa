/*
 * Opens four screens, one from the main menu and three launched directly, and checks each one's
 * title. It also checks that a child's result code of 11 finishes it. titledAndClosesOn11 always
 * acts on whatever activity is on top of the shared host.
 */
package com.bridetor.gz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.bridetor.gz.Host;
import com.bridetor.gz.R;
import com.bridetor.gz.StubServer;
import com.bridetor.gz.ui.Alipay.ActivityAlipayFirstMenu;
import com.bridetor.gz.ui.Appointment.ActivityWithdrawals;
import com.bridetor.gz.ui.HelpFarmers.ActivityHelpFarmersMenu;
import com.bridetor.gz.ui.publicwel.ActivityPublicWelfare;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The screens the tree names only: 助农取款 (main menu), 无卡取款, 支付宝, 公益捐款. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {
	@Rule
	public StubServer stub = new StubServer();
	/**
	 * One Host per test instance, shared by the helper and the test.
	 */
	final Host host = new Host();

	/** The top screen's title; a child's result 11 closes it. */
	void titledAndClosesOn11(String title) {
		Activity a = host.top();
		assertEquals(title, DepositsTest.text(host, R.id.mtitle));
		// onActivityResult is protected, so it is called by reflection with request code 1234,
		// result code 11 and a null intent.
		ReflectionHelpers.callInstanceMethod(Activity.class, a, "onActivityResult", ClassParameter.from(int.class, 1234),
				ClassParameter.from(int.class, 11), ClassParameter.from(Intent.class, null));
		assertTrue(a.isFinishing());
		// Gives the finish time to take effect before the next screen is launched or waited for.
		host.run(100);
	}

	@Test
	public void namedScreensShowTitleAndCloseOn11() {
		DepositsTest.openMenu(host, "助农取款");
		host.until(ActivityHelpFarmersMenu.class);
		titledAndClosesOn11("助农取款");
		// Closing the menu-opened screen brings ActivityLogin back on top; the other three are
		// launched over it.
		host.until(ActivityLogin.class);
		host.launch(ActivityWithdrawals.class);
		titledAndClosesOn11("无卡取款");
		host.launch(ActivityAlipayFirstMenu.class);
		titledAndClosesOn11("支付宝");
		host.launch(ActivityPublicWelfare.class);
		titledAndClosesOn11("公益捐款");
	}
}
