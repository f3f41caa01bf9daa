/*
 * Covers the credit-card screens, which are reached by launching ActivityCreditMenu directly once
 * logged in. cards() logs in only while the host's stack is empty, so later calls reuse the menu
 * already on top. The tests cover card-list and bill-list paging through a more button, and card
 * activation followed by setting query and trade passwords. They also cover the activation form's
 * input checks one at a time, and the settled-bill list with its date-picking search screen. The
 * expected texts come from the stub server rule.
 */
package com.bridetor.gz.ui;

import static com.bridetor.gz.ui.AppFlow.tap;
import static com.bridetor.gz.ui.AppFlow.type;
import static com.bridetor.gz.ui.DepositsTest.answer;
import static com.bridetor.gz.ui.DepositsTest.shown;
import static com.bridetor.gz.ui.DepositsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.gz.Host;
import com.bridetor.gz.R;
import com.bridetor.gz.StubServer;
import com.bridetor.gz.ui.credit.ActivityCreditActivate;
import com.bridetor.gz.ui.credit.ActivityCreditActivateResult;
import com.bridetor.gz.ui.credit.ActivityCreditActivateSetting;
import com.bridetor.gz.ui.credit.ActivityCreditCardList;
import com.bridetor.gz.ui.credit.ActivityCreditCardUnsettledBills;
import com.bridetor.gz.ui.credit.ActivityCreditHaveTheBill;
import com.bridetor.gz.ui.credit.ActivityCreditMenu;
import com.bridetor.gz.ui.credit.ActivityCreditQuerySearch;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 信用卡 (ActivityCreditMenu, which no menu shows: started from the logged-in state). */
@RunWith(RobolectricTestRunner.class)
public class CreditTest {
	@Rule
	public StubServer stub = new StubServer();
	final Host host = new Host();

	ListView list() {
		return (ListView) host.top().findViewById(R.id.accountListview);
	}

	/** A text of the list's row (as its adapter draws it). */
	String cell(int row, int id) {
		ListView l = list();
		// The row is built through the adapter's getView with no recycled view. This reads what
		// the adapter would draw even when the ListView has not laid that row out.
		return ((TextView) l.getAdapter().getView(row, null, l).findViewById(id)).getText().toString();
	}

	/** Logged in, the credit menu, one of its rows tapped: the card list. */
	void cards(int menuRow) {
		// An empty stack means a fresh test, so it logs in and starts the credit menu. Otherwise
		// the caller must already be back on ActivityCreditMenu, as after the finish() below.
		if (host.stack.isEmpty()) {
			AppFlow.loggedIn(host);
			host.launch(ActivityCreditMenu.class);
		}
		tap(host, menuRow);
		host.until(ActivityCreditCardList.class);
	}

	/** From the 信用卡激活 list: the first card's activation form. */
	void activationForm() {
		cards(R.id.credit_menu_activate);
		list().performItemClick(null, 0, 0);
		host.until(ActivityCreditActivate.class);
	}

	void fill(String card, String month, String year, String phone, String code) {
		type(host, R.id.activate_credit_ka, card);
		type(host, R.id.activate_credit_yue, month);
		type(host, R.id.activate_credit_nian, year);
		type(host, R.id.activate_credit_phone, phone);
		type(host, R.id.activate_credit_jiaoyan, code);
		tap(host, R.id.activate_credit_button);
	}

	@Test
	public void cardListPagesOnMore() {
		cards(R.id.credit_menu_activate);
		assertEquals("信用卡激活", text(host, R.id.inner_account_title));
		assertEquals(2, list().getCount());
		assertEquals("6225880000000011", cell(0, R.id.inner_accountNum));
		assertEquals("未激活", cell(0, R.id.inner_acctOrg));
		// The stub's first page has two cards and more is shown; one tap loads a third card and
		// hides the button.
		assertTrue(shown(host, R.id.more_button));
		tap(host, R.id.more_button);
		host.until(() -> list().getCount() == 3);
		assertEquals("附属卡", cell(2, R.id.inner_acctTyp));
		assertTrue(!shown(host, R.id.more_button));
	}

