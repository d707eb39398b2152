package com.games.zabin;

import android.content.DialogInterface;
import android.os.Environment;
import android.widget.EditText;

/**
 * Dialog handler that toggles the current passage's favourite state, writing both to the book's
 * own database and to the shared BookShop database.
 */
class FavoriteSaveListener implements DialogInterface.OnClickListener {
   final BookContainer owner; private final EditText editText;

   FavoriteSaveListener( BookContainer container, EditText input ) {
      super();
      this.owner = container;
      this.editText = input;
   }

   public void onClick( DialogInterface dialog, int which ) {
      this.owner.activity.searchInput = this.editText.getText();
      // The book database is opened first so its favourite flag changes before the shared record
      // does.
      this.owner.activity.favDb = new BookDatabaseHelper( this.owner.activity.context, G.dataDir + "/" + this.owner.activity.dbName + "/", "database" );
      this.owner.activity.favDb.openDatabase();
      this.owner.activity.favDb.toggleFavoriteFlag( "content", this.owner.activity.searchQuery, this.owner.activity.bookName );
      // favDb is replaced here without closing the book database opened above; only this second
      // helper is closed below.
      this.owner.activity.favDb = new BookDatabaseHelper( this.owner.activity.context, Environment.getExternalStorageDirectory().toString() + "/gab/BookShop/", "databases" );
      this.owner.activity.favDb.openDatabase();
      int result;
      // An empty note is stored as "-" so the record never carries an empty note text.
      if( this.owner.activity.searchInput.toString().equals( "" ) ) {
         result = this.owner.activity.favDb.toggleFavorite( "Fav", this.owner.activity.searchQuery, this.owner.activity.bookName, this.owner.activity.dbName, Integer.toString( this.owner.activity.pageIndex ), Integer.toString( this.owner.activity.subPage ), "-", this.owner.activity.podcastId, this.owner.activity.scrollView.getScrollY() );
      } else {
         result = this.owner.activity.favDb.toggleFavorite( "Fav", this.owner.activity.searchQuery, this.owner.activity.bookName, this.owner.activity.dbName, Integer.toString( this.owner.activity.pageIndex ), Integer.toString( this.owner.activity.subPage ), this.owner.activity.searchInput.toString(), this.owner.activity.podcastId, this.owner.activity.scrollView.getScrollY() );
      }

      this.owner.activity.favDb.close();
      // A result of 1 is treated as "now a favourite"; any other value is shown as removed.
      if( result == 1 ) {
         ToastHelper.showSuccessToast( this.owner.activity.getApplicationContext(), " مطلب در علاقمندیها ثبت شد " );
         // 0 is View.VISIBLE; the icon stays shown in both states and only its drawable changes.
         this.owner.activity.favIcon.setVisibility( 0 );
         this.owner.activity.favIcon.setBackgroundResource( R.drawable.favon );
         this.owner.activity.favIcon.getLayoutParams().height = 40;
         this.owner.activity.favIcon.getLayoutParams().width = 5;
      } else {
         ToastHelper.showSuccessToast( this.owner.activity.getApplicationContext(), " مطلب از علاقمندیها حذف شد " );
         this.owner.activity.favIcon.setVisibility( 0 );
         this.owner.activity.favIcon.setBackgroundResource( R.drawable.favoff );
         this.owner.activity.favIcon.getLayoutParams().height = 40;
         this.owner.activity.favIcon.getLayoutParams().width = 5;
      }

   }
}
