/*
 * Follows the movie-ticket flow from the main menu. No real page is loaded, so the test plays the
 * page's part by passing addresses to the WebView's client. A pay address hands over to
 * ActivityPlaneFirst, which needs a payer account, and then to ActivityPlaneConfirm, which sends
 * the trade password to the stub. On success ActivityPlaneOk loads the return address. Last, the
 * balance query under the financial menu shows the paid account's new balance.
 */
package com.bridetor.gz.ui;

import static com.bridetor.gz.ui.AppFlow.tap;
import static com.bridetor.gz.ui.AppFlow.type;
import static com.bridetor.gz.ui.DepositsTest.answer;
import static com.bridetor.gz.ui.DepositsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.bridetor.gz.Host;
import com.bridetor.gz.R;
import com.bridetor.gz.StubServer;
import com.bridetor.gz.ui.inner_outer.ActivityFinancailMenu;
import com.bridetor.gz.ui.inner_outer.ActivityFinancialCurrentEntire;
import com.bridetor.gz.ui.movie.ActivityPlane;
import com.bridetor.gz.ui.movie.ActivityPlaneConfirm;
import com.bridetor.gz.ui.movie.ActivityPlaneFirst;
import com.bridetor.gz.ui.movie.ActivityPlaneOk;

import java.security.MessageDigest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 电影票: the ticket site's page is outside; its order hand-over is driven as the page would. */
@RunWith(RobolectricTestRunner.class)
public class MovieTest {
	/**
	 * The address the pay request carries as retUrl, URL-encoded; the success screen must load it
	 * unchanged.
	 */
	static final String RET = "http://m.komovie.cn/order/KM001";

	@Rule
	public StubServer stub = new StubServer();
	final Host host = new Host();

	/**
	 * Takes the WebView as the first child of the activity's content root.
	 */
	static WebView web(Activity a) {
		return (WebView) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void ticketOrderPaidFromChosenAccount() throws Exception {
		DepositsTest.openMenu(host, "电影票");
		ActivityPlane plane = host.until(ActivityPlane.class);
		// Rebuilds the expected sign parameter: SHA-1 over the mobile number followed by a fixed
		// suffix, encoded in UTF-8, written as uppercase hex with two characters per byte.
		StringBuilder sign = new StringBuilder();
		for (byte b : MessageDigest.getInstance("SHA-1").digest((AppFlow.MOBILE + "SIGN_SALT_PLACEHOLDER").getBytes("UTF-8"))) {
			sign.append(String.format("%02X", b));
		}
		WebView page = web(plane);
		assertEquals("http://m.komovie.cn/?access=nongxin&nxy_uid=" + AppFlow.MOBILE + "&nxy_sign=" + sign,
				shadowOf(page).getLastLoadedUrl());
		// An ordinary page address stays in the same WebView and becomes its last loaded address.
		shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://m.komovie.cn/film/7");
		assertEquals("http://m.komovie.cn/film/7", shadowOf(page).getLastLoadedUrl());
		// A pay address with orderId, amount and an encoded retUrl leaves the page for the native
		// payment screens.
		shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
				"http://m.komovie.cn/pay?orderId=KM001&amount=76.00&retUrl=" + java.net.URLEncoder.encode(RET, "UTF-8"));
		host.until(ActivityPlaneFirst.class);
		assertTrue(text(host, R.id.plane_items).contains("amount：76.00"));
		tap(host, R.id.plane_button);
		// Confirming with no payer account chosen is refused first.
		assertEquals("请选择付款账户", answer(host));
		// The account row opens ActivityInnerSearch; clicking its first list entry returns the
		// chosen number to the pay screen.
		tap(host, R.id.tablerow_num);
		host.until(ActivityInnerSearch.class);
		((ListView) host.top().findViewById(R.id.accountListview)).performItemClick(null, 0, 0);
		host.until(ActivityPlaneFirst.class);
		assertEquals("6217000010000000011", text(host, R.id.inner_pay_num));
		tap(host, R.id.plane_button);
		host.until(ActivityPlaneConfirm.class);
		assertTrue(text(host, R.id.plane_items).contains("orderId：KM001"));
		tap(host, R.id.plane_button);
		// The empty password is caught on the screen, 222222 is refused by the stub, and 111111 is
		// accepted.
		assertEquals("交易密码不能为空", answer(host));
		type(host, R.id.inner_msg_pass, "222222");
		tap(host, R.id.plane_button);
		assertEquals("交易密码错误", answer(host));
		type(host, R.id.inner_msg_pass, "111111");
		tap(host, R.id.plane_button);
		ActivityPlaneOk ok = host.until(ActivityPlaneOk.class);
		assertEquals(RET, shadowOf(web(ok)).getLastLoadedUrl());
		// Back from the success screen returns to the main menu.
		ok.onBackPressed();
		host.until(ActivityLogin.class);
		DepositsTest.openMenu(host, "理财业务");
		host.until(ActivityFinancailMenu.class);
		tap(host, R.id.financail_inner_outer);
		host.until(ActivityFinancialCurrentEntire.class);
		DepositsTest.pickAccount(host, 0);
		tap(host, R.id.tablerow_bal);
		// The field ends with 元 only once the balance answer has arrived, so this waits for the
		// query.
		host.until(() -> text(host, R.id.inner_remain).endsWith("元"));
		// The stub's balance after the 76.00 payment, shown with a thousands separator, two
		// decimals and 元.
		assertEquals("52,224.00元", text(host, R.id.inner_remain));
	}
}
