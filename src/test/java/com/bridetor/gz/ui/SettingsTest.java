/*
 * Drives the settings screen and the customer-service screen from a logged-in menu. One test opens
 * each settings row and shows that the unbind row hides when the session's switch is off. Another
 * walks the unbind screen's checks, its cancel and confirm dialogs, a wrong password, a successful
 * unbind, and a second attempt refused as already unbound. The last test checks that the service
 * phone row sends a call intent.
 */
package com.bridetor.gz.ui;

import static com.bridetor.gz.ui.AppFlow.dialogMessage;
import static com.bridetor.gz.ui.AppFlow.press;
import static com.bridetor.gz.ui.AppFlow.tap;
import static com.bridetor.gz.ui.AppFlow.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.bridetor.gz.Host;
import com.bridetor.gz.R;
import com.bridetor.gz.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** 设置: its rows, 解除手机绑定; 客户服务. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	@Rule
	public StubServer stub = new StubServer();

	final Host host = new Host();

	ActivitySetting settings(ActivityLogin login) {
		RechargeTest.openMenu(login, "设置");
		return host.until(ActivitySetting.class);
	}

	@Test
	public void rowsOpenTheirScreensAndUnbindOnlyWhenSwitchedOn() {
		ActivityLogin login = AppFlow.loggedIn(host);
		ActivitySetting settings = settings(login);
		// rows and screens are parallel arrays: a tap on rows[i] must open screens[i].
		int[] rows = { R.id.passwordchang, R.id.nameset, R.id.message, R.id.release };
		Class<?>[] screens = { ActivityChangePassword.class, ActivityNickName.class, ActivityMessage.class,
				ActivityRelease.class };
		for (int i = 0; i < rows.length; i++) {
			tap(host, rows[i]);
			// Waits for any other screen to cover settings, then checks its class.
			host.until(() -> host.top() != settings);
			assertEquals(screens[i], host.top().getClass());
			host.top().finish();
			host.until(ActivitySetting.class);
		}
		settings.finish();
		host.until(ActivityLogin.class);
		// The switch is read when the settings screen is built, so it is turned off before the
		// screen is opened again.
		login.app.sessionCache.isOpenAutorelease = false;
		ActivitySetting off = settings(login);
		assertEquals(View.GONE, off.findViewById(R.id.release).getVisibility());
		assertEquals(View.GONE, off.findViewById(R.id.releaseView).getVisibility());
	}

	ActivityRelease release(ActivityLogin login) {
		settings(login);
		tap(host, R.id.release);
		return host.until(ActivityRelease.class);
	}

	/** 确定 with the password; gives the confirm dialog's title. */
	String unbind(String password) {
		type(host, R.id.release_password, password);
		tap(host, R.id.mesgSave);
		// String.valueOf turns a missing title into "null", so the assertion fails and does not
		// throw.
		return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void unbindChecksConfirmsAndUnbindsOnce() {
		ActivityLogin login = AppFlow.loggedIn(host);
		release(login);
		tap(host, R.id.mesgSave);
		assertEquals("交易密码不能为空", dialogMessage());
		press(DialogInterface.BUTTON_NEGATIVE);
		type(host, R.id.release_password, "11111");
		tap(host, R.id.mesgSave);
		assertEquals("交易密码长度为6位", dialogMessage());
		press(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("确认解除本手机绑定？", unbind("222222"));
		press(DialogInterface.BUTTON_NEGATIVE); // 取消: nothing is sent
		// Gives any request time to run; the unbind screen must still be on top afterwards.
		host.run(300);
		assertEquals(ActivityRelease.class, host.top().getClass());
		unbind("222222");
		press(DialogInterface.BUTTON_POSITIVE);
		host.until(() -> "交易密码错误".equals(dialogMessage()));
		press(DialogInterface.BUTTON_NEGATIVE);
		unbind("111111");
		press(DialogInterface.BUTTON_POSITIVE);
		host.until(ActivityLogin.class); // the unbind and settings screens close
		assertEquals("解除绑定成功", ShadowToast.getTextOfLatestToast());
		// After a successful unbind, a second try with the right password is refused with the
		// not-bound message.
		release(login);
		unbind("111111");
		press(DialogInterface.BUTTON_POSITIVE);
		host.until(() -> "您的手机银行未与手机绑定".equals(dialogMessage()));
	}

	@Test
	public void servicePhoneRowPlacesTheCall() {
		AppFlow.loggedIn(host);
		// Opens the service screen directly, not through the menu.
		host.launch(ActivitySeviceFor.class);
		tap(host, R.id.telephone);
		host.until(() -> !host.external.isEmpty());
		Intent call = host.external.get(0);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The call goes to the number shown in this data string.
		assertEquals("tel:0000-00000", call.getDataString());
	}
}
