/*
 * Restores the WebView's vertical position from activity.savedScroll, a fraction of the scrollable
 * height.
 */
package com.games.zabin;

class ScrollToRatioTask implements Runnable {
   final BookWebViewClient client;

   ScrollToRatioTask( BookWebViewClient client ) {
      super();
      this.client = client;
   }

   public void run() {
      // Maps the fraction onto the span from the view's top to its content height: top 100, height
      // 2000 and fraction 0.5 give 1900 × 0.5 + 100 = 1050.
      int targetY = Math.round( ( client.activity.mWebView.getContentHeight() - client.activity.mWebView.getTop() ) * client.activity.savedScroll + client.activity.mWebView.getTop() );
      client.activity.mWebView.scrollTo( 0, targetY );
   }
}
