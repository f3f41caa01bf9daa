/*
 * Dismisses the shared progress indicator once the error screen's WebView finishes loading a page;
 * no other page events are overridden.
 */
package com.bridetor.gz.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bridetor.gz.util.AppUtils;

final class ErrorWebViewClient extends WebViewClient {
	final ActivityError activity;

	ErrorWebViewClient(ActivityError activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		AppUtils.dismissProgress();
	}
}
