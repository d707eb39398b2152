/*
 * Loads a paged JSON list into a ListView and lets a tapped item start a download through
 * DatabaseDownloadTask. onCreate first requires the stored account file db.unf, reads selected
 * strings from it into the static userInfo list and takes currentName from entry 1, sending the
 * user to login when the file or the entry is missing. With a connection it starts PageFetchTask;
 * without one it closes. items and moreItems hold the JSON arrays that the adapter and
 * appendMoreItems read, and dialog id 0 is a download progress dialog.
 */
package com.games.zabin;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import lib.archive.zip.util.extract.FileUtils;

public class listphotokol extends BasicActivity {

    /**
     * Static, so its contents are shared by every instance; onCreate clears it before each read.
     */
    public static final ArrayList userInfo = new ArrayList();
    LotteryStatsAdapter adapter;
    Button deleteButton;
    LoadingDialog loader;
    View footerView;
    ProgressDialog progressDialog;
    String extra;
    boolean hasMore = true;

    /**
     * Decodes with the platform default charset; for example YWJj gives abc.
     */
    public static String decodeBase64(String encoded) {
        return new String(Base64.decode(encoded.getBytes(), Base64.DEFAULT));
    }

    /**
     * Extracts zipPath into targetPath+extractName+'/' and then opens photokol; a missing zip does
     * nothing.
     */
    final void unzipAndOpen(String zipPath, String targetPath, String extractName) {
        if (new File(zipPath).exists()) {
            File target = new File(targetPath);
            if (!target.exists()) {
                target.mkdir();
            }
            new FileUtils(zipPath, new StringBuilder(String.valueOf(targetPath)).append(extractName).append("/").toString());
            FileUtils.extract(zipPath, new StringBuilder(String.valueOf(targetPath)).append(extractName).append("/").toString());
            startActivity(new Intent(this, photokol.class));
        }
    }


    // Reads the stored account record and keeps only selected entries
    private void readDatabaseFile() {
        ObjectInputStream inputStream = null;
        try {
            String p = G.dataDir + "/db.unf";
            inputStream = new ObjectInputStream(new FileInputStream(p));

            // The record must be read in the order it was written: an int, then UTF strings with
            // two more ints between them. Keeping the 2nd, 6th, 8th, 10th and 12th strings gives
            // userInfo five entries in that order.
            inputStream.readInt();

            inputStream.readUTF();
            userInfo.add(inputStream.readUTF());

            inputStream.readUTF();
            inputStream.readUTF();
            inputStream.readUTF();
            userInfo.add(inputStream.readUTF());

            inputStream.readInt();

            inputStream.readUTF();
            userInfo.add(inputStream.readUTF());

            inputStream.readUTF();
            userInfo.add(inputStream.readUTF());

            inputStream.readInt();

            inputStream.readUTF();
            userInfo.add(inputStream.readUTF());

            inputStream.readUTF();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


    }

    JSONArray items = null;
    JSONArray moreItems = null;
    ListView listView;
    ProgressBar footerProgress;
    int pageIndex = 0;
    boolean loading = false;
    String currentName;

    public void initList() {

        this.listView = (ListView) findViewById(R.id.lvList);
        this.adapter = new LotteryStatsAdapter(this, this.items);
        this.footerView = getLayoutInflater().inflate(R.layout.footer_progress, null);
        this.footerProgress = (ProgressBar) this.footerView.findViewById(R.id.pbFooterLoading);
        // The footer is added before setAdapter, which older ListView versions require for footer
        // views.
        this.listView.addFooterView(this.footerView);
        this.adapter.setAnimation(AnimationType2.CURL);
        this.listView.setAdapter(this.adapter);
        this.loading = true;
        this.listView.setOnScrollListener(new PodcastScrollListener(this));
        this.listView.setOnItemClickListener(new PodcastItemClickListener(this));
        registerForContextMenu(this.listView);
    }

    String category, title, emptyValue = "----";

    public void openDetail(int position) {

        try {
            JSONObject item = this.items.getJSONObject(position);
            String itemName = item.getString("link");
            // For link a.zip, doresite 5 and noe 2 the task receives the single string a.zip,5,2.
            String data = itemName + "," + item.getString("doresite") + "," + item.getString("noe");


            new DatabaseDownloadTask(this).execute(new String[]{data});
        } catch (Exception e) {
            // A missing key or a bad position throws and is only logged, so no download starts.
            Log.e("Error goInfoDetail", e.toString());
        }

    }


    public void appendMoreItems() {
        int i = 0;
        // moreItems must be set before this call, since length is read outside the try; a bad
        // element is logged and skipped while the loop goes on.
        while (i < this.moreItems.length()) {
            try {
                this.adapter.addItem(this.moreItems.getJSONObject(i));

            } catch (Exception e2) {
                Log.e("Error list", e2.toString());
            }
            i++;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modir);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.category = extras.getString("noe");


        }
        // A missing account file sends the user to login.
        if (!new File(G.dataDir + "/db.unf").exists()) {
            startActivity(new Intent(this, login.class));
            finish();
        } else {
            userInfo.clear();
            readDatabaseFile();
            // Fewer than two entries means the read stopped early, so the user is sent to log in
            // again.
            if (userInfo.size() > 1) {
                this.currentName = decodeBase64((String) userInfo.get(1));
            } else {
                startActivity(new Intent(this, login.class));
                finish();
            }
        }
        // The connection check runs in every case, including after finish has been called above.
        if (checkConnection()) {
            new PageFetchTask(this).execute(new String[0]);
        } else {
            ToastHelper.showSuccessToast(getApplicationContext(), " به اینترنت متصل نیستید ");
            finish();
        }
        deleteButton = (Button) findViewById(R.id.deleteform);

        deleteButton.setVisibility(View.GONE);

    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 0:
                this.progressDialog = new ProgressDialog(this);
                this.progressDialog.setMessage("در حال دانلود کردن کمی صبر کنید");
                // Style 1 is the horizontal bar, and with setCancelable(false) the Back key cannot
                // dismiss the dialog.
                this.progressDialog.setProgressStyle(1);
                this.progressDialog.setCancelable(false);
                this.progressDialog.show();
                return this.progressDialog;
            default:
                return null;
        }
    }


}
