package com.bridetor.gz.ui;

import static com.bridetor.gz.ui.AppFlow.dialogMessage;
import static com.bridetor.gz.ui.AppFlow.tap;
import static com.bridetor.gz.ui.AppFlow.type;

import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.gz.Host;
import com.bridetor.gz.R;
import com.bridetor.gz.StubServer;
import com.bridetor.gz.util.AppUtils;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Rule;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** Test helper: the transfer screens driven as a user does, against the stub. */
public abstract class TransferFlow {
	static final String PAY = "6217000010000000011", OWN = "6217000010000000029", LISI = "6217000010000000037";

	@Rule
	public final StubServer stub = new StubServer();
	final Host host = new Host();

	/** From the main menu (logged in first if need be): taps a grid item. */
	void menu(String label) {
		ActivityLogin login = host.stack.isEmpty() ? AppFlow.loggedIn(host) : (ActivityLogin) host.top();
		int i = Arrays.asList(ActivityLogin.menuTitles).indexOf(label);
		((GridView) login.pageViews.get(0)).performItemClick(null, i, i);
		host.run(100);
	}

	/** The SMS code the customer's phone got last. */
	String sms() throws Exception {
		URL url = new URL("http://127.0.0.1:" + System.getProperty("http.proxyPort") + "/sms/" + AppFlow.MOBILE);
		try (InputStream in = url.openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("(?s).*<message>(.*)</message>.*", "$1");
		}
	}

	String text(int id) {
		return ((TextView) host.top().findViewById(id)).getText().toString();
	}

	ListView list(int id) {
		return (ListView) host.top().findViewById(id);
	}

	/** Taps a row of a list on top and waits for the screen below. */
	void pick(int listId, int row, Class<? extends android.app.Activity> back) {
		ReflectionHelpers.setStaticField(AppUtils.class, "lastClickTime", 0L);
		list(listId).performItemClick(null, row, row);
		host.until(back);
	}

	void pickAccount(int rowId, int index, Class<? extends android.app.Activity> form) {
		tap(host, rowId);
		host.until(ActivityInnerSearch.class);
		pick(R.id.accountListview, index, form);
	}

	/** Taps a button and expects the dialog message. */
	void expect(int button, String message) {
		tap(host, button);
		host.until(() -> message.equals(dialogMessage()));
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
	}

	/** 行内转账 → 账号转账, pay account picked, payee and amount typed. */
	void innerForm(String payee, String name, String amount) {
		menu("行内转账");
		tap(host, R.id.zhanghaozhuanzhang);
		host.until(ActivityInnerTransfer.class);
		pickAccount(R.id.tablerow_num, 0, ActivityInnerTransfer.class);
		type(host, R.id.inner_gather_num, payee);
		type(host, R.id.inner_gather_name, name);
		type(host, R.id.inner_transfer_money, amount);
	}

	/** The inner transfer's confirm screen, token path, password and code typed, OK tapped. */
	void innerConfirm(String amount, String password, String token) {
		innerForm(LISI, "李四", amount);
		tap(host, R.id.inner_confirm_next_button);
		host.until(ActivityInnerConfirm.class);
		type(host, R.id.inner_msg_pass, password);
		type(host, R.id.inner_msg_auto, token);
		tap(host, R.id.inner_confirm_ok);
	}

	/** 跨行转账 / 跨行快汇 with the first saved payee, up to its confirm screen. */
	void outerConfirm(String label, String amount) {
		menu(label);
		host.until(ActivityOuterTransfer.class);
		pickAccount(R.id.outer_tablerow_num, 0, ActivityOuterTransfer.class);
		tap(host, R.id.outer_spinner_gather);
		host.until(ActivityOuterGather.class);
		pick(R.id.accountOuterGatherlist, 0, ActivityOuterTransfer.class);
		type(host, R.id.outer_transfer_money, amount);
		tap(host, R.id.outer_confirm_next_button);
		host.until(ActivityOuterConfirm.class);
	}

	/** Leaves the screen on top (back) for the one below. */
	void close(Class<? extends android.app.Activity> below) {
		host.top().finish();
		host.until(below);
	}

	void balance(int row, int view, String shown) {
		tap(host, row);
		host.until(() -> text(view).equals(shown));
	}
}
