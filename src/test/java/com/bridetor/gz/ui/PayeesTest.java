/*
 * Covers payee management reached through 账户管理: the outer, fast and inner payee lists, deleting
 * and adding entries, and every check of the add forms. gatherMag logs in and opens the payee
 * menu, and submit types a form's two fields, taps its button and returns the first dialog past
 * the loading message. The tests read list contents from the list activities' payeeAccounts,
 * payeeNames and payeeSvcrNames arrays, and wait on those arrays after each change.
 */
package com.bridetor.gz.ui;

import static com.bridetor.gz.ui.AppFlow.dialogMessage;
import static com.bridetor.gz.ui.AppFlow.press;
import static com.bridetor.gz.ui.AppFlow.tap;
import static com.bridetor.gz.ui.AppFlow.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.gz.Host;
import com.bridetor.gz.R;
import com.bridetor.gz.StubServer;
import com.bridetor.gz.util.AppUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** 收款人管理 (账户管理 → 收款人): the three lists, add, delete, and the add form's checks. */
@RunWith(RobolectricTestRunner.class)
public class PayeesTest {
	@Rule
	public StubServer stub = new StubServer();

	/** Taps the login menu's item with the label. */
	static void menu(ActivityLogin login, String label) {
		GridView grid = (GridView) login.pageViews.get(0);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			// The adapter's items are AccountSummary objects, compared by their label.
			if (((AccountSummary) grid.getAdapter().getItem(i)).label.equals(label)) {
				grid.performItemClick(null, i, i);
			}
		}
	}

	static ActivityGatherMag gatherMag(Host host) {
		menu(AppFlow.loggedIn(host), "账户管理");
		host.until(ActivityAccountManageFirst.class);
		tap(host, R.id.acct_mag_menu_gather);
		return host.until(ActivityGatherMag.class);
	}

	@Test
	public void listsAddAndDeletePayees() {
		Host host = new Host();
		gatherMag(host);
		tap(host, R.id.acct_mag_gather_outer);
		GatherOuterList outer = host.until(GatherOuterList.class);
		// The stub starts with two outer payees, with their banks in the same order.
		assertArrayEquals(new String[] { "6222020200112233445", "6214830100556677" }, outer.payeeAccounts);
		assertArrayEquals(new String[] { "中国工商银行", "招商银行" }, outer.payeeSvcrNames);
		outer.listView.performItemClick(null, 0, 0);
		host.until(GatherOuterDel.class);
		tap(host, R.id.mag_gather_inner_button);
		press(DialogInterface.BUTTON_POSITIVE);
		// After the deletion is confirmed, the test waits until the list is back on top with one
		// entry left.
		host.until(() -> host.top() == outer && outer.payeeAccounts.length == 1);
		assertArrayEquals(new String[] { "赵六" }, outer.payeeNames);
		outer.finish();
		host.until(ActivityGatherMag.class);
		// The fast list is also a GatherOuterList, here holding one payee.
		tap(host, R.id.acct_mag_gather_super);
		GatherOuterList fast = host.until(GatherOuterList.class);
		assertArrayEquals(new String[] { "钱七" }, fast.payeeNames);
		fast.finish();
		host.until(ActivityGatherMag.class);

		tap(host, R.id.acct_mag_gather_inner);
		GatherInnerList inner = host.until(GatherInnerList.class);
		assertArrayEquals(new String[] { "6217000010000000037" }, inner.payeeAccounts);
		tap(host, R.id.gather_inner_add);
		host.until(ActivityNewGather.class);
		type(host, R.id.inner_new_gather_num, "6217000010000000029");
		type(host, R.id.inner_new_gather_name, "张三");
		tap(host, R.id.inner_new_gather_button);
		// The new payee is added, so the list holds two entries.
		host.until(() -> host.top() == inner && inner.payeeAccounts.length == 2);
		assertEquals(2, inner.listView.getAdapter().getCount());

		// Deleting position 0 removes the original payee, which leaves only the one just added.
		inner.listView.performItemClick(null, 0, 0);
		host.until(ActivityGatherDel.class);
		tap(host, R.id.mag_gather_inner_button);
		assertEquals("确定删除当前联系人？", dialogMessage());
		press(DialogInterface.BUTTON_POSITIVE);
		host.until(() -> host.top() == inner && inner.payeeAccounts.length == 1);
		assertArrayEquals(new String[] { "6217000010000000029" }, inner.payeeAccounts);
	}

	/** Taps the form's button; the dialog that shows then. */
	static String submit(Host host, int number, String num, int name, String nm, int button) {
		type(host, number, num);
		type(host, name, nm);
		tap(host, button);
		// Skips the 读取中... loading dialog so the returned text is the form's answer, then closes
		// it with the positive button.
		host.until(() -> dialogMessage() != null && !dialogMessage().equals("读取中..."));
		String m = dialogMessage();
		press(DialogInterface.BUTTON_POSITIVE);
		return m;
	}

	/** The add forms' checks, each with its message, and the bank's refusals. */
	@Test
	public void addPayeeChecks() {
		Host host = new Host();
		gatherMag(host);
		tap(host, R.id.acct_mag_gather_inner);
		host.until(GatherInnerList.class);
		tap(host, R.id.gather_inner_add);
		host.until(ActivityNewGather.class);
		// Each row holds an account, a name and the expected message. Nine and 33 digits fall
		// outside 10–32, and 61 Chinese characters exceed 60. A mismatched name is refused by the
		// bank, and the right name for an existing payee is refused as a duplicate.
		String[][] inner = { { "", "", "收款人账号不能为空" }, { "6217000010000000037", "", "收款人户名不能为空" },
				{ "621700001", "李四", "账号长度为10-32位" }, { "621700001000000003762170000100000", "李四", "账号长度为10-32位" },
				{ "6217000010000000037", new String(new char[61]).replace('\0', '李'), "收款人户名长度不能大于60个汉字或者120个字符" },
				{ "6217000010000000037", "王五", "收款人户名与账号不符" }, { "6217000010000000037", "李四", "该收款人已存在" } };
		for (String[] t : inner) {
			assertEquals(t[2], submit(host, R.id.inner_new_gather_num, t[0], R.id.inner_new_gather_name, t[1],
					R.id.inner_new_gather_button));
		}
		// Closes the form and the inner list to get back to ActivityGatherMag.
		host.top().finish();
		host.until(GatherInnerList.class).finish();
		host.until(ActivityGatherMag.class);

		tap(host, R.id.acct_mag_gather_outer);
		GatherOuterList list = host.until(GatherOuterList.class);
		tap(host, R.id.gather_outer_add);
		host.until(ActivityNewGatherOuter.class);
		// Without a bank chosen, the outer form stops at the bank check.
		assertEquals("收款人开户行不能为空", submit(host, R.id.outer_new_gather_num, "6228480012345678",
				R.id.outer_new_gather_name, "孙八", R.id.outer_new_gather_button));
		// the bank from the picker (search by name), then the payee is in the list
		tap(host, R.id.outer_new_gather_orgRow);
		host.until(ActivityBankType.class);
		type(host, R.id.bank_list_edit, "中国农业银行");
		tap(host, R.id.bank_list_button);
		host.until(ActivityBankName.class);
		assertEquals("收款人开户行", ((TextView) host.top().findViewById(R.id.bank_name_title)).getText().toString());
		// Clears AppUtils' static lastClickTime before the picker's item click, so that click
		// doesn't depend on when the previous tap happened.
		ReflectionHelpers.setStaticField(AppUtils.class, "lastClickTime", 0L);
		((ListView) host.top().findViewById(R.id.bankNameListview)).performItemClick(null, 0, 0);
		host.until(ActivityNewGatherOuter.class);
		type(host, R.id.outer_new_gather_num, "6228480012345678");
		type(host, R.id.outer_new_gather_name, "孙八");
		tap(host, R.id.outer_new_gather_button);
		// The third payee is added at index 2 with the bank picked by name.
		host.until(() -> host.top() == list && list.payeeAccounts.length == 3);
		assertEquals("中国农业银行", list.payeeSvcrNames[2]);
	}
}
