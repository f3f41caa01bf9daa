package com.bridetor.gz.ui;

import com.bridetor.gz.core.listener.RequestListener;
import com.bridetor.gz.model.response.ConfirmResponse;

/**
 * The handshake reply is handled by HandshakeTask; this listener is never called.
 */
final class HandshakeListener implements RequestListener {
	final ActivityLogin loginActivity;

	HandshakeListener(ActivityLogin loginActivity) {
		this.loginActivity = loginActivity;
	}

	@Override
	public final void onResponse(ConfirmResponse response) {
	}
}
