package com.bridetor.gz.crypto;

import android.util.Base64;

import com.bridetor.gz.ui.ActivityLogo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the server certificate that ships in the app's assets, and Base64 text of byte data.
 */
public final class CertificateLoader {

	private CertificateLoader() {
	}

	/** The bytes of the asset file named path (e.g. the DER certificate "server.cer"). */
	public static byte[] load(String path) throws IOException {
		InputStream in = ActivityLogo.currentActivity.getAssets().open(path);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}

	public static String encode(byte[] data) {
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}
}
