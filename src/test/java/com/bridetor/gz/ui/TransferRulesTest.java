/*
 * Drives the transfer screens under Robolectric through the shared TransferFlow and AppFlow steps.
 * It checks that each form and confirm check gives its message in turn, and that each answer from
 * the bank lands on its own screen. The form checks type rows of values into one screen, one row
 * after another; each row gets past the check the row before it tripped and trips the next one.
 * Every result path ends by tapping the result screen's button and waiting for ActivityLogin,
 * which is where the next menu call starts.
 */
package com.bridetor.gz.ui;

import static com.bridetor.gz.ui.AppFlow.tap;
import static com.bridetor.gz.ui.AppFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.bridetor.gz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rules transfers rest on: the form and confirm checks, the fee, the result screen per answer. */
@RunWith(RobolectricTestRunner.class)
public class TransferRulesTest extends TransferFlow {
	@Test
	public void formChecksShowTheirMessagesInOrder() {
		menu("行内转账");
		tap(host, R.id.zhanghaozhuanzhang);
		host.until(ActivityInnerTransfer.class);
		// Tapping the balance row and then the next button before any account is chosen each give
		// their own message; only after that does pickAccount choose the first account.
		expect(R.id.tablerow_bal, "请选择账号");
		expect(R.id.inner_confirm_next_button, "请选择付款账户");
		pickAccount(R.id.tablerow_num, 0, ActivityInnerTransfer.class);
		// Each row holds the payee number, payee name and amount, then the message the next button
		// must give. The long name is 61 copies of 李, one over the 60 allowed. 123456789 has 9
		// digits, under the 10 needed. 10.123 has three decimals.
		String[][] steps = { { "", "", "", "收款人账号不能为空" }, { "123456789", "", "", "收款人户名不能为空" },
				{ "123456789", "李四", "", "请输入您需要转账的金额" }, { "123456789", "李四", "1", "账号长度为10-32位" },
				{ LISI, new String(new char[61]).replace("\0", "李"), "1", "收款人户名长度不能大于60个汉字或者120个字符" },
				{ LISI, "李四", ".5", "输入金额有误" }, { LISI, "李四", "1.2.3", "输入金额有误" },
				{ LISI, "李四", "0.00", "转账金额不能为0元" }, { LISI, "李四", "2000001", "转账金额必须小于2000000元" },
				{ LISI, "李四", "10.123", "最小单位必须为分" },
				// the form is right; the bank checks the payee's name
				{ LISI, "王五", "10", "收款人户名与账号不符" } };
		for (String[] s : steps) {
			type(host, R.id.inner_gather_num, s[0]);
			type(host, R.id.inner_gather_name, s[1]);
			type(host, R.id.inner_transfer_money, s[2]);
			expect(R.id.inner_confirm_next_button, s[3]);
		}
		// Backs out of the form and the transfer menu to ActivityLogin, so that menu can open the
		// cross-bank form.
		close(ActivityInlineTransfer.class);
		close(ActivityLogin.class);
		menu("跨行转账");
		pickAccount(R.id.outer_tablerow_num, 0, ActivityOuterTransfer.class);
		type(host, R.id.outer_gather_num, "6225880011223344");
		type(host, R.id.outer_gather_name, "王小明");
		type(host, R.id.outer_transfer_money, "10");
		// Number, name and amount are all filled in but no bank has been picked, so that is the
		// only check left to fail.
		expect(R.id.outer_confirm_next_button, "请选择收款人开户行");
	}

	@Test
	public void confirmChecksThenResultScreenForEachAnswer() {
		innerForm(LISI, "李四", "100");
		tap(host, R.id.inner_confirm_next_button);
		host.until(ActivityInnerConfirm.class);
		// With the verify type left as it is, no SMS-code toast appears and the SMS row stays
		// hidden, so the token field is checked after the password.
		assertNull(ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, host.top().findViewById(R.id.RelativeLayoutsms).getVisibility());
		expect(R.id.inner_confirm_ok, "交易密码不能为空");
		type(host, R.id.inner_msg_pass, "11111");
		expect(R.id.inner_confirm_ok, "交易密码长度为6位");
		type(host, R.id.inner_msg_pass, "111111");
		expect(R.id.inner_confirm_ok, "动态令牌不能为空");
		type(host, R.id.inner_msg_auto, "12345");
		expect(R.id.inner_confirm_ok, "动态令牌长度为4位或者6位");
		close(ActivityInnerTransfer.class);
		close(ActivityInlineTransfer.class);
		close(ActivityLogin.class);
		// wrong password, overdrawn, a token used twice: the fail screen with the bank's message
		String[][] tries = { { "100", "222222", "135790", "交易密码错误" }, { "60000", "111111", "135790", "账户余额不足" },
				{ "100", "111111", "135790", "动态令牌错误" } };
		// All three rows send token 135790 and only the third expects a token error, so these rows
		// depend on running in this order.
		for (String[] t : tries) {
			innerConfirm(t[0], t[1], t[2]);
			host.until(ActivityInnerTransferFail.class);
			assertEquals("行内转账", text(R.id.trans_fail_title));
			assertEquals(t[3], text(R.id.trans_fail_msg));
			tap(host, R.id.trans_fail_button);
			host.until(ActivityLogin.class);
		}
		// an amount that times out at the bank: the time-out screen
		innerConfirm("888.88", "111111", "246801");
		host.until(ActivityTransTimeOut.class);
		assertEquals("行内转账", text(R.id.trans_timeout_title));
		tap(host, R.id.trans_timeout_button);
		host.until(ActivityLogin.class);
	}

	@Test
	public void outerFeeAndResultScreensFollowTheBank() throws Exception {
		outerConfirm("跨行转账", "20000");
		// 888.88 below gives 4.44, half a percent to two places. At that rate 20000 would give
		// 100.00, yet 50.00 shows.
		assertEquals("50.00元", text(R.id.outer_msg_fee));
		// Goes back to the form, whose other fields stay filled, so that only the amount needs
		// retyping.
		close(ActivityOuterTransfer.class);
		type(host, R.id.outer_transfer_money, "888.88");
		tap(host, R.id.outer_confirm_next_button);
		host.until(ActivityOuterConfirm.class);
		assertEquals("4.44元", text(R.id.outer_msg_fee));
		type(host, R.id.outer_msg_pass, "111111");
		type(host, R.id.outer_msg_yanzheng, sms());
		tap(host, R.id.outer_confirm_ok);
		host.until(ActivityTransTimeOut.class);
		assertEquals("跨行转账", text(R.id.trans_timeout_title));
		tap(host, R.id.trans_timeout_button);
		host.until(ActivityLogin.class);
		outerConfirm("跨行快汇", "100");
		type(host, R.id.outer_msg_pass, "111111");
		// A wrong SMS code brings up the fail screen used by inner transfers, titled with the 跨行快汇
		// menu name.
		type(host, R.id.outer_msg_yanzheng, "0000");
		tap(host, R.id.outer_confirm_ok);
		host.until(ActivityInnerTransferFail.class);
		assertEquals("跨行快汇", text(R.id.trans_fail_title));
		assertEquals("短信验证码错误", text(R.id.trans_fail_msg));
	}
}
