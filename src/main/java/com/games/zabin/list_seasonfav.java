/*
 * Lists the favourite entries held in the shared databases file directly under G.dataDir, with a
 * search box that narrows the list. Rows come from the Fav table on open and from searchBooks on
 * fav while searching; null results leave the list without an adapter. FavItemClickListener and
 * FavSearchWatcher receive this activity and reach the private methods through the static access$
 * bridges.
 */
package com.games.zabin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

public class list_seasonfav extends Activity {

    private FavAdapter adapter;
    private BookDatabaseHelper database;
    String[][] favorites;
    ListView listView;
    String dbPath;

    /**
     * Shows a wait dialog and passes it, with the tapped position, to a FavOpenThread.
     */
    private void downloadPage(int position) {
        ProgressDialog progressDialog = new ProgressDialog(this, R.style.AlertDialogCustom);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("لطفا کمی صبر کنید");
        progressDialog.show();
        new FavOpenThread(this, position, progressDialog).start();
    }

    /**
     * Static bridges so other classes in the package can call the private downloadPage and
     * searchFavorites.
     */
    static void access$000(list_seasonfav activity, int position) {
        activity.downloadPage(position);
    }

    static void access$100(list_seasonfav activity, String query) {
        activity.searchFavorites(query);
    }

    private void searchFavorites(String query) {
        // An empty query leaves the current list unchanged.
        if (query.length() > 0) {
            // The typed text and a copy using Arabic yeh and kaf are both sent to searchBooks.
            String fixedPersian = query.replace('ی', 'ي').replace('ک', 'ك');
            favorites = new BookDatabaseHelper(this, dbPath, "databases").searchBooks("fav", query, fixedPersian);
            // The adapter is built before the null check but is attached only when results exist.
            adapter = new FavAdapter(this, this, favorites);
            adapter.setEffect(FavEffect.CURL);
            if (favorites == null) {
                listView.setAdapter(null);
            } else {
                listView.setAdapter(adapter);
                listView.setTextFilterEnabled(true);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_seasonfav);
        // dbPath here has no book folder, only G.dataDir plus a slash, and the helper gets
        // databases as its file name.
        dbPath = new StringBuilder(String.valueOf(G.dataDir)).append("/").toString();
        database = new BookDatabaseHelper(this, dbPath, "databases");
        favorites = database.getBookList("Fav");
        listView = (ListView) findViewById(R.id.listView1);
        adapter = new FavAdapter(this, this, favorites);
        adapter.setEffect(FavEffect.CURL);
        if (favorites == null) {
            listView.setAdapter(null);
        } else {
            listView.setAdapter(adapter);
        }
        listView.setOnItemClickListener(new FavItemClickListener(this));
        EditText searchInput = (EditText) findViewById(R.id.etSearch);
        searchInput.addTextChangedListener(new FavSearchWatcher(this, searchInput));
    }
}
