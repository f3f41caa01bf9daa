/*
 * Runs whole transfers under Robolectric, from the menu through the form, the pickers and the
 * confirm screen to the result screen. It then reopens the forms to see that the money moved and
 * the payee was saved. Each step waits with host.until for its screen before touching that
 * screen's views, so the steps must stay in screen order. Paths end back at ActivityLogin, where
 * menu starts the next one. The later checks in a test read balances and payee lists left behind
 * by its own earlier transfer.
 */
package com.bridetor.gz.ui;

import static com.bridetor.gz.ui.AppFlow.dialogMessage;
import static com.bridetor.gz.ui.AppFlow.tap;
import static com.bridetor.gz.ui.AppFlow.type;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.view.View;

import com.bridetor.gz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** 行内转账, 跨行转账, 跨行快汇, the bank picker and the memo picker, end to end against the stub. */
@RunWith(RobolectricTestRunner.class)
public class TransfersTest extends TransferFlow {
	@Test
	public void innerTransferBySmsMovesMoneyAndSavesPayee() throws Exception {
		innerForm(OWN, "张三", "100");
		// The first pay account starts at 52,300.00. After the 100 transfer and its 0.00 fee, it
		// shows 52,200.00 below.
		balance(R.id.tablerow_bal, R.id.inner_remain, "52,300.00元");
		tap(host, R.id.inner_transfertype);
		// Item 1 of the verify-type list is the SMS code, as the next assert shows; choosing it
		// makes the move to the confirm screen send a code.
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
		assertEquals("短信验证码", text(R.id.inner_transfertype));
		tap(host, R.id.inner_confirm_next_button);
		host.until(ActivityInnerConfirm.class);
		assertEquals("短信验证码获取成功", ShadowToast.getTextOfLatestToast());
		assertEquals(OWN, text(R.id.inner_msg_recacct));
		assertEquals("100.00元", text(R.id.inner_msg_transamt));
		assertEquals("0.00元", text(R.id.inner_msg_fee));
		type(host, R.id.inner_msg_pass, "111111");
		type(host, R.id.inner_msg_yanzheng, sms());
		tap(host, R.id.inner_confirm_ok);
		// Success comes as a dialog, not a screen; its positive button leads back to
		// ActivityLogin.
		host.until(() -> "转账成功".equals(dialogMessage()));
		AppFlow.press(DialogInterface.BUTTON_POSITIVE);
		host.until(ActivityLogin.class);
		// taken from the pay account, credited to the payee's, the payee saved
		innerForm("", "", "");
		balance(R.id.tablerow_bal, R.id.inner_remain, "52,200.00元");
		// Account 1 is the second pay account, which the transfer did not touch.
		pickAccount(R.id.tablerow_num, 1, ActivityInnerTransfer.class);
		balance(R.id.tablerow_bal, R.id.inner_remain, "1,920.50元");
		tap(host, R.id.inner_spinner_gather);
		host.until(ActivityInnerGather.class);
		// There are two saved payees; the one at position 1 is the payee just paid, and picking it
		// fills the form back in.
		assertEquals(2, list(R.id.accountGatherlist).getCount());
		pick(R.id.accountGatherlist, 1, ActivityInnerTransfer.class);
		assertEquals(OWN, text(R.id.inner_gather_num));
		assertEquals("张三", text(R.id.inner_gather_name));
	}

