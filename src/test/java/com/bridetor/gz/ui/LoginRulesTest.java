/*
 * Drives the login view under Robolectric against the stub server and checks that each bad input
 * on the mobile and nickname tabs gets its own dialog message. It also checks that a well-formed
 * but wrong login gets the stub's refusal. Every case goes through submit, which types both
 * fields, taps the login button, reads the dialog and dismisses it. Because the dialog is closed
 * each time, the next case starts with no dialog showing.
 */
package com.bridetor.gz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.DialogInterface;

import com.bridetor.gz.Host;
import com.bridetor.gz.R;
import com.bridetor.gz.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The login view's input checks and the stub's refusal of a wrong password. */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {
	/**
	 * JUnit makes a new test instance for each test method, so each test gets its own StubServer
	 * from this field.
	 */
	@Rule
	public StubServer stub = new StubServer();

	/** Fills the tab's two fields, taps 登录 and gives the message shown (closing it with 返回). */
	static String submit(Host host, int user, String userText, int password, String passwordText) {
		AppFlow.type(host, user, userText);
		AppFlow.type(host, password, passwordText);
		AppFlow.tap(host, R.id.loginokBtn);
		String message = CoreFlow.answer(host);
		// The negative button closes the message, so the next call types into the form and not
		// behind an open dialog.
		CoreFlow.press(DialogInterface.BUTTON_NEGATIVE);
		return message;
	}

	@Test
	public void inputChecksShowTheirMessages() {
		Host host = new Host();
		ActivityLogin login = AppFlow.start(host);
		// Before login, tapping the title icon brings up the login form, so the fields typed into
		// below exist.
		AppFlow.tap(host, R.id.login);
		int m = R.id.mobileedit, p = R.id.passedit;
		assertEquals("请输入手机号", submit(host, m, "", p, "123456"));
		assertEquals("请输入密码", submit(host, m, AppFlow.MOBILE, p, ""));
		// A ten-digit number is refused as not a valid mobile number, before any request is sent.
		assertEquals("请输入有效手机号", submit(host, m, "1380000000", p, "123456"));
		// Five and thirteen characters fall just outside the 6–12 range, one on each side.
		assertEquals("密码长度为6-12位", submit(host, m, AppFlow.MOBILE, p, "12345"));
		assertEquals("密码长度为6-12位", submit(host, m, AppFlow.MOBILE, p, "1234567890123"));
		// Switches to the nickname tab, whose fields have their own ids.
		CoreFlow.nicknameTab(login);
		int n = R.id.nickedit, q = R.id.nickpassedit;
		assertEquals("请输入昵称", submit(host, n, "", q, "888888"));
		assertEquals("请输入密码", submit(host, n, "lisi", q, ""));
		assertEquals("密码长度为6-12位", submit(host, n, "lisi", q, "88888"));
		// 20 bytes in GBK pass, 21 do not (a Chinese character takes two)
		assertEquals("昵称长度为1-20位字符", submit(host, n, "李四李四李四李四李四a", q, "888888"));
		// Ten Chinese characters are exactly 20 GBK bytes, so the length check passes, the request
		// reaches the stub, and the stub refuses the unknown nickname.
		assertEquals("用户名或密码错误", submit(host, n, "李四李四李四李四李四", q, "888888"));
	}

	@Test
	public void wrongPasswordShowsServerMessage() {
		Host host = new Host();
		ActivityLogin login = AppFlow.start(host);
		AppFlow.tap(host, R.id.login);
		assertEquals("用户名或密码错误", submit(host, R.id.mobileedit, AppFlow.MOBILE, R.id.passedit, "654321"));
		// The login button is still there, so a refused login leaves the view on the login form.
		assertNotNull(login.findViewById(R.id.loginokBtn));
	}
}
