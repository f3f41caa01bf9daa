/*
 * Drives the in-bank mobile-number transfer screens under Robolectric against a StubServer whose
 * rule leaves the payee unsaved. Static helpers open the form from the login menu, pick the first
 * pay account, type a valid payee and amount, and read the last SMS code from the stub's /sms/
 * endpoint. Each test chains these helpers and uses host.until to wait for the next screen or
 * dialog. The tests cover a full SMS-confirmed transfer and its balance drop, a refused number
 * followed by a wrong code, the form's checks in order, and a contacts pick answered by the nested
 * provider.
 */
package com.bridetor.gz.ui;

import static com.bridetor.gz.ui.AppFlow.dialogMessage;
import static com.bridetor.gz.ui.AppFlow.tap;
import static com.bridetor.gz.ui.AppFlow.type;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.gz.Host;
import com.bridetor.gz.R;
import com.bridetor.gz.StubServer;
import com.bridetor.gz.ui.phonetrans.ActivityPhoneTransConfirm;
import com.bridetor.gz.ui.phonetrans.ActivityPhoneTransfer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** 行内转账 → 手机号转账: the form, its checks, the contacts picker and the SMS path. */
@RunWith(RobolectricTestRunner.class)
public class PhoneTransferTest {
	/** 李四 is no saved payee here: the form's box decides whether the transfer saves him */
	@Rule
	public StubServer stub = new StubServer("c1.payees=payee2,payee3,payee4");
	/**
	 * JUnit builds a new test instance for each test method, so every test starts with its own
	 * empty Host.
	 */
	final Host host = new Host();

	/**
	 * The cast means the view must be a TextView; input fields such as EditText qualify, so this
	 * reads typed text as well as labels.
	 */
	static String text(Host host, int id) {
		return ((TextView) host.top().findViewById(id)).getText().toString();
	}

