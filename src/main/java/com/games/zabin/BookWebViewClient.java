/*
 * Keeps the progress indicators of the owning matn screen in step with page loads in its WebView,
 * and restores the saved scroll position once after a restored load. onPageStarted shows both
 * indicators at 0. onPageFinished hides them, sets progress to 100 and, while fromSavedState is
 * set, posts a ScrollToRatioTask.
 */
package com.games.zabin;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.view.View;

class BookWebViewClient extends WebViewClient {
   final matn activity;

   BookWebViewClient( matn owner ) {
      super();
      this.activity = owner;
   }

   public void onPageFinished( WebView view, String url ) {
      if( this.activity.fromSavedState ) {
         // The flag is cleared before posting so later loads, such as followed links, don't jump
         // back to the saved position.
         this.activity.fromSavedState = false;
         // Posted with a 300 ms delay instead of scrolling here, so the target is computed from
         // the content height a little later.
         view.postDelayed( new ScrollToRatioTask( this ), 300L );
      }

      this.activity.spinner.setVisibility(View.GONE);
      this.activity.progresss.setVisibility(View.GONE);
      this.activity.spinner.setProgress( 100 );
      super.onPageFinished( view, url );
   }

   public void onPageStarted( WebView view, String url, Bitmap favicon ) {
      this.activity.spinner.setVisibility(View.VISIBLE);
      this.activity.progresss.setVisibility(View.VISIBLE);
      this.activity.spinner.setProgress( 0 );
      super.onPageStarted( view, url, favicon );
   }

   /**
    * Every link opens in this same WebView; returning true stops the system from handing the URL
    * to another app.
    */
   public boolean shouldOverrideUrlLoading( WebView view, String url ) {
      view.loadUrl( url );
      return true;
   }
}
