/*
 * Walks the accounts area end to end in Robolectric against a default StubServer. It logs in once,
 * opens a main-menu item, moves between screens by taps and waits on the Host for each next
 * activity. The static helpers read views, list rows, colours and dates, and AccountRulesTest uses
 * them through static imports; it also uses menu and accountMenu through an instance whose host it
 * replaces. Most tests check the texts and colours produced by the server's data. Others change
 * something on the server, such as a linked account, the default account, the nickname or the
 * reserved message, and read it back, some of them by logging in again.
 */
package com.bridetor.gz.ui;

import static com.bridetor.gz.ui.AppFlow.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.gz.Host;
import com.bridetor.gz.R;
import com.bridetor.gz.StubServer;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The accounts area's jobs, from the main menu, logged in, against the stub. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
	/**
	 * These are the logged-in user's two accounts, in the order the account lists show them.
	 */
	static final String ACCT1 = "6217000010000000011", ACCT2 = "6217000010000000029";

	/**
	 * StubServer copies the data file into a new temporary folder for each test, so changes made
	 * by one test never reach the next.
	 */
	@Rule
	public StubServer stub = new StubServer();

	Host host = new Host();
	/**
	 * Set by the first menu call and kept for the rest of the test; tests that log out come back
	 * to this same activity.
	 */
	ActivityLogin login;

	/** Logs in (once), then taps the main menu item with that label. */
	void menu(String label) {
		if (login == null) {
			login = AppFlow.loggedIn(host);
		}
		// Each page of the main menu is a GridView whose items are AccountSummary objects. The
		// first item whose label equals the argument is clicked, with its position also passed as
		// the id.
		for (Object page : login.pageViews) {
			GridView grid = (GridView) page;
			for (int i = 0; i < grid.getAdapter().getCount(); i++) {
				if (((AccountSummary) grid.getAdapter().getItem(i)).label.equals(label)) {
					grid.performItemClick(null, i, i);
					return;
				}
			}
		}
		// Reached when no page holds the label; the label becomes the failure message.
		throw new AssertionError(label);
	}

	/** The TextView of that id in a screen or a row. */
	static TextView view(Object root, int id) {
		// The root is either a screen or a row view; in both cases the view found is cast to
		// TextView.
		return (TextView) (root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id));
	}

	static String text(Object root, int id) {
		return view(root, id).getText().toString();
	}

	static int colour(Object root, int id) {
		return view(root, id).getCurrentTextColor();
	}

	/** Row i of the list now on screen, laid out. */
	static View row(Host host, int listId, int i) {
		ListView list = (ListView) host.top().findViewById(listId);
		// Runs the host for 50 ms so the list lays out its children. getChildAt counts only
		// laid-out rows, so i must be on screen or the result is null.
		host.run(50);
		return list.getChildAt(i);
	}

	static void tapRow(Host host, int listId, int i) {
		ListView list = (ListView) host.top().findViewById(listId);
		// Clicks with the laid-out row view, as a user's tap would, and passes the position as the
		// id.
		list.performItemClick(row(host, listId, i), i, i);
	}

	static int count(Host host, int listId) {
		// Counts adapter items, including rows that are not laid out.
		return ((ListView) host.top().findViewById(listId)).getAdapter().getCount();
	}

	static boolean shown(Host host, int id) {
		// Both INVISIBLE and GONE count as not shown.
		return host.top().findViewById(id).getVisibility() == View.VISIBLE;
	}

	/** A user's touch on a date row (its touch listener opens the date dialog). */
	static void touch(Host host, int id) {
		// The down and up events share one timestamp and the point (1,1); together they give the
		// row's touch listener a full press.
		long t = SystemClock.uptimeMillis();
		host.top().findViewById(id).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		host.top().findViewById(id).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
		host.run(50);
	}

	/** Picks the date daysAgo in the date dialog now showing. */
	static void pickDate(Host host, int daysAgo) {
		// Calendar arithmetic rolls over months and years, so going 2 days back from the 1st lands
		// in the previous month.
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, -daysAgo);
		DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Calendar months count from 0, as DatePickerDialog's do, so no conversion is needed.
		d.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		host.run(50);
	}

	static String daysAgo(int days) {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, -days);
		// Uses the yyyy-MM-dd form the screens show, in the default time zone; daysAgo(0) is
		// today.
		return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
	}

	/** 账户查询 → the account's menu. */
	ActivityAccountMenu accountMenu(int i) {
		menu("账户查询");
		host.until(ActivityAccountInquiry.class);
		// i indexes the account list, so 0 is ACCT1 and 1 is ACCT2.
		tapRow(host, R.id.accountListview, i);
		return host.until(ActivityAccountMenu.class);
	}

	@Test
	public void inquiryListsAccountsAndShowsBalance() {
		menu("账户查询");
		ActivityAccountInquiry inquiry = host.until(ActivityAccountInquiry.class);
		assertEquals("账户查询", text(inquiry, R.id.inner_account_title));
		assertEquals(2, count(host, R.id.accountListview));
		View second = row(host, R.id.accountListview, 1);
		assertEquals(ACCT2, text(second, R.id.inner_accountNum));
		assertEquals("借记卡", text(second, R.id.inner_acctTyp));
		assertEquals("示例银行城西支行", text(second, R.id.inner_acctOrg));
		tapRow(host, R.id.accountListview, 0);
		ActivityAccountMenu menu = host.until(ActivityAccountMenu.class);
		assertEquals(ACCT1, text(menu, R.id.acct_menu_num));

		tap(host, R.id.acct_menu_bal);
		ActivityAccountDetail detail = host.until(ActivityAccountDetail.class);
		assertEquals(ACCT1, text(detail, R.id.in_bal_num));
		assertEquals("正常", text(detail, R.id.in_bal_stt));
		// A normal status and a positive balance are both shown in the same green.
		assertEquals(Color.parseColor("#2ca77b"), colour(detail, R.id.in_bal_stt));
		// Total and available balances are equal in this data and are written with a thousands
		// separator and 元.
		assertEquals("52,300.00元", text(detail, R.id.in_bal_total));
		assertEquals("52,300.00元", text(detail, R.id.in_bal_use));
		assertEquals(Color.parseColor("#2ca77b"), colour(detail, R.id.in_bal_use));
	}

	@Test
	public void dealSearchPagesWithMoreAndOpensDetails() {
		accountMenu(0);
		tap(host, R.id.acct_menu_deal);
		ActivityAccountDealDetailSearch search = host.until(ActivityAccountDealDetailSearch.class);
		assertEquals(ACCT1, text(search, R.id.other_num));
		// The end date defaults to today; the start date is chosen in the date dialog that the
		// touch opens.
		assertEquals(daysAgo(0), text(search, R.id.deal_detail_end_date));
		touch(host, R.id.other_stLayout);
		pickDate(host, 7);
		assertEquals(daysAgo(7), text(search, R.id.deal_detail_start_date));

		tap(host, R.id.deal_detail_search_button);
		ActivityAccountDealList list = host.until(ActivityAccountDealList.class);
		// Four rows arrive with the more button shown, so more deals remain to fetch.
		assertEquals(4, count(host, R.id.dealdetail_list));
		assertTrue(shown(host, R.id.more_button));
		View credit = row(host, R.id.dealdetail_list, 0), debit = row(host, R.id.dealdetail_list, 1);
		// Credits carry + and show in red, while debits carry - and show in green.
		assertEquals("+1,200.00元", text(credit, R.id.detail_item_amt));
		assertEquals(Color.RED, colour(credit, R.id.detail_item_amt));
		assertEquals("余额： 52,300.00元", text(credit, R.id.detail_item_style));
		assertEquals("-300.00元", text(debit, R.id.detail_item_amt));
		assertEquals(Color.GREEN, colour(debit, R.id.detail_item_amt));
		// The credit row's 52,300.00 less its 1,200.00 gives 51,100.00, the balance shown on the
		// debit row below, so the list runs from newest to oldest.
		assertEquals("余额： 51,100.00元", text(debit, R.id.detail_item_style));
		assertEquals("转账", text(debit, R.id.detail_item_org));
		assertEquals(daysAgo(0), text(debit, R.id.detail_item_date));

		tap(host, R.id.more_button);
		// More appends the last two rows and hides the button once none remain; the sixth row
		// holds -150.00.
		host.until(() -> count(host, R.id.dealdetail_list) == 6);
		assertTrue(!shown(host, R.id.more_button));
		assertEquals("-150.00元", text(row(host, R.id.dealdetail_list, 5), R.id.detail_item_amt));

		tapRow(host, R.id.dealdetail_list, 1);
		ActivityAccountDealDetails details = host.until(ActivityAccountDealDetails.class);
		assertEquals("-300.00元", text(details, R.id.inner_ok_transamt));
		assertEquals("王五", text(details, R.id.inner_ok_acctname));
		assertEquals("6222020000000000016", text(details, R.id.inner_ok_acctdui));
		assertEquals("房租", text(details, R.id.inner_ok_memo));
		details.finish();
		host.until(ActivityAccountDealList.class);
		tapRow(host, R.id.dealdetail_list, 2);
		// The details screen is a new instance, so the wait is for any screen other than the list.
		host.until(() -> host.top() != list);
		assertEquals("-86.50元", text(host.top(), R.id.inner_ok_transamt));
		// This deal has no counterparty, so its account and name rows are hidden.
		assertTrue(!shown(host, R.id.inner_ok_acctduilayout) && !shown(host, R.id.inner_ok_acctnamelayout));
	}

	@Test
	public void subAccountsHideAbsentRows() {
		accountMenu(0);
		tap(host, R.id.acct_menu_child);
		ActivityChildMsg child = host.until(ActivityChildMsg.class);
		assertEquals(ACCT1, text(child, R.id.child_msg_num));
		assertEquals(2, count(host, R.id.acctChildListview));
		View fixed = row(host, R.id.acctChildListview, 0), notice = row(host, R.id.acctChildListview, 1);
		// The fixed deposit row fills every field. The second row is frozen and shown in red; it
		// keeps its balance row while its available-amount and rate rows are hidden.
		assertEquals("整存整取", text(fixed, R.id.account_child_style));
		assertEquals("2025-03-15", text(fixed, R.id.child_msg_date));
		assertEquals("6217000010000000011001", text(fixed, R.id.child_msg_save));
		assertEquals("20000.00元", text(fixed, R.id.child_msg_bal));
		assertEquals("20000.00元", text(fixed, R.id.child_msg_avlmoney));
		assertEquals("1.75", text(fixed, R.id.child_msg_rate));
		assertEquals(Color.GREEN, colour(fixed, R.id.child_msg_stt));
		assertEquals("冻结", text(notice, R.id.child_msg_stt));
		assertEquals(Color.RED, colour(notice, R.id.child_msg_stt));
		assertEquals(View.VISIBLE, notice.findViewById(R.id.yuerLayout).getVisibility());
		assertEquals(View.GONE, notice.findViewById(R.id.avltable).getVisibility());
		assertEquals(View.GONE, notice.findViewById(R.id.ratelayout).getVisibility());
		// an account with none: the bank's message
		child.finish();
		host.until(ActivityAccountMenu.class).finish();
		host.until(ActivityAccountInquiry.class);
		tapRow(host, R.id.accountListview, 1);
		host.until(ActivityAccountMenu.class);
		tap(host, R.id.acct_menu_child);
		// For ACCT2 no list opens; the bank's message arrives as a dialog instead.
		host.until(() -> "该账户无子账户".equals(AppFlow.dialogMessage()));
	}

	@Test
	public void transferSearchByAccountAndRange() {
		menu("转账查询");
		DealTransferSearch search = host.until(DealTransferSearch.class);
		tap(host, R.id.trans_search_acct_layout);
		ActivityInnerSearch picker = host.until(ActivityInnerSearch.class);
		// The picker reuses the account list layout under its own title, and tapping row 0 returns
		// to the search with the account's type and branch filled in.
		assertEquals("转账交易查询", text(picker, R.id.inner_account_title));
		tapRow(host, R.id.accountListview, 0);
		host.until(() -> host.top() == search);
		assertEquals(ACCT1, text(search, R.id.trans_search_acct));
		assertEquals("活期储蓄", text(search, R.id.trans_search_type));
		assertEquals("示例银行城中支行", text(search, R.id.trans_search_org));

		// The week button sets the range from 7 days back to today and moves the check mark onto
		// itself.
		tap(host, R.id.trans_search_week);
		assertEquals(daysAgo(7), text(search, R.id.trans_search_start_date));
		assertEquals(daysAgo(0), text(search, R.id.trans_search_end_date));
		assertTrue(shown(host, R.id.trans_search_week_img) && !shown(host, R.id.trans_search_three_img));
		tap(host, R.id.trans_search_button);
		host.until(ActivityAccountDealList.class);
		// Five rows arrive; more then adds the sixth and hides the button.
		assertEquals(5, count(host, R.id.dealdetail_list));
		tap(host, R.id.more_button);
		host.until(() -> count(host, R.id.dealdetail_list) == 6);
		assertTrue(!shown(host, R.id.more_button));
	}

	@Test
	public void manageMenuShowsItsRows() {
		menu("账户管理");
		host.until(ActivityAccountManageFirst.class);
		// With the shipped config all four rows are visible, including the loss row that
		// AccountRulesTest hides.
		for (int id : new int[] { R.id.acct_mag_menu_acct, R.id.acct_mag_menu_gather, R.id.acct_mag_menu_loss, R.id.moren }) {
			assertTrue(shown(host, id));
		}
		tap(host, R.id.acct_mag_menu_loss);
		host.until(com.bridetor.gz.ui.Loss.ActivityAccountLossList.class);
		assertEquals(2, count(host, R.id.accountListview));
		assertEquals("正常", text(row(host, R.id.accountListview, 0), R.id.inner_acctOrg));
	}

	@Test
	public void linkedAccountAddedThenRemoved() {
		menu("账户管理");
		host.until(ActivityAccountManageFirst.class);
		tap(host, R.id.acct_mag_menu_acct);
		ActivityAccountManage manage = host.until(ActivityAccountManage.class);
		assertEquals(2, count(host, R.id.acctMagList));
		tap(host, R.id.acct_mag_add);
		host.until(ActivityNewAccount.class);
		AppFlow.type(host, R.id.acct_new_num, "6217000010000000045");
		AppFlow.type(host, R.id.acct_new_pass, "135790");
		tap(host, R.id.acct_new_button);
		// Adding returns to the same manage screen instance, which now lists three accounts with
		// the new one last.
		host.until(() -> host.top() == manage);
		assertEquals("添加下挂账户成功", ShadowToast.getTextOfLatestToast());
		assertEquals(3, count(host, R.id.acctMagList));
		assertEquals("6217000010000000045", text(row(host, R.id.acctMagList, 2), R.id.inner_accountNum));

		// Removing row 1, ACCT2, moves the new account up to index 1.
		tapRow(host, R.id.acctMagList, 1);
		ManageRemoveAccount remove = host.until(ManageRemoveAccount.class);
		assertEquals(ACCT2, text(remove, R.id.acct_del_num));
		tap(host, R.id.acct_del_button);
		host.until(() -> host.top() == manage);
		assertEquals("删除下挂账户成功", ShadowToast.getTextOfLatestToast());
		assertEquals(2, count(host, R.id.acctMagList));
		assertEquals("6217000010000000045", text(row(host, R.id.acctMagList, 1), R.id.inner_accountNum));
	}

	@Test
	public void defaultAccountChangedAndShownAfter() {
		menu("账户管理");
		ActivityAccountManageFirst first = host.until(ActivityAccountManageFirst.class);
		tap(host, R.id.moren);
		host.until(ActivityAccountManage2.class);
		host.until(() -> shown(host, R.id.bt_xg));
		// The default screen lists only the current default, ACCT1.
		assertEquals(1, count(host, R.id.history_item));
		assertEquals(ACCT1, text(row(host, R.id.history_item, 0), R.id.same_date1));
		tap(host, R.id.bt_xg);
		host.until(ActivityAccountManage3.class);
		host.until(() -> shown(host, R.id.bt_xg));
		// On the choice screen the current default's row carries the mark, and tapping row 1 moves
		// it there.
		assertTrue(row(host, R.id.history_item, 0).findViewById(R.id.img_edit).getVisibility() == View.VISIBLE);
		tapRow(host, R.id.history_item, 1);
		assertEquals(View.GONE, row(host, R.id.history_item, 0).findViewById(R.id.img_edit).getVisibility());
		assertEquals(View.VISIBLE, row(host, R.id.history_item, 1).findViewById(R.id.img_edit).getVisibility());
		// a scrolled list hands the selected row's view on to another row: its mark goes
		ListView list = (ListView) host.top().findViewById(R.id.history_item);
		// Row 1's view, which carries the mark, is passed back as the convertView for row 0, so
		// the adapter has to clear the mark it brings.
		View reused = list.getAdapter().getView(0, list.getAdapter().getView(1, null, list), list);
		assertEquals(View.GONE, reused.findViewById(R.id.img_edit).getVisibility());
		tap(host, R.id.bt_xg);
		// After the success message, the positive button returns to the manage menu; opening the
		// default screen again then shows ACCT2.
		host.until(() -> "默认收款账户设置成功".equals(AppFlow.dialogMessage()));
		AppFlow.press(DialogInterface.BUTTON_POSITIVE);
		host.until(() -> host.top() == first);

		tap(host, R.id.moren);
		host.until(ActivityAccountManage2.class);
		host.until(() -> shown(host, R.id.bt_xg));
		assertEquals(ACCT2, text(row(host, R.id.history_item, 0), R.id.same_date1));
	}

	@Test
	public void nicknameChangedServesNextLogin() {
		menu("设置");
		host.until(ActivitySetting.class);
		tap(host, R.id.nameset);
		// Before the change the old nickname reads zhangsan.
		assertEquals("zhangsan", text(host.until(ActivityNickName.class), R.id.oldNameText));
		AppFlow.type(host, R.id.newNameEdit, "wangwu");
		tap(host, R.id.nameSave);
		host.until(() -> host.top() instanceof ActivitySetting);
		assertEquals("修改昵称成功", ShadowToast.getTextOfLatestToast());
		tap(host, R.id.nameset);
		assertEquals("wangwu", text(host.until(ActivityNickName.class), R.id.oldNameText));

		host.top().finish();
		host.until(ActivitySetting.class).finish();
		// Finishing the nickname and settings screens brings back the kept login activity.
		host.until(() -> host.top() == login);
		tap(host, R.id.login);
		// Robolectric's TabHost calls the listener even for the current tab, and the app's listener sets it again
		login.loginTabHost.setOnTabChangedListener(null);
		// Tab 1 is the nickname login. Logging in with the new name works and shows the customer's
		// name.
		login.loginTabHost.setCurrentTab(1);
		AppFlow.type(host, R.id.nickedit, "wangwu");
		AppFlow.type(host, R.id.nickpassedit, AppFlow.PASSWORD);
		tap(host, R.id.loginokBtn);
		// The welcome button appears only once the login has succeeded.
		host.until(() -> login.findViewById(R.id.welcome_button) != null);
		assertEquals("张三", text(login, R.id.welcome_cust));
	}

	@Test
	public void reservedMessageKeptAndShownNextTime() {
		menu("设置");
		host.until(ActivitySetting.class);
		tap(host, R.id.message);
		host.until(ActivityMessage.class);
		AppFlow.type(host, R.id.newMesgEdit, "山高水长");
		tap(host, R.id.mesgSave);
		host.until(() -> host.top() instanceof ActivitySetting);
		assertEquals("修改预留信息成功", ShadowToast.getTextOfLatestToast());
		tap(host, R.id.message);
		assertEquals("山高水长", text(host.until(ActivityMessage.class), R.id.oldMesgText));

		host.top().finish();
		host.until(ActivitySetting.class).finish();
		host.until(() -> host.top() == login);
		tap(host, R.id.login);
		// This login uses the mobile tab, and the saved message then shows in the welcome area.
		AppFlow.type(host, R.id.mobileedit, AppFlow.MOBILE);
		AppFlow.type(host, R.id.passedit, AppFlow.PASSWORD);
		tap(host, R.id.loginokBtn);
		host.until(() -> login.findViewById(R.id.welcome_button) != null);
		assertEquals("山高水长", text(login, R.id.welcome_cust_msg));
	}

	@Test
	public void notifyScreenClosesOnBack() {
		login = AppFlow.loggedIn(host);
		// The screen is started directly rather than from a menu, and the back key must finish it
		// and return to login.
		login.startActivity(new Intent(login, ActivityNotify.class));
		ActivityNotify notify = host.until(ActivityNotify.class);
		assertTrue(text(notify, R.id.textinfo).contains("暂停维护"));
		notify.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		host.until(() -> host.top() == login);
	}
}
