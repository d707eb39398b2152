/*
 * Back-page button for the matn reader. At subPage 1 it only shows a toast; otherwise it
 * decrements subPage, reloads that sub-page with loadTafsir and scrolls to the top.
 */
package com.games.zabin;

import android.view.View;

class PrevPageListener implements android.view.View.OnClickListener {
   final matn activity;

   PrevPageListener( matn owner ) {
      super();
      this.activity = owner;
   }

   public void onClick( View view ) {
      if( this.activity.subPage == 1 ) {
         ToastHelper.showSuccessToast( this.activity.getApplicationContext(), " اولین صفحه " );
      } else {
         matn target = this.activity;
         --target.subPage;
         this.activity.loadTafsir( this.activity.searchQuery, this.activity.bookName, this.activity.subPage, 0 );
         // getTop() is the scroll view's offset within its parent, used here as the top scroll
         // position.
         this.activity.scrollView.scrollTo( 0, this.activity.scrollView.getTop() );
      }

   }
}
