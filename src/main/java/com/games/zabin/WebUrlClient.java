/*
 * WebViewClient that loads every followed link inside the same WebView. Returning true stops the
 * system from handling the URL itself.
 */
package com.games.zabin;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebUrlClient extends WebViewClient {
	final PaymentWebActivity activity;

	WebUrlClient(PaymentWebActivity paymentWebActivity) {
		this.activity = paymentWebActivity;
	}

	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
