/*
 * Runs the login handshake off the UI thread. It loads a certificate from
 * loginActivity.getCertificatePath() and generates a random 24-byte session key. It encrypts that
 * key with RSA under the certificate's public key and posts the ciphertext to hostUrl plus the
 * handshake path. On the UI thread, a reply whose serviceType is HandShake supplies sessionId as
 * the app token and then triggers submitLogin. Any other outcome, including null, dismisses the
 * progress indicator and shows an error dialog on ActivityLogo.currentActivity.
 */
package com.bridetor.gz.ui;

import android.os.AsyncTask;

import com.bridetor.gz.crypto.CertificateLoader;
import com.bridetor.gz.task.ServerClient;
import com.bridetor.gz.task.SessionKeyHolder;
import com.bridetor.gz.util.AppUtils;

import java.io.ByteArrayInputStream;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Hashtable;

import javax.crypto.Cipher;

final class HandshakeTask extends AsyncTask {
	final ActivityLogin loginActivity;

	HandshakeTask(ActivityLogin loginActivity) {
		this.loginActivity = loginActivity;
	}

	private Hashtable performHandshake() {
		Hashtable hashtable;
		try {
			byte certBytes[] = CertificateLoader
					.load(loginActivity.getCertificatePath());
			CertificateFactory factory = CertificateFactory
					.getInstance("X.509");
			Certificate certificate = factory
					.generateCertificate(new ByteArrayInputStream(certBytes));

			// Random session key, sent RSA-encrypted with the server certificate
			byte keyData[] = new byte[24];
			(new SecureRandom()).nextBytes(keyData);

			Cipher cipherInstance = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
			cipherInstance.init(Cipher.ENCRYPT_MODE, certificate);
			byte encryptedData[] = cipherInstance.doFinal(keyData);

			// The plaintext key is stored before the request goes out, so it stays set even if
			// send then fails.
			SessionKeyHolder.key = keyData;
			ServerClient client = ServerClient.getInstance();
			hashtable = client.send(
					(new StringBuilder())
							.append(loginActivity.app.sessionCache.hostUrl)
							.append(ServerClient.handshakePath).toString(),
					encryptedData);
		} catch (Exception e) {
			AppUtils.logDebug((new StringBuilder())
					.append("Update Exception = ").append(e.toString())
					.toString());
			// Every failure, from certificate parsing to the network call, becomes null, which
			// onPostExecute treats as a connection error.
			hashtable = null;
		}
		return hashtable;
	}

	@Override
	protected final Object doInBackground(Object params[]) {
		return performHandshake();
	}

	@Override
	protected final void onPostExecute(Object obj) {
		Hashtable hashtable = (Hashtable) obj;
		super.onPostExecute(hashtable);
		if (hashtable != null && "HandShake".equals(hashtable.get("serviceType"))) {
			loginActivity.app.setToken((String) hashtable.get("sessionId"));
			loginActivity.submitLogin();
		} else {
			AppUtils.dismissProgress();
			AppUtils.showErrorDialog(ActivityLogo.currentActivity,
					"\u63D0\u793A", "\u8FDE\u63A5\u9519\u8BEF\uFF0C\u8BF7\u68C0\u67E5\u7F51\u7EDC\uFF01");
		}
	}
}
