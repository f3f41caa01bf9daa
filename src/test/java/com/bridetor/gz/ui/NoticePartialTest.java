/*
 * Runs the financial-menu deposit flows against a stub whose customer c1 has a third account, a
 * one-year fixed deposit holding 20000.00. notifyDeposit and partialForm each walk from the main
 * menu to the final password step, and the tests then read the result screen or the refusal. The
 * 6100 test changes config flags after login to show that 周周乐 wording replaces the notice-deposit
 * labels on each screen of that flow.
 */
package com.bridetor.gz.ui;

import static com.bridetor.gz.ui.AppFlow.tap;
import static com.bridetor.gz.ui.AppFlow.type;
import static com.bridetor.gz.ui.DepositsTest.answer;
import static com.bridetor.gz.ui.DepositsTest.config;
import static com.bridetor.gz.ui.DepositsTest.openMenu;
import static com.bridetor.gz.ui.DepositsTest.pickAccount;
import static com.bridetor.gz.ui.DepositsTest.shown;
import static com.bridetor.gz.ui.DepositsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import com.bridetor.gz.Host;
import com.bridetor.gz.R;
import com.bridetor.gz.StubServer;
import com.bridetor.gz.ui.inner_outer.ActivityFinancailMenu;
import com.bridetor.gz.ui.inner_outer.ActivityFinancialCurrentEntireOk;
import com.bridetor.gz.ui.inner_outer.ActivityFinancialCurrentNotify;
import com.bridetor.gz.ui.inner_outer.ActivityFinancialCurrentNotifyCheck;
import com.bridetor.gz.ui.inner_outer.ActivityFinancialCurrentpartial;
import com.bridetor.gz.ui.inner_outer.ActivityFinancialCurrentpartialCheck;
import com.bridetor.gz.ui.inner_outer.ActivityFinancialNotify;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 理财业务: 通知存款 (and its 周周乐 wording), 定期转活期 / 通知转活期, against the stub. */
@RunWith(RobolectricTestRunner.class)
public class NoticePartialTest {
	/**
	 * The fixed-deposit account that the rule adds to c1 and that partial withdrawals draw from.
	 */
	static final String DEPOSIT = "6217000030000009001";

	/** c1 also holds a one-year deposit of 20000.00 to withdraw from. */
	@Rule
	public StubServer stub = new StubServer(
			"c1.accounts=6217000010000000011,6217000010000000029," + DEPOSIT,
			DEPOSIT + ".accountTypeName=整存整取", DEPOSIT + ".savePeriod=Y1",
			DEPOSIT + ".bal=20000.00", DEPOSIT + ".avlBal=20000.00");
	/**
	 * One Host per test instance, used by both helpers and the tests.
	 */
	final Host host = new Host();

	/** 通知存款 menu, then 活期转通知 to the result screen. */
	void notifyDeposit(String amount) {
		openMenu(host, "理财业务");
		host.until(ActivityFinancailMenu.class);
		tap(host, R.id.financail_inner_notify);
		host.until(ActivityFinancialNotify.class);
		tap(host, R.id.financail_Notify_huoqi);
		host.until(ActivityFinancialCurrentNotify.class);
		pickAccount(host, 0);
		// Spinner index 1 is the period that the first test reads back as 七天通知存款.
		type(host, R.id.inner_transfer_money, amount);
		((Spinner) host.top().findViewById(R.id.spinner)).setSelection(1);
		tap(host, R.id.inner_confirm_next_button);
		host.until(ActivityFinancialCurrentNotifyCheck.class);
		type(host, R.id.inner_msg_pass, "111111");
		tap(host, R.id.inner_confirm_ok);
	}

	@Test
	public void noticeDepositOfSevenDays() {
		// 50000 meets the minimum, so the flow reaches the result screen.
		notifyDeposit("50000");
		host.until(ActivityFinancialCurrentEntireOk.class);
		assertEquals("活期转通知存款", text(host, R.id.mtitle));
		assertEquals("七天通知存款", text(host, R.id.entier_ok_type));
		assertEquals("0.55", text(host, R.id.entier_ok_rate));
		assertEquals("50,000.00元", text(host, R.id.entier_ok_money));
		// For a notice deposit the result screen hides endLayout and shows the deposit-type row.
		assertTrue(!shown(host, R.id.endLayout) && shown(host, R.id.entier_ok_type_layout));
		tap(host, R.id.entire_ok_button);
		host.until(ActivityLogin.class);
		notifyDeposit("20000");
		// 20000 gets through the form and check screens; the stub refuses it after the password is
		// sent, with the 50000 minimum.
		assertEquals("起存金额为50000元", answer(host));
	}

