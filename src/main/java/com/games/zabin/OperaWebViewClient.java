/*
 * Keeps navigation inside Opera's WebView and sends load failures to opera.showErrorPage().
 * Ordinary errors get the default handling first, and SSL errors get the load cancelled first.
 * When a page finishes, the WebView cache is cleared and the progress bar is hidden.
 */
package com.games.zabin;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

class OperaWebViewClient extends WebViewClient {	

	final Opera opera;
		
	OperaWebViewClient(Opera opera) {
		this.opera = opera;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		view.clearCache(true);
		opera.progressBar.setVisibility(ProgressBar.GONE);
	      if(!url.equals("http://bookstore.example/pay/good.html"))
	      {
	    	  url.equals("http://www.bookstore.example/pay/good.html");
	      } 
	      
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description,
			String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		opera.showErrorPage();
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		handler.cancel();
		opera.showErrorPage();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		// Returning true tells the WebView the URL is handled here, because loadUrl above already
		// loads it in the same view.
		return true;
	}	
}
