/*
 * Exercises the change-password screen under 设置, whose tab 0 holds the login password and tab 1
 * the trade password. open reaches the screen from the logged-in menu and selects a tab. submit
 * fills the current tab's three fields, and refused waits for a message and dismisses it. The
 * tests show that a new login password is needed at the next login, that the stub checks the old
 * trade password and keeps the new one, and that each on-screen check gives its message.
 */
package com.bridetor.gz.ui;

import static com.bridetor.gz.ui.AppFlow.dialogMessage;
import static com.bridetor.gz.ui.AppFlow.tap;
import static com.bridetor.gz.ui.AppFlow.type;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;

import com.bridetor.gz.Host;
import com.bridetor.gz.R;
import com.bridetor.gz.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 设置 → 修改密码: the login- and trade-password tabs. */
@RunWith(RobolectricTestRunner.class)
public class PasswordChangeTest {
	@Rule
	public StubServer stub = new StubServer();

	final Host host = new Host();

	/**
	 * RechargeTest.openMenu finds 设置 in the menu, then the settings row opens the change screen on
	 * the given tab.
	 */
	ActivityChangePassword open(ActivityLogin login, int tab) {
		RechargeTest.openMenu(login, "设置");
		host.until(ActivitySetting.class);
		tap(host, R.id.passwordchang);
		ActivityChangePassword change = host.until(ActivityChangePassword.class);
		change.pwdTabHost.setCurrentTab(tab);
		return change;
	}

	/** Fills the open tab (old, new, confirm) and taps 确定. */
	void submit(ActivityChangePassword change, String old, String neu, String confirm) {
		// The ids depend on the tab: tab 0 uses the DL fields, and any other tab uses the JY
		// fields.
		boolean login = change.pwdTabHost.getCurrentTab() == 0;
		type(host, login ? R.id.oldDLedit : R.id.oldJYedit, old);
		type(host, login ? R.id.newDLedit : R.id.newJYedit, neu);
		type(host, login ? R.id.TnewDLedit : R.id.TnewJYedit, confirm);
		tap(host, R.id.okBtn);
	}

	/** The check's message shows, and 返回 closes it. */
	void refused(ActivityChangePassword change, String old, String neu, String confirm, String message) {
		submit(change, old, neu, confirm);
		// Waits for this exact message, then waits until no dialog is shown, so the next call
		// cannot match the old message.
		host.until(() -> message.equals(dialogMessage()));
		AppFlow.press(DialogInterface.BUTTON_NEGATIVE);
		host.until(() -> dialogMessage() == null);
	}

	@Test
	public void newLoginPasswordServesTheNextLogin() {
		ActivityLogin login = AppFlow.loggedIn(host);
		// A successful change returns to ActivitySetting with a toast.
		submit(open(login, 0), "123456", "abc135", "abc135");
		host.until(ActivitySetting.class);
		assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
		host.top().finish();
		host.until(ActivityLogin.class);
		// After logout the old password 123456 is refused; the new password abc135 then logs in.
		tap(host, R.id.login); // logs out
		type(host, R.id.mobileedit, AppFlow.MOBILE);
		type(host, R.id.passedit, "123456");
		tap(host, R.id.loginokBtn);
		host.until(() -> "用户名或密码错误".equals(dialogMessage()));
		AppFlow.press(DialogInterface.BUTTON_NEGATIVE);
		type(host, R.id.passedit, "abc135");
		tap(host, R.id.loginokBtn);
		host.until(() -> login.findViewById(R.id.welcome_button) != null);
	}

	@Test
	public void stubChecksTheOldTradePasswordAndKeepsTheNew() {
		ActivityLogin login = AppFlow.loggedIn(host);
		submit(open(login, 1), "111111", "135790", "135790");
		host.until(ActivitySetting.class);
		tap(host, R.id.passwordchang);
		ActivityChangePassword change = host.until(ActivityChangePassword.class);
		change.pwdTabHost.setCurrentTab(1);
		// After the first change, 111111 is no longer the old trade password and 135790 is
		// accepted in its place.
		refused(change, "111111", "246810", "246810", "原交易密码错误");
		submit(change, "135790", "246810", "246810");
		host.until(ActivitySetting.class);
	}

	@Test
	public void everyCheckOfBothTabs() {
		ActivityChangePassword change = open(AppFlow.loggedIn(host), 0);
		// Each case fills the earlier fields correctly, so exactly the next check in order fails.
		refused(change, "", "", "", "请输入原登录密码");
		refused(change, "12345", "", "", "原登录密码长度必须为6-12位");
		refused(change, "123456", "", "", "请输入新登录密码");
		refused(change, "123456", "12345", "", "新登录密码长度必须为6-12位");
		refused(change, "123456", "123456", "123456", "新密码不能与旧密码相同");
		// aaaaaa1 has six identical letters in a row, and abcdef six letters in sequence.
		refused(change, "123456", "aaaaaa1", "aaaaaa1", "新密码不能含有6个连续相同的数字或字母");
		refused(change, "123456", "abcdef", "abcdef", "新密码不能含有6个连续的数字或字母");
		refused(change, "123456", "abc135", "", "请输入确认密码");
		refused(change, "123456", "abc135", "abc136", "两次输入的新登录密码不一致！");
		change.pwdTabHost.setCurrentTab(1);
		refused(change, "", "", "", "请输入原交易密码");
		refused(change, "11111", "", "", "原交易密码长度必须为6位");
		refused(change, "111111", "", "", "请输入新交易密码");
		refused(change, "111111", "13579", "", "新交易密码长度必须为6位");
		refused(change, "111111", "111111", "111111", "新密码不能与旧密码相同");
		refused(change, "111111", "888888", "888888", "新密码不能含有6个连续相同的数字");
		// 654321 counts as six consecutive digits even though it runs downward.
		refused(change, "111111", "654321", "654321", "新密码不能含有6个连续的数字");
		refused(change, "111111", "135790", "", "请输入确认密码");
		refused(change, "111111", "135790", "135791", "两次输入的新交易密码不一致！");
	}
}
