/*
 * Mirrors WebView load progress into the activity title, the window progress and Opera's
 * progressBar. At 100 it restores the app-name title, hides the bar and shows exitButton.
 */
package com.games.zabin;

import android.app.Activity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

class OperaChromeClient extends WebChromeClient {
	
	private final Activity activity;
	final Opera opera;
	
	OperaChromeClient(Opera opera, Activity activity) {
		this.opera = opera;
		this.activity = activity;
	}
	
	@Override
	public void onProgressChanged(WebView view, int progress) {
		activity.setTitle("در حال بارگذاری...  لطفا کمی صبر کنید");
		// Activity.setProgress takes 0 to 10000, while WebView reports 0 to 100, so 42 becomes
		// 4200.
		activity.setProgress(progress * 100);
		opera.progressBar.setVisibility(ProgressBar.VISIBLE);
		opera.progressBar.setProgress(progress);
		if (progress == 100) {
			activity.setTitle(R.string.app_name);
			opera.progressBar.setVisibility(ProgressBar.GONE);
			opera.exitButton.setVisibility(View.VISIBLE);
		}
	}
	
}
