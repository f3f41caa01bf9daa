/*
 * Tests the 理财业务 menu and its 活期转定期 deposit against the stub, and holds static helpers that other
 * screen tests import. The helpers cover opening a main-menu item, reading and checking views on
 * the top activity, picking a pay account, and reading and dismissing an alert. One test makes a
 * full deposit and sees the balance drop. Another walks the form's checks in order, and a third
 * flips session config flags and relaunches the menu to see its rows change.
 */
package com.bridetor.gz.ui;

import static com.bridetor.gz.ui.AppFlow.dialogMessage;
import static com.bridetor.gz.ui.AppFlow.tap;
import static com.bridetor.gz.ui.AppFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bridetor.gz.Host;
import com.bridetor.gz.R;
import com.bridetor.gz.StubServer;
import com.bridetor.gz.config.ConfigInfo;
import com.bridetor.gz.ui.inner_outer.ActivityFinancailMenu;
import com.bridetor.gz.ui.inner_outer.ActivityFinancialCurrentEntire;
import com.bridetor.gz.ui.inner_outer.ActivityFinancialCurrentEntireCheck;
import com.bridetor.gz.ui.inner_outer.ActivityFinancialCurrentEntireOk;
import com.bridetor.gz.util.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** 理财业务: its menu and 活期转定期, against the stub; helpers for the deposit screens. */
@RunWith(RobolectricTestRunner.class)
public class DepositsTest {
	@Rule
	public StubServer stub = new StubServer();
	final Host host = new Host();

	/** Logs in (once) and taps a main-menu item, on whichever page it is. */
	static void openMenu(Host host, String label) {
		// Logs in only on an empty stack; otherwise the top must already be the main
		// ActivityLogin, or the cast fails.
		ActivityLogin login = host.stack.isEmpty() ? AppFlow.loggedIn(host) : (ActivityLogin) host.top();
		// The main menu holds 9 items to a GridView page. For example, index 11 is on page 11/9 =
		// 1 at position 11%9 = 2.
		int i = Arrays.asList(ActivityLogin.menuTitles).indexOf(label);
		((GridView) login.pageViews.get(i / 9)).performItemClick(null, i % 9, i % 9);
		host.run(100);
	}

	static ConfigInfo config() {
		// The session flags read by the menus live here, so tests change them directly and then
		// relaunch the screen.
		return ((MyApplication) RuntimeEnvironment.getApplication()).sessionCache;
	}

	static String text(Host host, int id) {
		return ((TextView) host.top().findViewById(id)).getText().toString();
	}

	static boolean shown(Host host, int id) {
		return host.top().findViewById(id).getVisibility() == View.VISIBLE;
	}

	/** Taps the pay-account row and picks the row-th account from the picker. */
	static void pickAccount(Host host, int row) {
		// The form's class is kept so the wait below returns to whichever form opened the picker.
		Class<?> form = host.top().getClass();
		tap(host, R.id.tablerow_num);
		host.until(ActivityInnerSearch.class);
		((ListView) host.top().findViewById(R.id.accountListview)).performItemClick(null, row, row);
		host.until(() -> form.isInstance(host.top()));
	}

	/** The alert's message once it shows; presses its one button (确定 or 返回). */
	static String answer(Host host) {
		// A ProgressDialog is also an AlertDialog and can be the latest one with a message, so the
		// wait skips it until the real answer shows.
		host.until(() -> dialogMessage() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		String m = dialogMessage();
		Button ok = ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE);
		// Some alerts carry only a negative button (返回), so the hidden positive button picks the
		// negative one.
		AppFlow.press(ok.getVisibility() == View.VISIBLE ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE);
		host.run(50);
		return m;
	}

	/** 活期转定期 form of the first account with its balance shown. */
	void entireForm() {
		openMenu(host, "理财业务");
		host.until(ActivityFinancailMenu.class);
		tap(host, R.id.financail_inner_outer);
		host.until(ActivityFinancialCurrentEntire.class);
		pickAccount(host, 0);
		tap(host, R.id.tablerow_bal);
		// The balance arrives asynchronously; the text ends in 元 only once it is shown.
		host.until(() -> text(host, R.id.inner_remain).endsWith("元"));
	}

