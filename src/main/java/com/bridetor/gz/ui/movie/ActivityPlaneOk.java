/*
 * Shows the ticket site's return page after payment in a WebView built in code, with JavaScript on
 * and a progress dialog shown before the load starts; back closes the purchase flow with result
 * 11.
 */
package com.bridetor.gz.ui.movie;

import android.os.Bundle;
import android.webkit.WebView;

import com.bridetor.gz.ui.ActivityBase;
import com.bridetor.gz.util.AppUtils;

/**
 * 付款成功: 回到售票网站的 retUrl. 返回键关闭整个购票流程.
 */
public class ActivityPlaneOk extends ActivityBase {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewPageClient(this));
		AppUtils.showProgress(this);
		webView.loadUrl(getIntent().getStringExtra("retUrl"));
	}

	@Override
	public void onBackPressed() {
		// Skipping super.onBackPressed means back never steps through the web view's history; 11
		// is the result code ActivityPublicWelfare finishes on.
		setResult(11);
		finish();
	}
}
