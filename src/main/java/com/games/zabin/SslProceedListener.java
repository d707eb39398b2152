/*
 * Dialog button handler that answers the stored SslErrorHandler with proceed, so the WebView
 * continues loading despite the SSL error.
 */
package com.games.zabin;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

class SslProceedListener implements DialogInterface.OnClickListener {	

	final OperaWebViewClient owner;
	
	private final SslErrorHandler handler;
	
	SslProceedListener(OperaWebViewClient owner, SslErrorHandler handler) {
		this.owner = owner;
		this.handler= handler;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		handler.proceed();
	}

}
