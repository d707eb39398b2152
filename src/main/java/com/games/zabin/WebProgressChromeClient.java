/*
 * WebChromeClient that shows a WebView's load progress in the host activity's title and progress
 * and in PaymentWebActivity's progressBar. When loading completes it restores the app name, hides
 * the bar and shows exitButton.
 */
package com.games.zabin;

import android.app.Activity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebProgressChromeClient extends WebChromeClient {
	private final Activity hostActivity;
	final PaymentWebActivity activity;

	WebProgressChromeClient(PaymentWebActivity paymentWebActivity, Activity a) {
		this.activity = paymentWebActivity;
		this.hostActivity = a;
	}

	public void onProgressChanged(WebView view, int progress) {
		this.hostActivity
				.setTitle("در حال بارگذاری...  لطفا کمی صبر کنید");

		// WebView reports progress as 0 to 100, while Activity.setProgress takes 0 to 10000, so 50
		// becomes 5000.
		this.hostActivity.setProgress(progress * 100);
		this.activity.progressBar.setVisibility(View.VISIBLE);
		this.activity.progressBar.setProgress(progress);
		if (progress == 100) {
			this.hostActivity.setTitle(R.string.app_name);

			this.activity.progressBar.setVisibility(View.GONE);
			this.activity.exitButton.setVisibility(View.VISIBLE);
			return;
		}
	}
}
