package com.bridetor.gz.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.bridetor.gz.Host;
import com.bridetor.gz.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowInstrumentation;

/** The loan (贷款查询) and share (股金查询) handlers of the menu listener, which the visible menu does not list. */
@RunWith(RobolectricTestRunner.class)
public class QueriesTest {
	@Rule
	public StubServer stub = new StubServer();

	@Test
	public void loanQueryShowsTheLoan() {
		Host host = new Host();
		ActivityLogin login = AppFlow.loggedIn(host);
		CoreFlow.tapItem(login, "贷款查询");
		assertEquals("个人住房贷款：贷款余额156320.55元，到期日2035-06-30", CoreFlow.answer(host));
	}

	/** Asks for the shares with that trade password, typed on the secure keyboard; gives the answer. */
	static String shares(Host host, ActivityLogin login, String password) {
		CoreFlow.tapItem(login, "股金查询");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("请输入支付密码", shadowOf(dialog).getTitle().toString());
		CoreFlow.typeSecure(login, login.keyboardField, password);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		String answer = CoreFlow.answer(host);
		CoreFlow.press(DialogInterface.BUTTON_NEGATIVE);
		return answer;
	}

	@Test
	public void shareQueryChecksTradePassword() {
		// a phone's screen is in touch mode: a dialog's field takes the focus only when touched
		ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
		Host host = new Host();
		ActivityLogin login = AppFlow.loggedIn(host);
		assertEquals("支付密码错误", shares(host, login, "222222"));
		assertEquals("您的股金为5000.00元", shares(host, login, "111111"));
	}
}