	@Test
	public void fixedDepositOpensAccountAndTakesAmount() {
		entireForm();
		assertEquals("6217000010000000011", text(host, R.id.inner_pay_num));
		assertEquals("52,300.00元", text(host, R.id.inner_remain));
		type(host, R.id.inner_transfer_money, "10000");
		((Spinner) host.top().findViewById(R.id.spinner)).setSelection(2);
		tap(host, R.id.time_cun_Auto);
		type(host, R.id.inner_save_beizhu, "存一年");
		tap(host, R.id.inner_confirm_next_button);
		host.until(ActivityFinancialCurrentEntireCheck.class);
		assertEquals("10,000.00元", text(host, R.id.inner_msg_transamt));
		assertEquals("一年", text(host, R.id.inner_msg_period));
		assertEquals("否", text(host, R.id.inner_isautoSave));
		assertEquals("存一年", text(host, R.id.inner_beizhu));
		type(host, R.id.inner_msg_pass, "111111");
		tap(host, R.id.inner_confirm_ok);
		host.until(ActivityFinancialCurrentEntireOk.class);
		// The start date is today by the test machine's clock and the end date is one year later,
		// both formatted yyyy-MM-dd.
		Calendar day = Calendar.getInstance();
		SimpleDateFormat dashed = new SimpleDateFormat("yyyy-MM-dd");
		assertEquals(dashed.format(day.getTime()), text(host, R.id.entier_ok_start));
		day.add(Calendar.YEAR, 1);
		assertEquals(dashed.format(day.getTime()), text(host, R.id.entier_ok_end));
		assertEquals("6217000010000000011", text(host, R.id.entire_ok_payacct));
		assertEquals("1.45", text(host, R.id.entier_ok_rate));
		assertEquals("10,000.00元", text(host, R.id.entier_ok_money));
		assertEquals("一年", text(host, R.id.entier_ok_type));
		tap(host, R.id.entire_ok_button);
		// 确定 on the result screen returns to the main menu, which openMenu in entireForm needs on
		// top.
		host.until(ActivityLogin.class);
		entireForm();
		// The same account's balance is reopened and has dropped by the deposit: 52,300.00 −
		// 10,000.00 = 42,300.00.
		assertEquals("42,300.00元", text(host, R.id.inner_remain));
	}

	@Test
	public void depositFormChecksAccountAmountPasswordAndBankRules() {
		openMenu(host, "理财业务");
		host.until(ActivityFinancailMenu.class);
		tap(host, R.id.financail_inner_outer);
		host.until(ActivityFinancialCurrentEntire.class);
		// With no account picked, both the next button and the balance row give the same message.
		tap(host, R.id.inner_confirm_next_button);
		assertEquals("请选择付款账户", answer(host));
		tap(host, R.id.tablerow_bal);
		assertEquals("请选择付款账户", answer(host));
		pickAccount(host, 1);
		tap(host, R.id.inner_confirm_next_button);
		assertEquals("请输入您需要转账的金额", answer(host));
		type(host, R.id.inner_transfer_money, "1.2.3");
		tap(host, R.id.inner_confirm_next_button);
		assertEquals("输入金额有误", answer(host));
		// 20 passes the form's own checks. The stub's minimum of 50 is only reported after a
		// correct password, so the password checks are walked first.
		type(host, R.id.inner_transfer_money, "20");
		tap(host, R.id.inner_confirm_next_button);
		host.until(ActivityFinancialCurrentEntireCheck.class);
		tap(host, R.id.inner_confirm_ok);
		assertEquals("交易密码不能为空", answer(host));
		type(host, R.id.inner_msg_pass, "11111");
		tap(host, R.id.inner_confirm_ok);
		assertEquals("交易密码长度为6位", answer(host));
		type(host, R.id.inner_msg_pass, "222222");
		tap(host, R.id.inner_confirm_ok);
		assertEquals("交易密码错误", answer(host));
		type(host, R.id.inner_msg_pass, "111111");
		tap(host, R.id.inner_confirm_ok);
		assertEquals("起存金额为50元", answer(host));
		// Closing the check screen returns to the form with account 1 still picked, so only the
		// amount is retyped.
		host.top().finish();
		host.until(ActivityFinancialCurrentEntire.class);
		type(host, R.id.inner_transfer_money, "2000");
		tap(host, R.id.inner_confirm_next_button);
		host.until(ActivityFinancialCurrentEntireCheck.class);
		type(host, R.id.inner_msg_pass, "111111");
		tap(host, R.id.inner_confirm_ok);
		assertEquals("账户余额不足", answer(host));
	}

	@Test
	public void menuRowsFollowTheConfigSwitches() {
		openMenu(host, "理财业务");
		host.until(ActivityFinancailMenu.class);
		assertTrue(shown(host, R.id.financail_inner_outer) && shown(host, R.id.financail_inner_transfer)
				&& shown(host, R.id.financail_inner_notify));
		assertEquals("通知存款", text(host, R.id.notifyText));
		// Each flag change is followed by a fresh launch of the menu. The assertions then read a
		// new screen, while the flags stay changed for the later launches.
		config().isSameTransfer = false;
		host.launch(ActivityFinancailMenu.class);
		assertTrue(!shown(host, R.id.financail_inner_transfer) && shown(host, R.id.financail_inner_notify));
		config().isRegular = false;
		host.launch(ActivityFinancailMenu.class);
		assertTrue(shown(host, R.id.financail_inner_outer) && !shown(host, R.id.financail_inner_transfer)
				&& !shown(host, R.id.notifyview));
		config().isSameTransfer = true;
		host.launch(ActivityFinancailMenu.class);
		// isRegular is still false, so the notify row stays hidden even with the transfer row
		// back.
		assertTrue(shown(host, R.id.financail_inner_transfer) && !shown(host, R.id.financail_inner_notify));
	}
}
