/*
 * Runs when the user confirms the favourite dialog of a BookContainer, with an optional note typed
 * into its EditText. It stores the note on the matn screen, then flips the flag in the book's own
 * database in the dbName folder. Next it flips the matching entry in the database directly under
 * G.dataDir. The result of that second toggle picks the toast and the icon drawable.
 */
package com.games.zabin;

import android.content.DialogInterface;
import android.widget.EditText;
import android.view.View;

/**
 * Dialog handler that toggles the current passage's favourite state, writing both to the book's
 * own database and to the shared favourites database.
 */
class FavoriteSaveListener implements DialogInterface.OnClickListener {
   final BookContainer owner; private final EditText editText;

   FavoriteSaveListener( BookContainer container, EditText input ) {
      super();
      this.owner = container;
      this.editText = input;
   }

   public void onClick( DialogInterface dialog, int which ) {
      // Stored on matn before the database calls, which read the note back through searchInput.
      this.owner.matn.searchInput = this.editText.getText();
      // Each helper is opened just before use and closed right after its single toggle.
      this.owner.matn.favDb = new BookDatabaseHelper( this.owner.matn.context, G.dataDir + "/" + this.owner.matn.dbName + "/", "database" );
      this.owner.matn.favDb.openDatabase();
      this.owner.matn.favDb.toggleFavoriteFlag( "content", this.owner.matn.searchQuery, this.owner.matn.bookName );
      this.owner.matn.favDb.close();
      // favDb is replaced here after closing the book database opened above; this second
      // helper is closed below.
      this.owner.matn.favDb = new BookDatabaseHelper( this.owner.matn.context, G.dataDir + "/", "databases" );
      this.owner.matn.favDb.openDatabase();
      int result;
      // An empty note is stored as "-" so the favourite row never gets an empty note value.
      if( this.owner.matn.searchInput.toString().equals( "" ) ) {
         // The row records book name, database name, page and sub-page as strings, podcastId, and
         // the current vertical scroll offset of scrollView.
         result = this.owner.matn.favDb.toggleFavorite( "Fav", this.owner.matn.searchQuery, this.owner.matn.bookName, this.owner.matn.dbName, Integer.toString( this.owner.matn.pageIndex ), Integer.toString( this.owner.matn.subPage ), "-", this.owner.matn.podcastId, this.owner.matn.scrollView.getScrollY() );
      } else {
         result = this.owner.matn.favDb.toggleFavorite( "Fav", this.owner.matn.searchQuery, this.owner.matn.bookName, this.owner.matn.dbName, Integer.toString( this.owner.matn.pageIndex ), Integer.toString( this.owner.matn.subPage ), this.owner.matn.searchInput.toString(), this.owner.matn.podcastId, this.owner.matn.scrollView.getScrollY() );
      }

      this.owner.matn.favDb.close();
      // A result of 1 means the toggle added the passage; any other value is treated as a removal.
      if( result == 1 ) {
         ToastHelper.showSuccessToast( this.owner.matn.getApplicationContext(), " مطلب در علاقمندیها ثبت شد " );
         // The icon stays shown in both states and only its drawable changes.
         this.owner.matn.favIcon.setVisibility(View.VISIBLE);
         this.owner.matn.favIcon.setBackgroundResource( R.drawable.favon );
         // Raw pixel values are written into the existing layout params, without density scaling.
         this.owner.matn.favIcon.getLayoutParams().height = 40;
         this.owner.matn.favIcon.getLayoutParams().width = 5;
      } else {
         ToastHelper.showSuccessToast( this.owner.matn.getApplicationContext(), " مطلب از علاقمندیها حذف شد " );
         this.owner.matn.favIcon.setVisibility(View.VISIBLE);
         this.owner.matn.favIcon.setBackgroundResource( R.drawable.favoff );
         this.owner.matn.favIcon.getLayoutParams().height = 40;
         this.owner.matn.favIcon.getLayoutParams().width = 5;
      }

   }
}