	@Test
	public void zhouzhouleWordingUnderMember6100() {
		AppFlow.loggedIn(host);
		// Set after login and before the menu opens, so every screen opened afterwards takes the
		// 周周乐 wording.
		config().sndMbrCd = "6100";
		config().isMember6100 = true;
		openMenu(host, "理财业务");
		host.until(ActivityFinancailMenu.class);
		assertEquals("周周乐转账", text(host, R.id.notifyText));
		tap(host, R.id.financail_inner_notify);
		host.until(ActivityFinancialNotify.class);
		assertEquals("周周乐转账", text(host, R.id.notifyTitle));
		assertEquals("活期转周周乐", text(host, R.id.EntireTonotifyText));
		assertEquals("周周乐转活期", text(host, R.id.notifyToEntireText));
		tap(host, R.id.financail_Notify_huoqi);
		host.until(ActivityFinancialCurrentNotify.class);
		assertEquals("活期转周周乐", text(host, R.id.mtitle));
		// In this mode the period row is hidden, so no spinner choice is made before submitting.
		assertTrue(!shown(host, R.id.tablerow_period));
		pickAccount(host, 0);
		type(host, R.id.inner_transfer_money, "50000");
		tap(host, R.id.inner_confirm_next_button);
		host.until(ActivityFinancialCurrentNotifyCheck.class);
		assertEquals("活期转周周乐", text(host, R.id.notifymtitle));
		assertTrue(!shown(host, R.id.cunqiNotify));
		type(host, R.id.inner_msg_pass, "111111");
		tap(host, R.id.inner_confirm_ok);
		host.until(ActivityFinancialCurrentEntireOk.class);
		assertEquals("活期转周周乐", text(host, R.id.mtitle));
		// The result screen hides the deposit-type row too, unlike the seven-day case.
		assertTrue(!shown(host, R.id.entier_ok_type_layout));
	}

	/** 定期转活期 form filled; the menu row is 定期转活期, or 通知转活期 in the 通知存款 menu. */
	void partialForm(boolean fromNotify, String deposit, String amount) {
		openMenu(host, "理财业务");
		host.until(ActivityFinancailMenu.class);
		// Both routes end on ActivityFinancialCurrentpartial; fromNotify only chooses which menu
		// reaches it.
		if (fromNotify) {
			tap(host, R.id.financail_inner_notify);
			host.until(ActivityFinancialNotify.class);
			tap(host, R.id.financail_Notify_dingqi);
		} else {
			tap(host, R.id.financail_inner_transfer);
		}
		host.until(ActivityFinancialCurrentpartial.class);
		// Account 0 receives the money, as the success message for 6217000010000000011 shows.
		pickAccount(host, 0);
		type(host, R.id.inner_partial_num, deposit);
		type(host, R.id.inner_transfer_money, amount);
		type(host, R.id.inner_save_beizhu, "取出");
		tap(host, R.id.inner_confirm_next_button);
		host.until(ActivityFinancialCurrentpartialCheck.class);
		type(host, R.id.inner_msg_pass, "111111");
		tap(host, R.id.inner_confirm_ok);
	}

	@Test
	public void partialWithdrawalMovesMoneyBack() {
		partialForm(false, DEPOSIT, "5000");
		// 5000 of the 20000.00 deposit is withdrawn, which leaves 15000.00.
		assertEquals("支取成功，5000.00元已转入账户6217000010000000011", answer(host));
		host.until(ActivityLogin.class);
		// 15000.01 is one cent more than the 15000.00 left, so the stub refuses it for
		// insufficient balance.
		partialForm(true, DEPOSIT, "15000.01");
		assertEquals("账户余额不足", answer(host));
		// Finishing the check screen goes back to the form with its other fields kept, so only the
		// deposit number is changed.
		host.top().finish();
		host.until(ActivityFinancialCurrentpartial.class);
		// This is one of c1's own accounts but not a fixed deposit, and the stub refuses to
		// withdraw from it.
		type(host, R.id.inner_partial_num, "6217000010000000029");
		tap(host, R.id.inner_confirm_next_button);
		host.until(ActivityFinancialCurrentpartialCheck.class);
		assertEquals("6217000010000000029", text(host, R.id.inner_acct));
		type(host, R.id.inner_msg_pass, "111111");
		tap(host, R.id.inner_confirm_ok);
		assertEquals("转出账户不是您的定期账户", answer(host));
	}
}