	/** The SMS code the customer's phone got last. */
	static String sms() {
		// The stub's port comes from the http.proxyPort system property, so that property must be
		// set before this runs.
		try (InputStream in = new URL("http://127.0.0.1:" + System.getProperty("http.proxyPort") + "/sms/"
				+ AppFlow.MOBILE).openStream()) {
			// The DOTALL regex keeps only what sits between the last <message> and the last
			// </message> in the body; with no such tag, replaceAll leaves the whole body
			// unchanged.
			return new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("(?s).*<message>(.*)</message>.*", "$1");
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** From the main menu: 行内转账 → 手机号转账, the first pay account picked. */
	static void open(Host host, ActivityLogin login) {
		// Waits for the in-bank transfer menu before tapping, because tap acts on whatever screen
		// is on top.
		PayeesTest.menu(login, "行内转账");
		host.until(ActivityInlineTransfer.class);
		tap(host, R.id.shoujihaozhuanzhang);
		host.until(ActivityPhoneTransfer.class);
		// Every caller therefore lands on the form with account row 0 already chosen.
		pickAccount(host);
	}

	/**
	 * Always takes row 0 of the account list, then waits until the picker closes and the form is
	 * back on top.
	 */
	static void pickAccount(Host host) {
		tap(host, R.id.tablerow_num);
		host.until(ActivityInnerSearch.class);
		((ListView) host.top().findViewById(R.id.accountListview)).performItemClick(null, 0, 0);
		host.until(ActivityPhoneTransfer.class);
	}

	/** Payee c2 by mobile, 100 yuan, then 下一步. */
	static void fillAndSubmit(Host host) {
		// The number is typed into both fields, which satisfies the form's check that the two
		// entries match.
		type(host, R.id.inner_gather_num, "13900000002");
		type(host, R.id.inner_gather_num_re, "13900000002");
		type(host, R.id.inner_gather_name, "李四");
		type(host, R.id.inner_transfer_money, "100");
		tap(host, R.id.inner_confirm_next_button);
	}

	/**
	 * Walks the whole successful path: account, balance, memo, a valid form, confirmation with
	 * password and SMS code, then the balance again.
	 */
	@Test
	public void smsPathMovesTheMoney() throws Exception {
		ActivityLogin login = AppFlow.loggedIn(host);
		open(host, login);
		// The form shows the picked account masked, with only its first six and last four digits.
		assertEquals("621700*********0011", text(host, R.id.inner_pay_num));
		tap(host, R.id.tablerow_bal);
		// The balance is filled in after the tap, so the test polls until the text changes instead
		// of reading it once.
		host.until(() -> text(host, R.id.inner_remain).equals("52,300.00元"));
		tap(host, R.id.tablerow_memo);
		host.until(ActivityPSList.class);
		// The return row of the memo list fills the purpose field with the text checked two steps
		// below.
		tap(host, R.id.linear_return);
		host.until(ActivityPhoneTransfer.class);
		assertEquals("还款", text(host, R.id.inner_transferPS));
		tap(host, R.id.inner_Auto);
		fillAndSubmit(host);
		host.until(ActivityPhoneTransConfirm.class);
		// Only the mobile number was typed, yet the confirm screen shows a full account number for
		// that payee.
		assertEquals("6217000010000000037", text(host, R.id.inner_msg_recacct));
		// The typed "100" comes back with two decimals and the unit, as "100.00元".
		assertEquals("100.00元", text(host, R.id.inner_msg_transamt));
		type(host, R.id.inner_msg_pass, "111111");
		// The code is read only after submitting, since the code sent last is the one the confirm
		// screen expects.
		type(host, R.id.inner_msg_yanzheng, sms());
		tap(host, R.id.inner_confirm_ok);
		host.until(() -> "转账成功".equals(dialogMessage()));
		AppFlow.press(DialogInterface.BUTTON_POSITIVE);
		// Pressing OK closes the transfer screens all the way back to the login menu.
		host.until(() -> host.top() == login);
		open(host, login);
		tap(host, R.id.tablerow_bal);
		// Worked: 52,300.00 before minus the 100 transferred gives the 52,200.00 shown here.
		host.until(() -> text(host, R.id.inner_remain).equals("52,200.00元"));
		// 保存为常用收款人 was unticked
		host.top().finish();
		host.until(ActivityInlineTransfer.class);
		tap(host, R.id.zhanghaozhuanzhang);
		host.until(ActivityInnerTransfer.class);
		tap(host, R.id.inner_spinner_gather);
		host.until(() -> "无收款人信息".equals(dialogMessage()));
	}

	@Test
	public void wrongCodeShowsTheFailPage() throws Exception {
		open(host, AppFlow.loggedIn(host));
		// 13900000009 is refused with the not-registered dialog; fillAndSubmit then retypes every
		// field with the number that is accepted.
		type(host, R.id.inner_gather_num, "13900000009");
		type(host, R.id.inner_gather_num_re, "13900000009");
		type(host, R.id.inner_gather_name, "李四");
		type(host, R.id.inner_transfer_money, "100");
		tap(host, R.id.inner_confirm_next_button);
		host.until(() -> "该手机号未开通手机银行".equals(dialogMessage()));
		fillAndSubmit(host);
		host.until(ActivityPhoneTransConfirm.class);
		type(host, R.id.inner_msg_pass, "111111");
		// Picks a code that is certain to differ from the one sent: if the SMS is "000000" it
		// types "111111", otherwise "000000".
		type(host, R.id.inner_msg_yanzheng, "000000".equals(sms()) ? "111111" : "000000");
		tap(host, R.id.inner_confirm_ok);
		host.until(ActivityInnerTransferFail.class);
		assertEquals("短信验证码错误", text(host, R.id.trans_fail_msg));
	}

	/** The form's checks, in their order, each with its message. */
	@Test
	public void formChecks() {
		PayeesTest.menu(AppFlow.loggedIn(host), "行内转账");
		host.until(ActivityInlineTransfer.class);
		tap(host, R.id.shoujihaozhuanzhang);
		host.until(ActivityPhoneTransfer.class);
		// Submitting before anything is chosen shows the first check, the missing pay account.
		tap(host, R.id.inner_confirm_next_button);
		assertEquals("请选择付款账户", dialogMessage());
		// Each step adds one input and names the message that must follow. "re" types a different
		// number to trigger the mismatch; "re13900000002" types the matching one through
		// substring(2). "short" types 100 and a nine-digit number; "long" restores the numbers and
		// types 61 characters.
		String[][] steps = { { "acct", "请输入收款人手机号" },
				{ "num", "请再次输入收款人手机号" }, { "re", "收款人手机号两次输入不一致" },
				{ "re13900000002", "收款人户名不能为空，请输入收款人户名" }, { "name", "请输入您需要转账的金额" },
				{ "short", "收款人账号应为10-32位" }, { "long", "收款人户名不能大于60个汉字或者120个字符" },
				{ ".5", "输入金额有误" }, { "1.2.3", "输入金额有误" }, { "0.00", "转账金额不能为0元" },
				{ "2000001.00", "转账金额必须小于2000000元" }, { "2000001", "转账金额必须小于2000000元" },
				{ "30000000000.00", "转账金额必须小于2000000元" }, { "1.005", "最小单位必须为分" } };
		// Every step after the first fills one more field, so each tap meets the next check in the
		// form's order.
		for (String[] s : steps) {
			String v = s[0];
			if (v.equals("acct")) {
				pickAccount(host);
			} else if (v.equals("num")) {
				type(host, R.id.inner_gather_num, "13900000002");
			} else if (v.startsWith("re")) {
				type(host, R.id.inner_gather_num_re, v.equals("re") ? "13900000003" : v.substring(2));
			} else if (v.equals("name")) {
				type(host, R.id.inner_gather_name, "李四");
			} else if (v.equals("short")) {
				type(host, R.id.inner_transfer_money, "100");
				type(host, R.id.inner_gather_num, "139000000");
				type(host, R.id.inner_gather_num_re, "139000000");
			} else if (v.equals("long")) {
				type(host, R.id.inner_gather_num, "13900000002");
				type(host, R.id.inner_gather_num_re, "13900000002");
				// Builds 61 copies of one character, one past the 60-character limit named in the
				// message.
				type(host, R.id.inner_gather_name, new String(new char[61]).replace('\0', '李'));
			} else {
				type(host, R.id.inner_gather_name, "李四");
				type(host, R.id.inner_transfer_money, v);
			}
			tap(host, R.id.inner_confirm_next_button);
			// v is passed as the assertion message, so a failure names the step that broke.
			assertEquals(v, s[1], dialogMessage());
		}
		// A plain "0" shows no dialog that the test checks for; the field is simply cleared, which
		// the next line asserts.
		type(host, R.id.inner_transfer_money, "0");
		tap(host, R.id.inner_confirm_next_button);
		assertEquals("", text(host, R.id.inner_transfer_money));
	}

	/** 通讯录: the picked contact's number, stripped to its last 11 digits, fills both fields. */
	@Test
	public void contactsPickerFillsBothNumbers() {
		// The contacts authority now resolves to the nested provider, so the form's query on the
		// picked URI is answered by Contacts.
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		open(host, AppFlow.loggedIn(host));
		Activity form = host.top();
		tap(host, R.id.inner_spinner_gather);
		host.run(50);
		// The pick intent is recorded in host.external and not started, so the test plays the
		// picker's part itself.
		Intent pick = host.external.get(0);
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals(Phone.CONTENT_URI, pick.getData());
		// onActivityResult is protected, so it is called by reflection with request code 11111,
		// RESULT_OK and a URI built from the pick's data plus id 7. The provider ignores the id;
		// "+86 (139) 0000-0002" keeps its digits 8613900000002, and the last 11 of those give
		// 13900000002.
		ReflectionHelpers.callInstanceMethod(Activity.class, form, "onActivityResult",
				ClassParameter.from(int.class, 11111), ClassParameter.from(int.class, Activity.RESULT_OK),
				ClassParameter.from(Intent.class, new Intent().setData(ContentUris.withAppendedId(pick.getData(), 7))));
		assertEquals("13900000002", text(host, R.id.inner_gather_num));
		assertEquals("13900000002", text(host, R.id.inner_gather_num_re));
	}

	/** The phone's address book: every phone row has the number +86 (139) 0000-0002. */
	public static class Contacts extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// The cursor uses whatever projection the caller asks for, and the single value in
			// each row fits a projection of one column.
			MatrixCursor c = new MatrixCursor(projection);
			c.addRow(new Object[] { "+86 (139) 0000-0002" });
			return c;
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
}
