/*
 * Tests login through the nickname tab, the welcome screen's values, the remember checkboxes
 * across logouts, and typing the password on the secure keyboard. The static helpers chain:
 * nicknameLogin switches tabs, fills the fields and submits. menuThenLogOut then closes any
 * binding notice, enters the menu and logs out, which leaves the login view ready for the next
 * round. Each test builds its own Host.
 */
package com.bridetor.gz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.CheckBox;

import com.bridetor.gz.Host;
import com.bridetor.gz.R;
import com.bridetor.gz.StubServer;
import com.mirira.LPTextField;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Login by nickname, the welcome screen, the remember boxes and the secure keyboard. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
	@Rule
	public StubServer stub = new StubServer();

	/** From the login view: 登录 tapped, the welcome screen waited for. */
	static void submit(Host host, ActivityLogin login) {
		AppFlow.tap(host, R.id.loginokBtn);
		// The welcome screen is shown in the same ActivityLogin, so the wait is for its button to
		// exist.
		host.until(() -> login.findViewById(R.id.welcome_button) != null);
	}

	/** From the welcome screen (binding notice closed): the menu, then the title icon logs out. */
	static void menuThenLogOut(Host host, ActivityLogin login) {
		// The binding notice appears only for some accounts, so it is closed only when one shows.
		if (AppFlow.dialogMessage() != null) {
			AppFlow.press(DialogInterface.BUTTON_POSITIVE);
		}
		AppFlow.tap(host, R.id.welcome_button);
		AppFlow.tap(host, R.id.login);
	}

	static void nicknameLogin(Host host, ActivityLogin login) {
		// The tab is switched with the listener detached, as CoreFlow's helper does.
		CoreFlow.nicknameTab(login);
		AppFlow.type(host, R.id.nickedit, "lisi");
		AppFlow.type(host, R.id.nickpassedit, "888888");
		submit(host, login);
	}

	@Test
	public void nicknameLoginShowsWelcomeValues() {
		Host host = new Host();
		ActivityLogin login = AppFlow.start(host);
		AppFlow.tap(host, R.id.login);
		nicknameLogin(host, login);
		assertEquals("李四", CoreFlow.text(login, R.id.welcome_cust));
		assertEquals("2026-11-30 18:45:02", CoreFlow.text(login, R.id.welcome_cust_time));
		assertEquals("4", CoreFlow.text(login, R.id.welcome_cust_times));
		assertEquals("李四，欢迎使用手机银行！", CoreFlow.text(login, R.id.welcome_cust_msg));
		// bind status 01: no binding notice
		assertNull(AppFlow.dialogMessage());
		AppFlow.tap(host, R.id.welcome_button);
		host.until(() -> login.findViewById(R.id.vp) != null);
	}

	@Test
	public void rememberBoxesFillTheNextLoginView() {
		Host host = new Host();
		ActivityLogin login = AppFlow.loggedIn(host);
		// Logging out from the menu shows the login view again: the mobile number is remembered
		// and the nickname field is empty.
		AppFlow.tap(host, R.id.login);
		assertEquals(AppFlow.MOBILE, CoreFlow.text(login, R.id.mobileedit));
		assertEquals("", CoreFlow.text(login, R.id.nickedit));
		nicknameLogin(host, login);
		menuThenLogOut(host, login);
		assertEquals("lisi", CoreFlow.text(login, R.id.nickedit));
		((CheckBox) login.findViewById(R.id.login_nick_Auto)).setChecked(false);
		nicknameLogin(host, login);
		menuThenLogOut(host, login);
		assertFalse(((CheckBox) login.findViewById(R.id.login_nick_Auto)).isChecked());
		assertEquals("", CoreFlow.text(login, R.id.nickedit));
		assertEquals(AppFlow.MOBILE, CoreFlow.text(login, R.id.mobileedit));
	}

	@Test
	public void secureKeyboardTypesThePassword() throws Exception {
		Host host = new Host();
		ActivityLogin login = AppFlow.start(host);
		AppFlow.tap(host, R.id.login);
		AppFlow.type(host, R.id.mobileedit, AppFlow.MOBILE);
		// a held delete whose gesture is cancelled deletes nothing when the keys draw again
		View keys = CoreFlow.cancelDelete(login, (LPTextField) login.findViewById(R.id.passedit));
		// The first letter key typed one character; the cancelled delete did not remove it.
		assertEquals(1, CoreFlow.text(login, R.id.passedit).length());
		// Real time passes and the keys are drawn again, which is where the check below looks for
		// a delayed delete.
		Thread.sleep(300);
		keys.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
		assertEquals(1, CoreFlow.text(login, R.id.passedit).length());
		CoreFlow.typeSecure(login, (LPTextField) login.findViewById(R.id.passedit), AppFlow.PASSWORD);
		// The field holds exactly the six digits, without the earlier letter.
		assertEquals(AppFlow.PASSWORD, CoreFlow.text(login, R.id.passedit));
		submit(host, login);
		// The mobile account's customer is 张三, not the nickname account's 李四.
		assertEquals("张三", CoreFlow.text(login, R.id.welcome_cust));
	}
}
