/*
 * Lists the entries of one season from the book's database file and opens a tapped entry through
 * StoryOpenThread. When the season holds exactly one entry, the screen skips the list and launches
 * matn straight away with that entry's fields.
 */
package com.games.zabin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

public class list_season2 extends Activity {

    private StoryAdapter adapter;
    String[][] results;
    BookDatabaseHelper database;
    String dbName;
    String podcastId;
    String seasonName;

    int page = 1;

    /**
     * Shows a wait dialog and passes it, with the tapped position, to a StoryOpenThread.
     */
    final void downloadPage(int position) {
        ProgressDialog progressDialog = new ProgressDialog(this, R.style.AlertDialogCustom);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("لطفا کمی صبر کنید");
        progressDialog.show();
        new StoryOpenThread(this, position, progressDialog).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_season2);
        String dbPath = "";

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without extras dbPath stays empty and seasonName, dbName and podcastId stay null.
            dbPath = new StringBuilder(String.valueOf(G.dataDir)).append("/").append(extras.getString("dbname")).append("/").toString();
            seasonName = extras.getString("sea");
            dbName = extras.getString("dbname");
            podcastId = extras.getString("idPodcast");


        }
        database = new BookDatabaseHelper(this, dbPath, "database");

        results = database.getBookSummaries("content", seasonName);
        ListView listView = (ListView) findViewById(R.id.listView1);
        adapter = new StoryAdapter(this, this, results);
        adapter.setEffect(StoryEffect.CURL);

        // The database is opened explicitly for the two counts and closed right after them.
        database.openDatabase();
        int bookCount = database.countBooksInSeason("content", seasonName);

        // page holds the number of seasons in content, not a page index; with 12 seasons matn
        // receives page 12.
        page = database.countSeasons("content");

        database.close();


        // A season with a single entry opens it directly
        if (bookCount == 1) {
            Intent intent = new Intent(this, matn.class);
            intent.putExtra("settingback", "0");
            intent.putExtra("sea", seasonName);
            // Columns 1, 2 and 3 of the first row supply the name, fav and page2 extras.
            intent.putExtra("name", results[0][1].toString());
            intent.putExtra("page", new StringBuilder(String.valueOf(page)).toString());
            intent.putExtra("page2", results[0][3].toString());
            intent.putExtra("fav", results[0][2].toString());
            intent.putExtra("idPodcast", podcastId);
            intent.putExtra("dbname", dbName);
            startActivity(intent);
            // onCreate carries on after finish, so the adapter and click listener below are still
            // set up.
            finish();
            database.close();


        } else {
            database.close();

        }

        // A null result shows the reinstall message and leaves the list without an adapter.
        if (results == null) {
            ToastHelper.showSuccessToast(this, " مشکلی پیش آمده برنامه را مجددا اجرا یا نصب کنید ");
        } else {
            listView.setAdapter(adapter);


        }

        listView.setOnItemClickListener(new SeasonItemClickListener2(this));
    }
}
