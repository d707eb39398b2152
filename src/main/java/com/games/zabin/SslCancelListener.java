/*
 * Dialog button handler that answers the stored SslErrorHandler with cancel, so the WebView stops
 * loading the page that raised the error.
 */
package com.games.zabin;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

class SslCancelListener implements DialogInterface.OnClickListener {	

	final OperaWebViewClient owner;

	private final SslErrorHandler handler;
		
	SslCancelListener(OperaWebViewClient owner, SslErrorHandler handler) {
		this.owner = owner;
		this.handler = handler;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		handler.cancel();
	}

}
