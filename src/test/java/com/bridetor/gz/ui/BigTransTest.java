/*
 * Drives the 超额转账 screens from the logged-in main menu. It opens the 贴芯认证 transfer menu and checks
 * its two rows. It then fills and submits the same-bank form (row 0) and the cross-bank form (row
 * 1). Each form goes through a payer picker and the stub's acceptance dialog, and ends back on the
 * menu. Because submitAndConfirm waits for ActivityBigTransMenu, the second row tap always acts on
 * the menu and not on a leftover form.
 */
package com.bridetor.gz.ui;

import static com.bridetor.gz.ui.AppFlow.dialogMessage;
import static com.bridetor.gz.ui.AppFlow.tap;
import static com.bridetor.gz.ui.AppFlow.type;
import static com.bridetor.gz.ui.PhoneTransferTest.text;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.widget.ListView;

import com.bridetor.gz.Host;
import com.bridetor.gz.R;
import com.bridetor.gz.StubServer;
import com.bridetor.gz.ui.bigtrans.ActivityBigTransMenu;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 超额转账 (贴芯认证): the menu, the same-bank and cross-bank forms in that mode, the stub's answer. */
@RunWith(RobolectricTestRunner.class)
public class BigTransTest {
	@Rule
	public StubServer stub = new StubServer();
	final Host host = new Host();

	/**
	 * Clicks item i of a ListView, passing i as both position and id, then lets the click's work
	 * run on the host before the caller waits for the next screen.
	 */
	void row(int list, int i) {
		((ListView) host.top().findViewById(list)).performItemClick(null, i, i);
		host.run(100);
	}

	/** 确定 → the stub's answer in a dialog; its OK closes the form, back to the menu. */
	void submitAndConfirm(int button) {
		tap(host, button);
		// The null check must come first, since dialogMessage() is called a second time for
		// startsWith; any other dialog, such as a progress one, keeps the wait going.
		host.until(() -> dialogMessage() != null && dialogMessage().startsWith("贴芯认证转账已受理，流水号"));
		AppFlow.press(DialogInterface.BUTTON_POSITIVE);
		host.until(ActivityBigTransMenu.class);
	}

	@Test
	public void bigTransfersInAndOut() {
		PayeesTest.menu(AppFlow.loggedIn(host), "超额转账");
		host.until(ActivityBigTransMenu.class);
		assertEquals("贴芯认证转账", text(host, R.id.account_title));
		assertEquals(2, ((ListView) host.top().findViewById(R.id.acctMagList)).getCount());

		row(R.id.acctMagList, 0);
		host.until(ActivityInnerTransfer.class);
		assertEquals("贴芯认证行内转账", text(host, R.id.text));
		assertEquals("确定", text(host, R.id.inner_confirm_next_button));
		tap(host, R.id.tablerow_num);
		host.until(ActivityInnerSearch.class);
		// Row 0 of the account picker is the first payer account; the picker closes back to the
		// form that opened it.
		row(R.id.accountListview, 0);
		host.until(ActivityInnerTransfer.class);
		type(host, R.id.inner_gather_num, "6217000010000000037");
		type(host, R.id.inner_gather_name, "李四");
		type(host, R.id.inner_transfer_money, "80000");
		submitAndConfirm(R.id.inner_confirm_next_button);

		row(R.id.acctMagList, 1);
		host.until(ActivityOuterTransfer.class);
		assertEquals("贴芯认证跨行转账", text(host, R.id.title));
		tap(host, R.id.outer_tablerow_num);
		host.until(ActivityInnerSearch.class);
		row(R.id.accountListview, 0);
		host.until(ActivityOuterTransfer.class);
		// the payee from the saved cross-bank list (the stub's), with its bank
		tap(host, R.id.outer_spinner_gather);
		host.until(ActivityOuterGather.class);
		// Row 1 is the second saved cross-bank payee; choosing it also fills in the payee's bank,
		// which the next line checks.
		row(R.id.accountOuterGatherlist, 1);
		host.until(ActivityOuterTransfer.class);
		assertEquals("招商银行", text(host, R.id.outer_rec_opeOrg));
		type(host, R.id.outer_transfer_money, "60000");
		submitAndConfirm(R.id.outer_confirm_next_button);
	}
}