	@Test
	public void outerTransferToPickedBankTakesAmountAndFee() throws Exception {
		menu("跨行转账");
		host.until(ActivityOuterTransfer.class);
		pickAccount(R.id.outer_tablerow_num, 0, ActivityOuterTransfer.class);
		type(host, R.id.outer_gather_num, "6225880011223344");
		type(host, R.id.outer_gather_name, "王小明");
		tap(host, R.id.outer_tablerow_opeOrg);
		host.until(ActivityBankType.class);
		// Type 1 and then name 1 give 招商银行; each pick returns to the screen named in its call.
		pick(R.id.bankTypeListview, 1, ActivityBankName.class);
		pick(R.id.bankNameListview, 1, ActivityOuterTransfer.class);
		assertEquals("招商银行", text(R.id.outer_rec_opeOrg));
		tap(host, R.id.outer_tablerow_memo);
		host.until(ActivityPSList.class);
		// Tapping a preset memo goes straight back to the form.
		tap(host, R.id.linear_work);
		host.until(ActivityOuterTransfer.class);
		type(host, R.id.outer_transfer_money, "1000");
		tap(host, R.id.outer_confirm_next_button);
		host.until(ActivityOuterConfirm.class);
		assertEquals("跨行转账", text(R.id.title));
		assertEquals("招商银行", text(R.id.outer_msg_recorg));
		assertEquals("5.00元", text(R.id.outer_msg_fee));
		type(host, R.id.outer_msg_pass, "111111");
		type(host, R.id.outer_msg_yanzheng, sms());
		tap(host, R.id.outer_confirm_ok);
		host.until(ActivityOuterTransferOK.class);
		assertEquals("跨行转账已受理", text(R.id.outer_ok_title));
		tap(host, R.id.out_transfer_confirm_ok);
		host.until(ActivityLogin.class);
		// 1000 + 5.00 taken; the payee joins the cross-bank list with its bank
		menu("跨行转账");
		pickAccount(R.id.outer_tablerow_num, 0, ActivityOuterTransfer.class);
		// 52,300.00 less the 1000 and its 5.00 fee is 51,295.00.
		balance(R.id.outer_tablerow_bal, R.id.outer_remain, "51,295.00元");
		tap(host, R.id.outer_spinner_gather);
		host.until(ActivityOuterGather.class);
		// Position 2 holds the payee just saved, along with the bank it was paid at.
		pick(R.id.accountOuterGatherlist, 2, ActivityOuterTransfer.class);
		assertEquals("王小明", text(R.id.outer_gather_name));
		assertEquals("招商银行", text(R.id.outer_rec_opeOrg));
	}

	@Test
	public void superTransferUsesItsOwnPayeesTitleAndConfirm() throws Exception {
		menu("跨行快汇");
		host.until(ActivityOuterTransfer.class);
		assertEquals("跨行快汇", text(R.id.title));
		// This is the same activity as 跨行转账, told apart by its title and by the hidden
		// check_in_time view.
		assertEquals(View.GONE, host.top().findViewById(R.id.check_in_time).getVisibility());
		pickAccount(R.id.outer_tablerow_num, 0, ActivityOuterTransfer.class);
		tap(host, R.id.outer_spinner_gather);
		host.until(ActivityOuterGather.class);
		assertEquals("跨行快汇常用收款人", text(R.id.outgather_desc));
		// The 快汇 payees form their own list: one entry here, and two after the transfer below.
		assertEquals(1, list(R.id.accountOuterGatherlist).getCount());
		pick(R.id.accountOuterGatherlist, 0, ActivityOuterTransfer.class);
		assertEquals("钱七", text(R.id.outer_gather_name));
		assertEquals("中国银行", text(R.id.outer_rec_opeOrg));
		// a new payee of that bank, saved as the box is ticked
		type(host, R.id.outer_gather_num, "6217850000112233445");
		type(host, R.id.outer_transfer_money, "200");
		tap(host, R.id.outer_confirm_next_button);
		host.until(ActivityOuterConfirm.class);
		assertEquals("跨行快汇", text(R.id.title));
		// 200 gives 2.00, one percent, where 跨行转账 took 5.00 on 1000.
		assertEquals("2.00元", text(R.id.outer_msg_fee));
		type(host, R.id.outer_msg_pass, "111111");
		type(host, R.id.outer_msg_yanzheng, sms());
		tap(host, R.id.outer_confirm_ok);
		host.until(ActivityOuterTransferOK.class);
		assertEquals("跨行快汇", text(R.id.title));
		assertEquals("跨行快汇已受理", text(R.id.outer_ok_title));
		// The OK screen echoes the payee number typed above.
		assertEquals("6217850000112233445", text(R.id.transfer_out_ok_gather_num_text));
		tap(host, R.id.out_transfer_confirm_ok);
		host.until(ActivityLogin.class);
		menu("跨行快汇");
		tap(host, R.id.outer_spinner_gather);
		host.until(ActivityOuterGather.class);
		// The list has one more than the single payee seen before, so the new number was saved.
		assertEquals(2, list(R.id.accountOuterGatherlist).getCount());
	}

