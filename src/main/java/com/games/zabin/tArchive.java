/*
 * Activity that shows a list of JSON archive items for the type passed in the noe extra and lets
 * the user open or delete an entry. onCreate reads the saved user record from db.unf into the
 * static records list and decodes entry 1 as the user code, or opens the login screen when the
 * file is missing or too short. With a connection it starts an ArchiveLoadTask; without one it
 * shows a toast and finishes. setupList builds the adapter over items, and appendItems adds
 * moreItems to it, so both arrays must be filled before those calls. A long press offers one menu
 * entry that leads through confirmDelete to ArchiveDeleteListener.
 */
package com.games.zabin;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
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

public class tArchive extends BasicActivity {
    /**
     * Static, so it outlives any one screen; onCreate clears it before loading, and loadDatabase
     * adds up to five strings, with index 1 holding the Base64-encoded user code.
     */
    public static final ArrayList records = new ArrayList<String>();
    int count;
    /**
     * Plain user code decoded from records entry 1; openDetail encrypts it into the code_shakhs
     * extra.
     */
    String code;
    JSONArray items = null;
    JSONArray moreItems = null;
    ListView listView;
    /**
     * Value of the noe extra, null when the intent has no extras; openDetail sends it as the noe
     * query parameter.
     */
    String type;
    PodcastArchiveAdapter adapter;
    View footerView;
    LoadingDialog loader;
    ProgressBar progressBar;
    boolean loading;
    boolean firstLoad;
    String placeholder;

    public tArchive() {
        this.count = 0;
        this.loading = false;
        this.firstLoad = true;
        this.placeholder = "----";
    }

    /**
     * Decodes with Base64.DEFAULT and builds the string in the platform default charset; malformed
     * input makes Base64.decode throw IllegalArgumentException.
     */
    public static String decodeBase64(String text) {
        return new String(Base64.decode(text.getBytes(), Base64.DEFAULT));
    }

    /**
     * Notifies the current adapter, then replaces it with a new one over the current items array
     * so the list redraws from that array; the new adapter gets no setAnimationType call, unlike
     * the one setupList makes.
     */
    final void refreshAdapter() {
        this.adapter.notifyDataSetChanged();
        this.adapter = new PodcastArchiveAdapter(this, this.items);
        this.listView.setAdapter(this.adapter);
    }

