/*
 * WebView client for ActivityPlaneOk that loads every requested URL in the same WebView and closes
 * the shared progress dialog once a page finishes.
 */
package com.bridetor.gz.ui.movie;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bridetor.gz.util.AppUtils;

final class WebViewPageClient extends WebViewClient {

	final ActivityPlaneOk owner;

	WebViewPageClient(ActivityPlaneOk activityPlaneOk) {
		this.owner = activityPlaneOk;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true marks the URL as handled once it has been loaded here.
		view.loadUrl(url);
		return true;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		AppUtils.dismissProgress();
	}
}
