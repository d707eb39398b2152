/*
 * Dialog button listener that answers a pending certificate error by calling proceed on the given
 * SslErrorHandler, so the page goes on loading.
 */
package com.games.zabin;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

class SslProceedListener2 implements DialogInterface.OnClickListener {

    final ReaderWebViewClient client;
    private final SslErrorHandler handler;

    SslProceedListener2(ReaderWebViewClient client, SslErrorHandler handler) {
        this.client = client;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.proceed();
    }
}
