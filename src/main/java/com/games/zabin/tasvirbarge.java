/*
 * Activity that shows a list of JSON items and opens a chosen item's weblogs address in the Opera
 * activity. onCreate reads the saved user record from db.unf into the static records list and
 * decodes entry 1 as the user code, or sends the user to login when the file is missing or too
 * short. With a connection it starts a PictureLoadTask; without one it shows a toast and finishes.
 * setupList builds a PodcastBookCategoryAdapter over items and appendItems adds moreItems to it,
 * so both arrays must be filled before those calls. The list is registered for a context menu, but
 * no menu entries are added and any selection just returns true.
 */
package com.games.zabin;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;

import org.json.JSONArray;

public class tasvirbarge extends BasicActivity {
    /**
     * A separate static list from tArchive's; onCreate clears it and loadDatabase adds up to five
     * strings, with index 1 holding the Base64-encoded user code.
     */
    public static final ArrayList records = new ArrayList<String>();
    public  static String currentUrl = "";
    int count;
    String code;
    JSONArray items = null;
    JSONArray moreItems = null;
    ListView listView;
    private int pageIndex;
    String type;
    PodcastBookCategoryAdapter adapter;
    View footerView;
    LoadingDialog loader;
    ProgressBar progressBar;
    boolean loading;
    boolean firstLoad;
    String placeholder;

    public tasvirbarge() {
        this.count = 0;
        this.loading = false;
        this.firstLoad = true;
        this.pageIndex = 0;
        this.placeholder = "----";
    }

    /**
     * Decodes with Base64.DEFAULT into a string in the platform default charset; malformed input
     * makes Base64.decode throw IllegalArgumentException.
     */
    public static String decodeBase64(String text) {
        return new String(Base64.decode(text.getBytes(), Base64.DEFAULT));
    }

    // Reads the saved user record and keeps the needed fields in records.
    private void loadDatabase() {
        ObjectInputStream stream = null;
        try {
            // The reads must follow the stored order of one int, six strings, an int, four
            // strings, an int and three strings; only the 2nd, 6th, 8th, 10th and 12th strings are
            // kept, becoming records 0 to 4.
            stream = new ObjectInputStream(new FileInputStream(G.dataDir + "/db.unf"));
            stream.readInt();
            stream.readUTF();
            String value = stream.readUTF();
            records.add(value);
            stream.readUTF();
            stream.readUTF();
            stream.readUTF();
            String codeValue = stream.readUTF();
            records.add(codeValue);
            stream.readInt();
            stream.readUTF();
            value = stream.readUTF();
            records.add(value);
            stream.readUTF();
            value = stream.readUTF();
            records.add(value);
            stream.readInt();
            stream.readUTF();
            value = stream.readUTF();
            records.add(value);
            stream.readUTF();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // A missing file leaves stream null, so there is nothing to close.
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Must run after items is set, because the adapter is built over it; the footer with the
     * progress bar is added before setAdapter, the order older ListView versions require, and
     * loading is set to true.
     */
    public void setupList() {
        this.listView = (ListView)this.findViewById(R.id.lvList);
        this.adapter = new PodcastBookCategoryAdapter(this, this.items);
        this.footerView = this.getLayoutInflater().inflate(R.layout.footer_progress, null);
        this.progressBar = (ProgressBar)this.footerView.findViewById(R.id.pbFooterLoading);
        this.listView.addFooterView(this.footerView);
        this.adapter.setAnimationType(BookCategoryAnimationType.CURL);
        this.listView.setAdapter(this.adapter);
        this.loading = true;
        this.listView.setOnScrollListener(new PictureScrollListener(this));
        this.listView.setOnItemClickListener(new PictureItemClickListener(this));
        this.registerForContextMenu(this.listView);
    }

    /**
     * The address extra is the item's weblogs value rather than a fixed page, and ezafeh gets a
     * fixed one-character string; a missing weblogs key or a bad position is caught below, so
     * nothing opens.
     */
    public void openWeblog(int position) {
        try {
            String weblogAddress = items.getJSONObject(position).getString("weblogs");
            Intent intent = new Intent(this, Opera.class);
            intent.putExtra("address", weblogAddress);
            String place = "¬";
            intent.putExtra("ezafeh", place);
            new Crypto();
            try {
                String key = "YOUR_KEY";
                String extraName = "code_shakhs";
                String encoded = Crypto.encrypt(this.code, Crypto.generateKey(key));
                intent.putExtra(extraName, encoded);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.startActivity(intent);
        } catch (Exception e) {
            Log.e("Error goInfoDetail", e.toString());
        }
    }

    /**
     * Entries are added one by one, so a bad entry is logged and skipped while the rest still go
     * in; moreItems must be non-null or the length call throws.
     */
    public void appendItems() {
        for(int index = 0; index < moreItems.length(); ++index) {
            try {
                this.adapter.addItem(this.moreItems.getJSONObject(index));
            } catch (Exception e) {
                Log.e("Error list", e.toString());
            }
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
        switch(item.getItemId()) {
            default:
                return true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.modir);
        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();
        if(bundle != null) {
            String place = "noe";
            this.type = bundle.getString(place);
        }

        String dbPath = (new StringBuilder(String.valueOf(G.dataDir))).append("/db.unf").toString();
        if((new File(dbPath)).exists()) {
            // Cleared first because records is static and could still hold entries from an earlier
            // load.
            records.clear();
            this.loadDatabase();
            // Needs at least two records so that index 1 exists; otherwise the login screen opens
            // and the method returns before any loading.
            if(records.size() > 1) {
                this.code = decodeBase64((String)records.get(1));
            } else {
                Intent loginIntent = new Intent(this, login.class);
                this.startActivity(loginIntent);
                this.finish();
                return;
            }
        } else {
            Intent loginIntent = new Intent(this, login.class);
            this.startActivity(loginIntent);
            this.finish();
        }

        // The list load starts only with a connection; otherwise the activity shows a toast and
        // finishes.
        if(this.checkConnection()) {
            PictureLoadTask task = new PictureLoadTask(this);
            String[] params = new String[0];
            task.execute(params);
        } else {
            ToastHelper.showSuccessToast(
                    this.getApplicationContext(),
                    " \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0645\u062a\u0635\u0644 \u0646\u06cc\u0633\u062a\u06cc\u062f "
            );
            this.finish();
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)menuInfo;
        super.onCreateContextMenu(menu, v, info);
        long selectedId = info.position;
    }

}
