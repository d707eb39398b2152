/*
 * Shows the seasons of one downloaded book, read from a database file named database inside
 * G.dataDir/<dbname>/. If that file is missing, the book's zip is extracted there first; a file
 * under 10 KB is deleted instead, and a null result closes the screen. Rows grouped by the Seasone
 * column fill a SeasonAdapter, the search box reruns the query through searchContent, and taps go
 * to SeasonItemClickListener and RandomSeasonClickListener, which both receive this activity.
 */
package com.games.zabin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;

import lib.archive.zip.util.extract.FileUtils;

public class list_season extends Activity {

    private SeasonAdapter adapter;
    Button favButton;
    String[][] results;
    BookDatabaseHelper database;
    ListView listView;
    String dbPath = "";

    String podcastId = "1";

    String dbName;

    int visibleCount = 20;

    /**
     * Static bridge so other classes can reach the private downloadDatabase.
     */
    static void access$100(list_season activity, String season) {
        activity.downloadDatabase(season);
    }

    /**
     * Shows an indeterminate wait dialog and hands it, with the season name, to a SeasonOpenThread
     * that runs on its own thread.
     */
    private void downloadDatabase(String season) {
        ProgressDialog progressDialog = new ProgressDialog(this, R.style.AlertDialogCustom);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("لطفا کمی صبر کنید");
        progressDialog.show();
        new SeasonOpenThread(this, season, progressDialog).start();
    }

    /**
     * Extracts source into destPath+dbName+'/'; with destPath /d/ and dbName book the files land
     * in /d/book/. mkdir creates only the last level of destPath.
     */
    private void unzipDatabase(String source, String destPath, String dbName) {
        if (new File(source).exists()) {
            File destDir = new File(destPath);
            if (!destDir.exists()) {
                destDir.mkdir();
            }
            new FileUtils(source, new StringBuilder(String.valueOf(destPath)).append(dbName).append("/").toString());
            FileUtils.extract(source, new StringBuilder(String.valueOf(destPath)).append(dbName).append("/").toString());
        } else {
            // A missing zip sends the user back to the podcast page for podcastId with price 0 and
            // goods yes, and this screen closes.
            Toast.makeText(getApplicationContext(), "شما فایل کتاب را حذف کرده اید لطفا مجددا دانلود نمایید", Toast.LENGTH_LONG).show();

            Intent intent = new Intent(this, AppPodcast.class);
            intent.putExtra("id_podcast", podcastId);
            intent.putExtra("price_podcast", "0");
            intent.putExtra("goods", "yes");
            startActivity(intent);
            finish();

        }
    }

    final void searchContent(String query) {
        // An empty query does nothing, so the current list stays on screen.
        if (query.length() > 0) {
            // A copy of the query with Arabic yeh and kaf is built, and both spellings are passed
            // to searchSeasons.
            String fixedPersian = query.replace('ی', 'ي').replace('ک', 'ك');
            // Each search builds a new helper on the same dbPath instead of reusing the database
            // field.
            results = new BookDatabaseHelper(this, dbPath, "database").searchSeasons("content", query, fixedPersian);
            if (results != null) {
                adapter = new SeasonAdapter(this, this, results);
                adapter.setEffect(SeasonEffect.CURL);
                listView.setAdapter(adapter);
                listView.setTextFilterEnabled(true);
            } else {
                listView.setAdapter(null);
            }
        }
    }

    public int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        return display.getWidth();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_season);
        // Without extras dbPath stays empty, podcastId keeps 1 and dbName stays null.
        dbPath = "";
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // With G.dataDir /d and dbname book, dbPath is /d/book/ and the file checked below is
            // /d/book/database.
            dbPath = new StringBuilder(String.valueOf(G.dataDir)).append("/").append(extras.getString("dbname")).append("/").toString();

            podcastId = extras.getString("idPodcast");
            dbName = extras.getString("dbname");


        }

        File dbFile = new File(new StringBuilder(String.valueOf(dbPath)).append("database").toString());


        listView = (ListView) findViewById(R.id.listView1);
        // A missing database is extracted from G.dataDir/<dbname>.zip and loaded only if the
        // extraction produced the file; otherwise the list gets no adapter or click listener.
        if (!dbFile.exists()) {
            unzipDatabase(new StringBuilder(String.valueOf(G.dataDir)).append("/").append(dbName).append(".zip").toString(), new StringBuilder(String.valueOf(G.dataDir)).append("/").toString(), dbName);
            if (dbFile.exists()) {
                database = new BookDatabaseHelper(this, dbPath, "database");
                results = database.getGroupedRows("content", "Seasone");
                if (results != null) {
                    adapter = new SeasonAdapter(this, this, results);
                    adapter.setEffect(SeasonEffect.CURL);
                    listView.setAdapter(adapter);
                }
                listView.setOnItemClickListener(new SeasonItemClickListener(this));
            }

        } else if (Integer.parseInt(String.valueOf(dbFile.length() / 1024)) < 10) {
            // A database under 10 KB is treated as damaged
            ToastHelper.showSuccessToast(this, "فایل بانک را حذف کرده اید برنامه را دوباره  اجرا کنید");
            // Integer division makes a 9,500-byte file count as 9, so it is deleted, while 10,240
            // bytes counts as 10 and is loaded; after deletion the list has no adapter or click
            // handler.
            dbFile.delete();
        } else {
            database = new BookDatabaseHelper(this, dbPath, "database");
            results = database.getGroupedRows("content", "Seasone");
            listView = (ListView) findViewById(R.id.listView1);
            adapter = new SeasonAdapter(this, this, results);
            adapter.setEffect(SeasonEffect.CURL);
            // A null result shows the not-ready message and closes the screen.
            if (results == null) {
                ToastHelper.showSuccessToast(this, " کتاب هنوز آماده خواندن نشده لطفا کمی صبر کنید ");
                finish();
            } else {
                listView.setAdapter(adapter);



            }

            listView.setOnItemClickListener(new SeasonItemClickListener(this));
        }

        // The random-pick button and the search box are wired in every branch.
        favButton = (Button) findViewById(R.id.fal);

        favButton.setOnClickListener(new RandomSeasonClickListener(this));
        EditText searchInput = (EditText) findViewById(R.id.etSearch);
        searchInput.addTextChangedListener(new SearchTextWatcher(this, searchInput));

    }
}
