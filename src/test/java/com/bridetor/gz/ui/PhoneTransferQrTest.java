/*
 * Runs the phone-number transfer with the stub set so that the login answer's cachedUserId is "1",
 * which sends the flow to the QR-code confirm screen. It reuses PhoneTransferTest's open,
 * fillAndSubmit, text and sms helpers. The test then pays with the trade password and the SMS
 * code.
 */
package com.bridetor.gz.ui;

import static com.bridetor.gz.ui.AppFlow.tap;
import static com.bridetor.gz.ui.AppFlow.type;
import static com.bridetor.gz.ui.PhoneTransferTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.bridetor.gz.Host;
import com.bridetor.gz.R;
import com.bridetor.gz.StubServer;
import com.bridetor.gz.ui.phonetrans.ActivityPhoneTransConfirmScan;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 手机号转账 on the QR-code path: the login answer's cachedUserId "1" selects it. */
@RunWith(RobolectricTestRunner.class)
public class PhoneTransferQrTest {
	/**
	 * The constructor argument sets the stub's cachedUserId entry for that mobile number.
	 */
	@Rule
	public StubServer stub = new StubServer("payees.cachedUserId.13800000001=1");

	@Test
	public void qrCodePathShowsTheCodeAndPays() throws Exception {
		Host host = new Host();
		ActivityLogin login = AppFlow.loggedIn(host);
		PhoneTransferTest.open(host, login);
		PhoneTransferTest.fillAndSubmit(host);
		host.until(ActivityPhoneTransConfirmScan.class);
		assertEquals("6217000010000000037", text(host, R.id.inner_msg_recacct));
		// A bitmap wider than 100 pixels shows that a QR image was drawn into the view.
		BitmapDrawable qr = (BitmapDrawable) ((ImageView) host.top().findViewById(R.id.iv_qr_image)).getDrawable();
		assertTrue(qr.getBitmap().getWidth() > 100);
		// the screen asked for the SMS code when it opened
		host.until(() -> !PhoneTransferTest.sms().isEmpty());
		type(host, R.id.inner_msg_pass, "111111");
		// Uses the SMS code the stub sent, which is read after the wait above.
		type(host, R.id.inner_msg_yanzheng, PhoneTransferTest.sms());
		tap(host, R.id.inner_confirm_ok);
		// The positive button on the success dialog returns to the login menu.
		host.until(() -> "转账成功".equals(AppFlow.dialogMessage()));
		AppFlow.press(DialogInterface.BUTTON_POSITIVE);
		host.until(() -> host.top() == login);
	}
}