	@Test
	public void activateCardThenSetQueryAndTradePasswords() {
		activationForm();
		assertEquals("身份证", text(host, R.id.activate_credit_type));
		assertEquals("110101199001011234", text(host, R.id.activate_credit_num));
		// The valid set for the stub: month 8, year 29, the logged-in mobile and code 123.
		fill("6225880000000011", "8", "29", AppFlow.MOBILE, "123");
		host.until(ActivityCreditActivateResult.class);
		assertEquals("设置查询密码", text(host, R.id.activate_credit_button));
		tap(host, R.id.activate_credit_button);
		host.until(ActivityCreditActivateSetting.class);
		assertEquals("查询密码：", text(host, R.id.inner_acctTyp));
		// The same six digits go into both fields of the setting screen.
		type(host, R.id.activate_credit_ka, "951357");
		type(host, R.id.activate_credit_phone, "951357");
		tap(host, R.id.activate_credit_button);
		host.until(() -> host.top() instanceof ActivityCreditActivateResult
				&& text(host, R.id.activate_credit_tv).equals("查询密码设置成功"));
		tap(host, R.id.activate_credit_button);
		host.until(ActivityCreditActivateSetting.class);
		assertEquals("交易密码：", text(host, R.id.inner_acctTyp));
		// The trade-password step submits without typing on this screen, and the test still
		// expects the success text.
		tap(host, R.id.activate_credit_button);
		host.until(() -> host.top() instanceof ActivityCreditActivateResult
				&& text(host, R.id.activate_credit_tv).equals("交易密码设置成功"));
		tap(host, R.id.activate_credit_button);
		host.until(ActivityCreditCardList.class);
		// Finishing the card list returns to the credit menu. The next cards() call then only taps
		// the row, and the fresh list shows the card as 正常 instead of 未激活.
		host.top().finish();
		host.until(ActivityCreditMenu.class);
		cards(R.id.credit_menu_activate);
		assertEquals("正常", cell(0, R.id.inner_acctOrg));
	}

	@Test
	public void activationChecksEveryInput() {
		activationForm();
		// Each fill below changes one input from the valid set, so each message comes from exactly
		// one check. answer() presses the dialog's button, which leaves the form open for the next
		// try.
		String card = "6225880000000011", mobile = AppFlow.MOBILE;
		fill("", "8", "29", mobile, "123");
		assertEquals("请输入卡号", answer(host));
		fill(card, "", "29", mobile, "123");
		assertEquals("请输入月份", answer(host));
		fill(card, "008", "29", mobile, "123");
		assertEquals("月份值位数不能大于2位，请重新输入", answer(host));
		fill(card, "8", "", mobile, "123");
		assertEquals("请输入年份", answer(host));
		fill(card, "8", "2029", mobile, "123");
		assertEquals("年份值为年份后两位，请重新输入", answer(host));
		fill(card, "8", "29", "", "123");
		assertEquals("请输入手机号", answer(host));
		fill(card, "8", "29", "1380000000", "123");
		assertEquals("您输入的手机号不正确，请重新输入", answer(host));
		fill(card, "8", "29", mobile, "");
		assertEquals("请输入安全校验码", answer(host));
		fill(card, "8", "29", mobile, "12");
		assertEquals("您输入的安全校验码不是三位，请重新输入", answer(host));
		// Month 9 is well-formed but differs from the stub's expiry. Months "8" and "08" both get
		// past this check, as the next fills show.
		fill(card, "9", "29", mobile, "123");
		assertEquals("有效期有误", answer(host));
		fill(card, "08", "29", "13900000002", "123");
		assertEquals("手机号与预留手机号不符", answer(host));
		fill(card, "08", "29", mobile, "321");
		assertEquals("安全校验码有误", answer(host));
		assertTrue(host.top() instanceof ActivityCreditActivate);
	}

	@Test
	public void unsettledBillsPageOnMore() {
		cards(R.id.credit_menu_bill);
		assertEquals("未出账单查询", text(host, R.id.inner_account_title));
		// Row 1 is the second card, 6225880000000029.
		list().performItemClick(null, 1, 1);
		host.until(ActivityCreditCardUnsettledBills.class);
		assertEquals("6225880000000029", text(host, R.id.credit_num));
		assertEquals(2, list().getCount());
		assertEquals("超市购物", cell(0, R.id.bill_item_dosc));
		assertEquals("128.00", cell(0, R.id.bill_item_money));
		tap(host, R.id.more_button);
		host.until(() -> list().getCount() == 3);
		assertEquals("加油", cell(2, R.id.bill_item_dosc));
		assertTrue(!shown(host, R.id.more_button));
	}

	@Test
	public void settledListIsInertAndBillSearchOpensTheBill() {
		cards(R.id.credit_menu_check);
		assertEquals("已出账单查询", text(host, R.id.inner_account_title));
		list().performItemClick(null, 0, 0);
		// After the click and a short run the top must still be the card list, so a row of the
		// settled list opens nothing.
		host.run(300);
		assertTrue(host.top() instanceof ActivityCreditCardList);
		host.launch(ActivityCreditQuerySearch.class);
		tap(host, R.id.loan_search_start_layout);
		assertTrue(shown(host, R.id.loan_search_dateLayout));
		((DatePicker) host.top().findViewById(R.id.loan_search_picker_date)).updateDate(2026, 10, 5);
		tap(host, R.id.loan_search_date_button);
		assertEquals(View.GONE, host.top().findViewById(R.id.loan_search_dateLayout).getVisibility());
		assertEquals("2026-11-05", text(host, R.id.loan_search_start_date));
		// The chosen date must survive the activity being recreated, as after a configuration
		// change.
		host.stack.get(host.stack.size() - 1).recreate();
		assertEquals("2026-11-05", text(host, R.id.loan_search_start_date));
		tap(host, R.id.loan_search_button);
		host.until(ActivityCreditHaveTheBill.class);
	}
}
