/*
 * Shows an error page in a WebView, built from the shared AppStatus error URL with the current
 * error message appended as an error parameter. A progress indicator is shown while the page
 * loads, and the close button's clicks go to ErrorCloseClickListener.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.bridetor.gz.R;
import com.bridetor.gz.model.AppStatus;
import com.bridetor.gz.util.AppUtils;

public class ActivityError extends ActivityBase {

	private WebView webView;
	
	public Context context=this;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.error);
		webView = (WebView) findViewById(R.id.webView1);
		// Uri.encode escapes the message so spaces or an ampersand in it cannot split the query;
		// the '&' join means errorUrl must already carry a query part.
		webView.loadUrl(AppStatus.errorUrl+"&error="+Uri.encode(AppStatus.errorMessage));
		webView.getSettings().setJavaScriptEnabled(true);
		WebViewClient wvc = new ErrorWebViewClient(this);
		webView.setWebViewClient(wvc);
		AppUtils.showProgress(this);
		//关闭按钮
		Button loginokBtn = (Button) findViewById(R.id.loginokBtn);
		ErrorCloseClickListener backClick = new ErrorCloseClickListener(this);
		loginokBtn.setOnClickListener(backClick);
	}

}
