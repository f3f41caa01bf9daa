/*
 * Loads the URL from the "wang" extra in a WebView with JavaScript turned on, then watches each
 * navigation. Ordinary links load in place. A link carrying a retUrl query parameter has all its
 * query parameters copied into a name-to-value map, which goes to ActivityPlaneFirst. Result code
 * 11 from that chain closes this screen too.
 */
package com.bridetor.gz.ui.movie;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bridetor.gz.ui.ActivityBase;
import com.bridetor.gz.util.AppUtils;

import java.util.HashMap;

/**
 * 电影票: 售票网页 (extra "wang"). 网页转到带 retUrl 参数的付款链接时, 其参数交 ActivityPlaneFirst 付款.
 */
public class ActivityPlane extends ActivityBase {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Uri uri = Uri.parse(url);
				// Opaque URIs, such as mailto: links, cannot be queried, so they also load in
				// place. For example, ...?retUrl=x&n=5 goes to the order screen with both
				// parameters.
				if (!uri.isHierarchical() || uri.getQueryParameter("retUrl") == null) {
					view.loadUrl(url);
					return true;
				}
				ParamHolder paramHolder = new ParamHolder();
				paramHolder.params = new HashMap();
				for (String name : uri.getQueryParameterNames()) {
					paramHolder.params.put(name, uri.getQueryParameter(name));
				}
				Intent intent = new Intent(ActivityPlane.this, ActivityPlaneFirst.class);
				intent.putExtra("paramHolder", paramHolder);
				// Returning true means the WebView itself does not follow the payment link.
				startActivityForResult(intent, 10);
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				AppUtils.dismissProgress();
			}
		});
		AppUtils.showProgress(this);
		// The progress shown just before is dismissed in onPageFinished.
		webView.loadUrl(getIntent().getExtras().getString("wang"));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			finish();
		}
	}
}
