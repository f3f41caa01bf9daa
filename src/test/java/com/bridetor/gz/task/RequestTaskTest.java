/*
 * Runs the app's request path against a JDK HttpServer on a loopback port that is set as the JVM
 * HTTP proxy, so requests to the configured app host land there. Each test sets the reply string
 * first; the handler records every request body in arrival order and answers with that reply.
 * ServerClient.post returns the raw Hashtable and Vector tree, while TaskRunner and RequestTask
 * turn the same reply into typed responses and pass them to callbacks on the main looper, which
 * await pumps. Setup also installs a current activity and its parsed session config for
 * RequestTask to read.
 */
package com.bridetor.gz.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bridetor.gz.config.ConfigParser;
import com.bridetor.gz.model.listener.AccountCallback;
import com.bridetor.gz.model.listener.ResponseCallback;
import com.bridetor.gz.model.request.RequestData;
import com.bridetor.gz.model.response.AccountQueryResponse;
import com.bridetor.gz.model.response.ConfirmResponse;
import com.bridetor.gz.ui.ActivityLogo;
import com.bridetor.gz.util.AppUtils;
import com.bridetor.gz.util.MyApplication;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The wire format and RequestTask's rules, against a tiny local server that gives the set reply. */
@RunWith(RobolectricTestRunner.class)
public class RequestTaskTest {
	private HttpServer server;
	/**
	 * Volatile because the server's handler thread reads it while the test thread writes it
	 * between requests.
	 */
	private volatile String reply;
	/**
	 * Copy-on-write so the handler thread can append while the test thread reads by index.
	 */
	private final List<String> requests = new CopyOnWriteArrayList<>();

	@Before
	public void start() throws Exception {
		// Port 0 lets the system pick a free port, and the backlog of 0 asks for the default.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", ex -> {
			requests.add(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			byte[] out = reply.getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(200, out.length);
			try (OutputStream os = ex.getResponseBody()) {
				os.write(out);
			}
		});
		server.start();
		// the app's host (app-server.example) is reached through this server as its proxy
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		// RequestTask reads the host URL from the app of the current activity
		ActivityLogo.currentActivity = Robolectric.setupActivity(Activity.class);
		MyApplication app = (MyApplication) ActivityLogo.currentActivity.getApplication();
		app.sessionCache = ConfigParser.parse(AppUtils.readAssetText(app, "config.xml"));
	}

	@After
	public void stop() {
		server.stop(0);
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/** Lets replies come back to the UI thread for up to ms; gives the value then held. */
	static <T> T await(AtomicReference<T> ref, long ms) throws InterruptedException {
		// Polls in 10 ms steps and idles the main looper each time so posted callbacks can run. It
		// stops as soon as the reference is set and returns null if nothing arrives within ms; for
		// example, 5000 ms allows up to 500 rounds.
		for (long t = 0; t < ms && ref.get() == null; t += 10) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		return ref.get();
	}

	static RequestData request(String serviceType) {
		// The account value holds < and >, so the test can check that they are escaped in the
		// request body.
		return new RequestData(new String[][] { { "serviceType", serviceType }, { "acct", "6217<1>" } });
	}

	@Test
	public void wireFormatParsesListsAndErrorAnswers() throws Exception {
		reply = "<response><code>000000</code><message>ok</message><page><no>1</no></page>"
				+ "<records><a>1</a></records><records><a>2</a></records></response>";
		// In the tree that comes back, the two records elements become a Vector of two Hashtables,
		// and the nested page element becomes a Hashtable of its own.
		Hashtable answer = ServerClient.getInstance().post("http://app-server.example/nms-mb", "<request/>".getBytes());
		assertEquals("000000", answer.get("code"));
		assertEquals("1", ((Hashtable) answer.get("page")).get("no"));
		Vector records = (Vector) answer.get("records");
		assertEquals(2, records.size());
		assertEquals("2", ((Hashtable) records.get(1)).get("a"));

		// typed: a single element is a list of one; an error answer gives code, message and no list
		AtomicReference<AccountQueryResponse> got = new AtomicReference<>();
		reply = "<response><code>000000</code><message>ok</message>"
				+ "<accounts><accountNumber>6217</accountNumber></accounts></response>";
		TaskRunner.getInstance().execute(request("MBS1"), (AccountCallback) got::set);
		AccountQueryResponse list = await(got, 5000);
		assertEquals("6217", list.accounts[0].accountNumber);
		assertEquals(1, list.accounts.length);
		// Index 1 is this typed request, because the raw post above was recorded first; the
		// account 6217<1> goes out as 6217&lt;1&gt;.
		assertTrue(requests.get(1).contains("<request><serviceType>MBS1</serviceType><acct>6217&lt;1&gt;</acct>"));
		// Cleared so that await waits for the next answer instead of returning the previous one.
		got.set(null);
		reply = "<response><code>100001</code><message>用户名或密码错误</message></response>";
		TaskRunner.getInstance().execute(request("MBS2"), (AccountCallback) got::set);
		AccountQueryResponse error = await(got, 5000);
		assertEquals("100001", error.code);
		assertEquals("用户名或密码错误", error.message);
		assertNull(error.accounts);
	}

	@Test
	public void requestTaskTakesTheFilledSlot() throws Exception {
		reply = "<response><code>000000</code><message>ok</message>"
				+ "<accounts><accountNumber>1</accountNumber></accounts><accounts><accountNumber>2</accountNumber></accounts></response>";
		AtomicReference<AccountQueryResponse> accounts = new AtomicReference<>();
		AtomicReference<ConfirmResponse> confirm = new AtomicReference<>();
		ResponseCodes.accountCallback = accounts::set;
		// The constructor takes the callback already in the accountCallback slot and empties the
		// slot, as the next assertion shows.
		RequestTask task = new RequestTask(TaskRunner.getInstance());
		assertNull(ResponseCodes.accountCallback);
		// a slot filled later belongs to the next request, not to this one
		ResponseCodes.stateCallback = confirm::set;
		try {
			task.execute(request("MBS3"));
			assertEquals("2", await(accounts, 5000).accounts[1].accountNumber);
			// The confirm callback was set after construction, so this reply does not reach it.
			assertNull(confirm.get());
		} finally {
			// Emptied so the slot cannot hand this callback to a request in a later test.
			ResponseCodes.stateCallback = null;
		}
	}

	@Test
	public void cancelledRequestCallsNothing() throws Exception {
		reply = "<response><code>000000</code><message>ok</message></response>";
		AtomicReference<ConfirmResponse> got = new AtomicReference<>();
		// The progress dialog is what gets cancelled below. Cancelling it before the reply arrives
		// must keep the callback from running, so await gives null after 1.5 s.
		AppUtils.showProgress(ActivityLogo.currentActivity);
		TaskRunner.getInstance().execute(request("MBS4"), (ResponseCallback) got::set);
		ShadowDialog.getLatestDialog().cancel();
		assertNull(await(got, 1500));
		// the next request is answered again
		AppUtils.showProgress(ActivityLogo.currentActivity);
		TaskRunner.getInstance().execute(request("MBS5"), (ResponseCallback) got::set);
		assertEquals("ok", await(got, 5000).message);
	}
}
