/*
 * Keeps page loads for a PaymentWebActivity inside one WebView and shows load state in that
 * activity. A finished page hides the activity's progressBar, and a load error calls its
 * showConnectionError. Certificate errors are left to the base WebViewClient handling.
 */
package com.games.zabin;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ReaderWebViewClient extends WebViewClient {

    final PaymentWebActivity activity;

    ReaderWebViewClient(PaymentWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Passing true also drops the disk cache, so a page visited again is fetched fresh.
        view.clearCache(true);
        activity.progressBar.setVisibility(View.GONE);


        if (url.equals("http://shop.example/pay/good.html"))
        {
        }
        else if (url.equals("http://www.shop.example/pay/good.html"))
        {
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true keeps every followed link in this WebView rather
        // than handing it to another app.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        activity.showConnectionError();
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                   SslError error) {

        super.onReceivedSslError(view, handler, error);
    }
}
