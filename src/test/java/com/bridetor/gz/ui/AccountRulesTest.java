/*
 * Drives the same screens as AccountsTest through that class's helpers, but against a StubServer
 * whose extra lines remove the first account's default flag and make the second account frozen
 * with a -20.00 balance. The tests cover colours for that account, paging of deal lists, the
 * six-months-back date arithmetic, the path taken when there is no default account, and the
 * refusal messages of the add-account, nickname and reserved-message forms. Each refusal goes
 * through refused, which waits past the loading message and closes the dialog before the next
 * case.
 */
package com.bridetor.gz.ui;

import static com.bridetor.gz.ui.AccountsTest.colour;
import static com.bridetor.gz.ui.AccountsTest.count;
import static com.bridetor.gz.ui.AccountsTest.pickDate;
import static com.bridetor.gz.ui.AccountsTest.row;
import static com.bridetor.gz.ui.AccountsTest.shown;
import static com.bridetor.gz.ui.AccountsTest.tapRow;
import static com.bridetor.gz.ui.AccountsTest.text;
import static com.bridetor.gz.ui.AccountsTest.touch;
import static com.bridetor.gz.ui.AppFlow.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

import com.bridetor.gz.Host;
import com.bridetor.gz.R;
import com.bridetor.gz.StubServer;
import com.bridetor.gz.ui.Loss.ActivityAccountLossList;
import com.bridetor.gz.util.AppUtils;
import com.bridetor.gz.util.MyApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the accounts jobs rest on: input checks, paging, colours, the default account; with
 * no default account and a frozen, overdrawn second account.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {
	/**
	 * These lines are appended after the shipped properties file, so each one overrides its key
	 * for this class only.
	 */
	@Rule
	public StubServer stub = new StubServer("6217000010000000011.defaultFlag=0",
			"6217000010000000029.accountStatus=冻结", "6217000010000000029.bal=-20.00");

	Host host = new Host();
	/**
	 * Only this class's rule starts a server: JUnit does not apply flow's own StubServer field, so
	 * that field is built but never started.
	 */
	AccountsTest flow = new AccountsTest();

	{
		// Makes flow's helpers drive this test's Host; flow's login field then holds the login
		// made by the first menu call.
		flow.host = host;
	}

	/** Taps the button, expects the message, and closes the dialog (返回 / 确定). */
	void refused(int button, String message) {
		tap(host, button);
		// The loading dialog shows its own message first, so waiting for just any non-null message
		// would read the dialog too early.
		host.until(() -> AppFlow.dialogMessage() != null && !AppFlow.dialogMessage().equals("读取中..."));
		assertEquals(message, AppFlow.dialogMessage());
		AppFlow.press(DialogInterface.BUTTON_NEGATIVE);
		// Waits for the dialog to close so the next tap does not meet the previous message.
		host.until(() -> AppFlow.dialogMessage() == null);
	}

	@Test
	public void statusAndNegativeBalanceShowRed() {
		// Row 1 is the second account, the one the rule made frozen and overdrawn.
		flow.accountMenu(1);
		tap(host, R.id.acct_menu_bal);
		ActivityAccountDetail detail = host.until(ActivityAccountDetail.class);
		assertEquals("冻结", text(detail, R.id.in_bal_stt));
		assertEquals(Color.RED, colour(detail, R.id.in_bal_stt));
		assertEquals(Color.RED, colour(detail, R.id.in_bal_use));
	}

	@Test
	public void lossListShowsEachStatus() {
		flow.menu("账户管理");
		host.until(ActivityAccountManageFirst.class);
		tap(host, R.id.acct_mag_menu_loss);
		host.until(ActivityAccountLossList.class);
		assertEquals("正常", text(row(host, R.id.accountListview, 0), R.id.inner_acctOrg));
		assertEquals("冻结", text(row(host, R.id.accountListview, 1), R.id.inner_acctOrg));
		// Closing the loss list and then the manage screen returns to login, where menu can be
		// called again without logging in.
		host.top().finish();
		host.until(ActivityAccountManageFirst.class).finish();
		host.until(ActivityLogin.class);

		// with config isloss off, the row and its divider are hidden
		((MyApplication) host.top().getApplication()).sessionCache.isLoss = false;
		flow.menu("账户管理");
		host.until(ActivityAccountManageFirst.class);
		// The sessionCache change takes effect because the manage screen is opened anew.
		assertFalse(shown(host, R.id.acct_mag_menu_loss) || shown(host, R.id.lossView));
	}

	@Test
	public void dealListMoreButtonOnlyWhileDealsRemain() {
		flow.accountMenu(0);
		tap(host, R.id.acct_menu_deal);
		ActivityAccountDealDetailSearch search = host.until(ActivityAccountDealDetailSearch.class);
		tap(host, R.id.deal_detail_search_button);
		host.until(ActivityAccountDealList.class);
		// The default date range gives two deals and no more button.
		assertEquals(2, count(host, R.id.dealdetail_list));
		assertFalse(shown(host, R.id.more_button));
		host.top().finish();
		host.until(() -> host.top() == search);

		// Moving the start date two days back gives four deals, still with no more button.
		touch(host, R.id.other_stLayout);
		pickDate(host, 2);
		tap(host, R.id.deal_detail_search_button);
		host.until(ActivityAccountDealList.class);
		assertEquals(4, count(host, R.id.dealdetail_list));
		assertFalse(shown(host, R.id.more_button));
	}

	/** A day that February of the year lacks moves to 1 March (months count from 0). */
	@Test
	public void monthsBackSkipAMissingFebruaryDay() {
		// Months count from 0, so 7 is August and six months back is February. 2025 has no 29
		// February and 2024 has no 30 February, so both move to {year, 2, 1}; 2000 is a leap year
		// and keeps {2000, 1, 29}.
		assertArrayEquals(new int[] { 2025, 2, 1 }, AppUtils.computeSixMonthsBefore(2025, 7, 29));
		assertArrayEquals(new int[] { 2024, 2, 1 }, AppUtils.computeSixMonthsBefore(2024, 7, 30));
		assertArrayEquals(new int[] { 2000, 1, 29 }, AppUtils.computeSixMonthsBefore(2000, 7, 29));
	}

	@Test
	public void noDefaultAccountOffersAddAndAsksForAChoice() {
		flow.menu("账户管理");
		host.until(ActivityAccountManageFirst.class);
		// With defaultFlag=0 the default screen offers 添加 instead of a change, lists no rows and
		// shows text2.
		tap(host, R.id.moren);
		host.until(ActivityAccountManage2.class);
		host.until(() -> shown(host, R.id.bt_xg));
		assertEquals("添加", text(host.top(), R.id.bt_xg));
		assertEquals(0, count(host, R.id.history_item));
		assertEquals(true, shown(host, R.id.text2));
		tap(host, R.id.bt_xg);
		host.until(ActivityAccountManage3.class);
		host.until(() -> shown(host, R.id.bt_xg));
		// No row starts marked, so pressing save without a choice is refused.
		assertEquals(View.GONE, row(host, R.id.history_item, 0).findViewById(R.id.img_edit).getVisibility());
		refused(R.id.bt_xg, "请选择默认卡号");
	}

	@Test
	public void addAccountChecks() {
		flow.menu("账户管理");
		host.until(ActivityAccountManageFirst.class);
		tap(host, R.id.acct_mag_menu_acct);
		host.until(ActivityAccountManage.class);
		tap(host, R.id.acct_mag_add);
		host.until(ActivityNewAccount.class);
		// The cases in order are: an empty number, 9 digits, 33 digits, an empty password, a
		// 5-digit password, a wrong password for a 19-digit number, and a number refused as absent
		// or not the user's. Each case holds the number, the password and the expected message.
		String[][] cases = { { "", "135790", "请输入账号" }, { "621700001", "135790", "请输入有效账号" },
				{ "621700001000000004500000000000000", "135790", "请输入有效账号" },
				{ "6217000010000000045", "", "请输入密码" }, { "6217000010000000045", "13579", "密码长度为6位" },
				{ "6217000010000000045", "135791", "账户密码错误" },
				{ "6217000010000000037", "135790", "账户不存在或不属于本人" } };
		for (String[] c : cases) {
			AppFlow.type(host, R.id.acct_new_num, c[0]);
			AppFlow.type(host, R.id.acct_new_pass, c[1]);
			refused(R.id.acct_new_button, c[2]);
		}
	}

	@Test
	public void nicknameChecks() {
		flow.menu("设置");
		host.until(ActivitySetting.class);
		tap(host, R.id.nameset);
		host.until(ActivityNickName.class);
		// The checks seen in order are: empty, too long, a digit first, a < or > present, and a
		// name already taken. The second case is 11 Chinese characters yet is refused against a
		// limit of 20, so a Chinese character counts for more than one.
		String[][] cases = { { "", "请输入新昵称" }, { "张三张三张三张三张三张", "昵称长度为1-20位字符" },
				{ "9lives", "首字符不能为数字" }, { "li<si>", "含有非法字符" }, { "lisi", "该昵称已被使用" } };
		for (String[] c : cases) {
			AppFlow.type(host, R.id.newNameEdit, c[0]);
			refused(R.id.nameSave, c[1]);
		}
		// A valid new name is saved and the flow returns to settings; opening the screen again and
		// typing the same name is then refused as unchanged.
		AppFlow.type(host, R.id.newNameEdit, "zhaoliu");
		tap(host, R.id.nameSave);
		host.until(ActivitySetting.class);
		tap(host, R.id.nameset);
		host.until(ActivityNickName.class);
		AppFlow.type(host, R.id.newNameEdit, "zhaoliu");
		refused(R.id.nameSave, "昵称一致，请重新输入");
	}

	@Test
	public void reservedMessageChecks() {
		flow.menu("设置");
		host.until(ActivitySetting.class);
		tap(host, R.id.message);
		host.until(ActivityMessage.class);
		// Saving before typing anything is refused as unchanged.
		refused(R.id.mesgSave, "信息一致，请重新输入");
		// Thirty Chinese characters pass, but the same text plus one Latin letter is refused. This
		// fits the message's rule of 30 Chinese or 60 English, with each Chinese character
		// weighing two.
		AppFlow.type(host, R.id.newMesgEdit, "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十a");
		refused(R.id.mesgSave, "限定30个中文（60个英文）字数");
		AppFlow.type(host, R.id.newMesgEdit, "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十");
		tap(host, R.id.mesgSave);
		host.until(ActivitySetting.class);
	}
}