	@Test
	public void bankPickerSearchesAndReturnsToTransferAndPayeeScreens() {
		menu("跨行转账");
		host.until(ActivityOuterTransfer.class);
		tap(host, R.id.outer_tablerow_opeOrg);
		host.until(ActivityBankType.class);
		// There are four bank types. Searching with an empty box, and then with a name that
		// matches no type, each gives its message before 建设 opens its single bank.
		assertEquals(4, list(R.id.bankTypeListview).getCount());
		expect(R.id.bank_list_button, "请输入您要查询的银行");
		type(host, R.id.bank_list_edit, "花旗");
		expect(R.id.bank_list_button, "无此分类，请检查输入");
		type(host, R.id.bank_list_edit, "建设");
		tap(host, R.id.bank_list_button);
		host.until(ActivityBankName.class);
		assertEquals(1, list(R.id.bankNameListview).getCount());
		pick(R.id.bankNameListview, 0, ActivityOuterTransfer.class);
		assertEquals("中国建设银行", text(R.id.outer_rec_opeOrg));
		// The picked bank's id is stored in the activity's gatherOrgId field, so it is read from
		// the activity rather than from a view.
		assertEquals("105100000017", ((ActivityOuterTransfer) host.top()).gatherOrgId);
		close(ActivityLogin.class);
		// 账户管理 → 收款人管理 → 跨行 → 新增: the bank row
		menu("账户管理");
		// Each until returns the screen it waited for, and its view is tapped to go one screen
		// deeper.
		tap(host.until(ActivityAccountManageFirst.class).findViewById(R.id.acct_mag_menu_gather));
		tap(host.until(ActivityGatherMag.class).findViewById(R.id.acct_mag_gather_outer));
		tap(host.until(GatherOuterList.class).findViewById(R.id.gather_outer_add));
		tap(host.until(ActivityNewGatherOuter.class).findViewById(R.id.outer_new_gather_orgRow));
		host.until(ActivityBankType.class);
		// Opened from the new-payee form, the same picker returns there: type 3, bank 0 is
		// 中国邮政储蓄银行.
		pick(R.id.bankTypeListview, 3, ActivityBankName.class);
		pick(R.id.bankNameListview, 0, ActivityNewGatherOuter.class);
		assertEquals("中国邮政储蓄银行", text(R.id.outer_new_gather_org));
	}

	@Test
	public void memoPickerPresetsAndHandWrittenChecks() {
		innerForm(LISI, "李四", "1");
		tap(host, R.id.tablerow_memo);
		host.until(ActivityPSList.class);
		// The preset study label is read first, so the test can check later that picking it copies
		// that exact text.
		String study = text(R.id.text_study);
		tap(host, R.id.linear_hand);
		host.until(ActivityHandWork.class);
		assertEquals("行内转账", text(R.id.hand_account_title));
		expect(R.id.hand_work_ok, "输入内容不能为空");
		// Eleven Chinese characters, one over the ten allowed.
		type(host, R.id.edit_hand_work, "一二三四五六七八九十一");
		expect(R.id.hand_work_ok, "长度不能大于十个汉字或者20个字符");
		// 4 Chinese characters and 12 letters make 20 when each Chinese character counts as two,
		// exactly at the limit, and this text is accepted.
		type(host, R.id.edit_hand_work, "十月房租abcdefghijkl");
		tap(host, R.id.hand_work_ok);
		host.until(ActivityInnerTransfer.class);
		assertEquals("十月房租abcdefghijkl", text(R.id.inner_transferPS));
		tap(host, R.id.tablerow_memo);
		host.until(ActivityPSList.class);
		tap(host, R.id.linear_study);
		host.until(ActivityInnerTransfer.class);
		assertEquals(study, text(R.id.inner_transferPS));
	}
}