    // Reads the saved user record and keeps the needed fields in records.
    private void loadDatabase() {
        ObjectInputStream stream = null;
        try {
            // The reads must follow the stored order of one int, six strings, an int, four
            // strings, an int and three strings; only the 2nd, 6th, 8th, 10th and 12th strings are
            // kept, so they become records 0 to 4 in that order.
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
                // If the file cannot be opened, stream is still null here and there is nothing to
                // close.
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Must run after items is set, because the adapter is built over it; the footer holding the
     * progress bar is added before setAdapter, the order older ListView versions require. It also
     * sets loading to true and registers the list for the menu that onCreateContextMenu fills.
     */
    public void setupList() {
        this.listView = (ListView)this.findViewById(R.id.lvList);
        this.adapter = new PodcastArchiveAdapter(this, this.items);
        this.footerView = this.getLayoutInflater().inflate(R.layout.footer_progress, null);
        this.progressBar = (ProgressBar)this.footerView.findViewById(R.id.pbFooterLoading);
        this.listView.addFooterView(this.footerView);
        this.adapter.setAnimationType(ArchiveAnimationType.CURL);
        this.listView.setAdapter(this.adapter);
        this.loading = true;
        this.listView.setOnScrollListener(new ArchiveScrollListener(this));
        this.listView.setOnItemClickListener(new ArchiveItemClickListener(this));
        this.registerForContextMenu(this.listView);
    }

    /**
     * A missing sh_barge key or a bad position throws and is caught at the end, so no screen
     * opens; with type a and sh_barge 7, the ezafeh extra becomes noe=a&sh=7.
     */
    public void openDetail(int position) {
        try {
            JSONObject item = this.items.getJSONObject(position);
            Intent intent = new Intent(this, Opera.class);
            String shBarge = item.getString("sh_barge");
            intent.putExtra("address", "archiveformview.aspx");
            intent.putExtra("ezafeh", "noe=" + this.type + "&sh=" + shBarge);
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
     * Only builds and shows the dialog; deletion happens in ArchiveDeleteListener, which is given
     * selectedIndex, while the cancel button goes to ArchiveCancelListener.
     */
    public void confirmDelete(String targets, PodcastArchiveAdapter target, int selectedIndex) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("\u0622\u06cc\u0627 \u0645\u0637\u0645\u0626\u0646\u06cc\u062f \u06a9\u0647 \u0645\u06cc\u062e\u0648\u0627\u0647\u06cc\u062f \u062d\u0630\u0641 \u06a9\u0646\u06cc\u062f\u061f \u0628\u0639\u062f \u0627\u0632 \u062d\u0630\u0641 \u0641\u0631\u0645\u062a\u0627\u0646 \u0631\u0627 \u0628\u0627\u06cc\u062f \u0627\u0632 \u0641\u062a\u0648\u06a9\u0644 \u0645\u0634\u0627\u0647\u062f\u0647 \u06a9\u0646\u06cc\u062f \u0648 \u062f\u06cc\u06af\u0631 \u062f\u0631 \u0627\u06cc\u0646 \u0642\u0633\u0645\u062a \u0642\u0627\u0628\u0644 \u0628\u0631\u06af\u0634\u062a \u0646\u06cc\u0633\u062a");
        ArchiveDeleteListener deleteListener = new ArchiveDeleteListener(this, selectedIndex);

        // Create cancel button.
        ArchiveCancelListener cancelListener = new ArchiveCancelListener(this);

        // Populate a delete confirmation dialog.
        builder.setPositiveButton("حذف", deleteListener);
        builder.setNegativeButton("انصراف", cancelListener);

        // Show confirmation dialog.
        builder.show();
    }

    /**
     * Entries are added one at a time, so a bad entry is logged and skipped without stopping the
     * rest; moreItems must be non-null or the length call throws.
     */
    public void appendItems() {
        for(int index = 0; index < this.moreItems.length(); ++index) {
            try {
                this.adapter.addItem(this.moreItems.getJSONObject(index));
            } catch (Exception e) {
                Log.e("Error list", e.toString());
            }
        }
    }

    /**
     * Id 1 is the only entry onCreateContextMenu adds; that case falls through to the default, so
     * every selection returns true and is marked handled.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
        String title = " ";
        switch(item.getItemId()) {
            case 1:
                this.confirmDelete(title, this.adapter, info.position);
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

        // A missing db.unf goes straight to the login screen without reading anything.
        String dbPath = (new StringBuilder(String.valueOf(G.dataDir))).append("/db.unf").toString();
        if((new File(dbPath)).exists()) {
            // Cleared first because records is static and could still hold entries from an earlier
            // load.
            records.clear();
            this.loadDatabase();
            // Needs loadDatabase to have added at least two records; a short file opens the login
            // screen instead.
            if(records.size() > 1) {
                // Entry 1 holds the Base64-encoded user code; decoding it here gives openDetail
                // the plain code to encrypt.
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
            ArchiveLoadTask task = new ArchiveLoadTask(this);
            String[] params = new String[0];
            task.execute(params);
        } else {
            ToastHelper.showSuccessToast(
                    this.getApplicationContext(),
                    " \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0645\u062a\u0635\u0644 \u0646\u06cc\u0633\u062a\u06cc\u062f "
            );
            this.finish();
        }

        // The delete button from the modir layout stays hidden on this screen.
        deleteButton = (Button)this.findViewById(R.id.deleteform);
        deleteButton.setVisibility(View.GONE);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)menuInfo;
        super.onCreateContextMenu(menu, v, info);
        long selectedId = info.position;
        // Group 0 and item id 1 are the values onContextItemSelected checks to call confirmDelete
        // for the long-pressed position.
        menu.add(0, 1, 0, "\u062d\u0630\u0641 \u0627\u06cc\u0646 \u0641\u0631\u0645");
    }
    Button deleteButton;
}
