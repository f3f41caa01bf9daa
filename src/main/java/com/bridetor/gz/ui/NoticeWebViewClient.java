/*
 * WebView client that makes the login activity's noticeWebView visible each time a page finishes
 * loading.
 */
package com.bridetor.gz.ui;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the notice once its page has loaded.
 */
final class NoticeWebViewClient extends WebViewClient {
	final ActivityLogin loginActivity;

	NoticeWebViewClient(ActivityLogin loginActivity) {
		this.loginActivity = loginActivity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		loginActivity.noticeWebView.setVisibility(View.VISIBLE);
	}
}
