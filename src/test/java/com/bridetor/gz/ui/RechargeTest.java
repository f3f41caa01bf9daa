/*
 * Drives the mobile top-up screens from the login menu against a StubServer whose rule sets the
 * second account's balance to 40.00. Helpers move the flow forward one screen at a time: the
 * number check, the amount list, the confirm screen with its account picker, then the ok, fail or
 * timeout result. The last SMS for a number is read from the stub's /sms/ endpoint. Tests cover a
 * paid top-up and a refusal once funds run short, a number filled in from contacts, the number and
 * amount checks, and the confirm screen's checks with the back key and the SMS notice.
 */
package com.bridetor.gz.ui;

import static com.bridetor.gz.ui.AppFlow.dialogMessage;
import static com.bridetor.gz.ui.AppFlow.tap;
import static com.bridetor.gz.ui.AppFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.gz.Host;
import com.bridetor.gz.R;
import com.bridetor.gz.StubServer;

import java.io.InputStream;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 手机充值: number, operator and amounts, confirm, result screens. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
	/** the second account holds 40.00: one 30元 top-up (29.90) fits, a second does not */
	@Rule
	public StubServer stub = new StubServer("6217000010000000029.avlBal=40.00");

	/**
	 * A new instance per test method gives each test its own Host; the instance helpers below all
	 * act on it.
	 */
	final Host host = new Host();

	/** Opens a main-menu item by its label. */
	static void openMenu(ActivityLogin login, String label) {
		// Searches every grid page of the login menu in order and clicks the first item whose
		// label matches exactly.
		for (Object page : login.pageViews) {
			GridView g = (GridView) page;
			for (int i = 0; i < g.getAdapter().getCount(); i++) {
				// Each adapter item is cast to AccountSummary, so every grid adapter must hold
				// items of that type.
				if (((AccountSummary) g.getAdapter().getItem(i)).label.equals(label)) {
					// Clicks with a null view and with the position also passed as the id.
					g.performItemClick(null, i, i);
					return;
				}
			}
		}
		// Reaching this line means no page held the label, so the test fails at once.
		throw new AssertionError("no menu item " + label);
	}

	/** The last SMS the stub sent to the number. */
	static String sms(String mobile) throws Exception {
		URL url = new URL("http://127.0.0.1:" + System.getProperty("http.proxyPort") + "/sms/" + mobile);
		// NO_PROXY sends the request straight to the local port, even when the http.proxyHost
		// property is set.
		try (InputStream in = url.openConnection(Proxy.NO_PROXY).getInputStream()) {
			// Without DOTALL, the match has to sit on one line; find takes the first <message>,
			// and the greedy group runs to the last </message> on that line.
			Matcher m = Pattern.compile("<message>(.*)</message>")
					.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			// The result is null when the body has no such tag.
			return m.find() ? m.group(1) : null;
		}
	}

	String text(int id) {
		return ((TextView) host.top().findViewById(id)).getText().toString();
	}

	/**
	 * Polls instead of reading once, for dialogs that appear only after the stub has answered.
	 */
	void says(String message) {
		host.until(() -> message.equals(dialogMessage()));
	}

	/** From the check screen: the number typed, 下一步; gives the amount list. */
	ActivityMobileRechargeSelect amounts(String mobile) {
		host.until(ActivityMobileRechargeCheck.class);
		type(host, R.id.mobile_recharge_num, mobile);
		tap(host, R.id.mobile_next_button);
		// host.until returns the activity it waited for, so callers get the amount screen
		// directly.
		return host.until(ActivityMobileRechargeSelect.class);
	}

	/** Picks the amount in row item, 下一步; gives the confirm screen. */
	ActivityMobileRechargeConfirm choose(ActivityMobileRechargeSelect select, int item) {
		ListView list = select.findViewById(R.id.mobile_recharge_list_view);
		// getChildAt counts laid-out children, so item must be a row the list has already drawn.
		list.performItemClick(list.getChildAt(item), item, item);
		tap(host, R.id.mobile_next_button);
		return host.until(ActivityMobileRechargeConfirm.class);
	}

	/** On the confirm screen: the pay account picked from the list. */
	void account(int account) {
		tap(host, R.id.tablerow_acct);
		ActivityInnerSearch search = host.until(ActivityInnerSearch.class);
		// Checks the picker's title so that the account list is known to belong to the top-up
		// flow.
		assertEquals("手机充值", ((TextView) search.findViewById(R.id.inner_account_title)).getText().toString());
		ListView list = search.findViewById(R.id.accountListview);
		list.performItemClick(null, account, account);
		host.until(ActivityMobileRechargeConfirm.class);
	}

	/** The pay account, the password and the SMS code the phone got, 确认. */
	void pay(int account, String password) throws Exception {
		// The account is picked before the code is read, so the code is the last one sent when 确认
		// is tapped.
		account(account);
		type(host, R.id.mobile_recharge_confirm_password, password);
		// Codes go to the logged-in customer's number, AppFlow.MOBILE, not to the number being
		// topped up.
		type(host, R.id.charge_msg_yanzheng, sms(AppFlow.MOBILE));
		tap(host, R.id.mobile_recharge_confirm_button);
	}

	/** The result screen's button closes every top-up screen. */
	void closeChain(int button) {
		tap(host, button);
		// Waits until only one screen is left on the stack, then checks that this screen is the
		// login menu.
		host.until(() -> host.stack.size() == 1);
		assertTrue(host.top() instanceof ActivityLogin);
	}

	@Test
	public void typedNumberTopUpTakesTheAmountThenRefusesWhenShort() throws Exception {
		ActivityLogin login = AppFlow.loggedIn(host);
		openMenu(login, "手机充值");
		ActivityMobileRechargeSelect select = amounts("13800000001");
		assertEquals("中国移动", text(R.id.mobile_recharge_select_operator));
		// The amount list for this number has exactly three rows.
		assertEquals(3, ((ListView) select.findViewById(R.id.mobile_recharge_list_view)).getCount());
		choose(select, 0);
		assertEquals("30元", text(R.id.mobile_recharge_confirm_showamt));
		// Row 0 shows 30元, and 29.90元 is the amount actually debited.
		assertEquals("29.90元", text(R.id.mobile_recharge_confirm_payamt));
		// Row 1 of the account list is the 40.00 account set by the rule, and the result screen
		// below echoes its number.
		pay(1, "111111");
		host.until(ActivityChargeOK.class);
		assertEquals("充值成功", text(R.id.charge_ok_title));
		assertEquals("6217000010000000029", text(R.id.chargeok_acct));
		closeChain(R.id.chargeok_button);

		// 40.00 - 29.90 left: the same top-up again is refused
		openMenu(login, "手机充值");
		choose(amounts("13800000001"), 0);
		pay(1, "111111");
		host.until(ActivityChargeFail.class);
		// 10.10 is less than 29.90, so the same top-up is refused for lack of funds.
		assertEquals("账户余额不足", text(R.id.charge_fail_msg));
		closeChain(R.id.charge_fail_button);
	}

	/** Answers a contacts query with one formatted number. */
	public static class Contacts extends ContentProvider {
		/**
		 * Static, so the test can set the number before Robolectric creates the provider instance.
		 */
		static String number;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Every query gets the same single row, whatever URI, selection or order it asks for.
			MatrixCursor cursor = new MatrixCursor(projection);
			cursor.addRow(new Object[] { number });
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void contactNumberTopUpTimesOut() throws Exception {
		ActivityLogin login = AppFlow.loggedIn(host);
		openMenu(login, "手机充值");
		ActivityMobileRechargeCheck check = host.until(ActivityMobileRechargeCheck.class);
		Contacts.number = "+86 (138) 0000-0408";
		// Registers the provider under the contacts authority, so the screen's lookup of the
		// picked URI reaches it.
		Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
		tap(host, R.id.mobile_contacts_button);
		// The contacts button's pick intent is recorded in host.external, so the test waits until
		// it appears.
		host.until(() -> !host.external.isEmpty());
		Intent pick = host.external.get(0);
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// Delivers the result to the check screen as if the picker had returned this data URI.
		shadowOf(check).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://com.android.contacts/data/1")));
		// Worked: "+86 (138) 0000-0408" has the digits 8613800000408, and the field keeps the last
		// 11 of them, 13800000408.
		assertEquals("13800000408", text(R.id.mobile_recharge_num));
		tap(host, R.id.mobile_next_button);
		// Row 1 is chosen and the first account pays; the stub answers with the timeout result
		// checked below.
		choose(host.until(ActivityMobileRechargeSelect.class), 1);
		pay(0, "111111");
		host.until(ActivityChargeTimeOut.class);
		closeChain(R.id.charge_timeout_button);
	}

	@Test
	public void numberAndAmountChecks() {
		ActivityLogin login = AppFlow.loggedIn(host);
		openMenu(login, "手机充值");
		host.until(ActivityMobileRechargeCheck.class);
		tap(host, R.id.mobile_next_button);
		// An empty number fails before any length check.
		assertEquals("请输入手机号", dialogMessage());
		type(host, R.id.mobile_recharge_num, "1380000");
		tap(host, R.id.mobile_next_button);
		// Seven digits fail the format check, and the dialog is there right after the tap.
		assertEquals("您输入的手机号不正确，请重新输入", dialogMessage());
		type(host, R.id.mobile_recharge_num, "10000000000");
		tap(host, R.id.mobile_next_button);
		// An 11-digit number with an unsupported prefix is refused only after a wait, so says is
		// used here.
		says("暂不支持该号码段充值");
		// A different prefix shows a different operator label on the amount screen.
		amounts("18900000003");
		assertEquals("中国电信", text(R.id.mobile_recharge_select_operator));
		tap(host, R.id.mobile_next_button);
		// Tapping 下一步 with no row chosen asks for an amount.
		assertEquals("请选择充值金额", dialogMessage());
	}

	@Test
	public void confirmChecksBackKeyAndSmsNotice() throws Exception {
		ActivityLogin login = AppFlow.loggedIn(host);
		// Changed on the shared session cache before any top-up screen opens.
		login.app.sessionCache.sndMbrCd = "6400";
		openMenu(login, "手机充值");
		ActivityMobileRechargeSelect select = amounts("13900000002");
		ActivityMobileRechargeConfirm confirm = choose(select, 1);
		// The confirm screen's checks run in this order: pay account, password present, password
		// length, then SMS code.
		tap(host, R.id.mobile_recharge_confirm_button);
		assertEquals("请选择付款账户", dialogMessage());
		account(0);
		tap(host, R.id.mobile_recharge_confirm_button);
		assertEquals("交易密码不能为空", dialogMessage());
		type(host, R.id.mobile_recharge_confirm_password, "11111");
		tap(host, R.id.mobile_recharge_confirm_button);
		assertEquals("交易密码长度为6位", dialogMessage());
		type(host, R.id.mobile_recharge_confirm_password, "111111");
		tap(host, R.id.mobile_recharge_confirm_button);
		assertEquals("短信验证码不能为空", dialogMessage());
		// The SMS notice area is visible once the code check has been reached.
		assertEquals(View.VISIBLE, confirm.noticeLayout.getVisibility());
		// Once inner_sms is tapped, the screen also needs the payee's mobile number, which is the
		// next message.
		tap(host, R.id.inner_sms);
		type(host, R.id.charge_msg_yanzheng, sms(AppFlow.MOBILE));
		tap(host, R.id.mobile_recharge_confirm_button);
		assertEquals("请输入收款人手机号码", dialogMessage());
		type(host, R.id.inner_msg_mobile, "13900000002");
		type(host, R.id.mobile_recharge_confirm_password, "222222");
		// A well-formed but wrong password gets through every local check and fails at the stub,
		// which opens the fail screen.
		tap(host, R.id.mobile_recharge_confirm_button);
		host.until(ActivityChargeFail.class);
		assertEquals("交易密码错误", text(R.id.charge_fail_msg));
		// back key: the fail and confirm screens close, the amounts stay
		host.top().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		host.until(ActivityMobileRechargeSelect.class);

		// Back on the amount screen, the earlier choice still holds, so 下一步 goes straight to a new
		// confirm screen.
		tap(host, R.id.mobile_next_button);
		host.until(ActivityMobileRechargeConfirm.class);
		tap(host, R.id.inner_sms);
		type(host, R.id.inner_msg_mobile, "13900000002");
		pay(0, "111111");
		host.until(ActivityChargeOK.class);
		// Row 1 of this list is 50元, and the stub texts the topped-up number to confirm the
		// recharge.
		assertEquals("手机号码13900000002已充值50元", sms("13900000002"));
	}
}
