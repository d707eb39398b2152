/*
 * Lists transaction JSON items in a ListView through TransactionListAdapter, but only once a saved
 * login file is found. onCreate keeps selected values from that file in the static dbEntries and
 * decodes the second into secretKey. If the file is missing or short, it routes to login instead.
 * Otherwise it hides the delete button and, when online, starts BargeLoadTask. initViews builds
 * the list from items and addItemsToAdapter appends pageItems; neither is called within this
 * class, and onItemSelected does nothing.
 */
package com.games.zabin;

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

public class hesabdari extends BasicActivity {
    JSONArray items = null;
    JSONArray pageItems = null;
    ListView listView;
    TransactionListAdapter listAdapter;
    ProgressBar footerProgress;
    View footerView;
    int page = 0;
    boolean loaded = false;
    boolean hasMore = true;
    LoadingDialog helper;
    String category;
    String placeholder = "----";
    Button deleteButton;
    /**
     * Static, so it is shared by every instance and by other classes; onCreate clears it before
     * each read so old values are not kept.
     */
    public static final ArrayList<String> dbEntries = new ArrayList<String>();
    String secretKey;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.modir);
        Bundle extras = getIntent().getExtras();
        if(extras !=null)
        {
            category = extras.getString("noe");
        }
        File f = new File(G.dataDir+"/db.unf");

        if (f.exists()) {

            dbEntries.clear();
            readDatabase();

            // Fewer than two entries means the read stopped before index 1, the value decoded into
            // secretKey.
            if (dbEntries.size() > 1) {
                secretKey = decodeBase64(dbEntries.get(1));
            } else {
                startActivity(new Intent(hesabdari.this, login.class));
                finish();
                // finish does not end onCreate, so return keeps the button setup and load below
                // from running.
                return;
            }
        } else {

            Intent i = new Intent(hesabdari.this, login.class);

            startActivity(i);

            finish();
            return;
        }
        deleteButton = (Button) findViewById(R.id.deleteform);
        // The button is hidden before the load starts, so it never shows while the list fills.
        deleteButton.setVisibility(View.GONE);
        if (checkConnection()) {
            new BargeLoadTask(this).execute(new String[0]);
        } else {
            ToastHelper.showSuccessToast(getApplicationContext(),
                    " به اینترنت متصل نیستید ");
            finish();
        }
    }



    /**
     * This method is created to decode an incoming base64 string
     * @param s : incoming string
     * @return : decoded string
     */
    public static String decodeBase64(String s)
    {
        // getBytes and new String use the platform default charset. Input that is not valid Base64
        // makes Base64.decode throw IllegalArgumentException.
        byte[] t = s.getBytes();
        return new String(Base64.decode(t, Base64.DEFAULT));
    }






    /**
     * Reads the stored login file and keeps selected values in dbEntries, in order
     */

    private void readDatabase() {
        ObjectInputStream input = null;
        try {
            // The reads must follow the writer's field order exactly: int and text skipped, then
            // text kept, three texts skipped, text kept, and so on, for five kept values at
            // indices 0 to 4. A failure partway leaves the values already kept, and onCreate
            // checks them by size.
            input = new ObjectInputStream(new FileInputStream(G.dataDir+"/db.unf"));

            input.readInt();
            input.readUTF();
            dbEntries.add(0, input.readUTF());
            input.readUTF();
            input.readUTF();
            input.readUTF();
            dbEntries.add(1, input.readUTF());
            input.readInt();
            input.readUTF();
            dbEntries.add(2, input.readUTF());
            input.readUTF();
            dbEntries.add(3, input.readUTF());
            input.readInt();
            input.readUTF();
            dbEntries.add(4, input.readUTF());
            input.readUTF();


        } catch (FileNotFoundException e) {

            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            try {
                if (input != null) input.close();
            } catch (IOException e) {
                e.printStackTrace();
            }//close the ObjectInputStream
        }
    }

    public void onItemSelected(int position)
    {

    }

    /**
     * This method initializes views, adds listeners and also sets required adapters
     */
    public void initViews() {
        listView = (ListView) findViewById(R.id.lvList);
        listAdapter = new TransactionListAdapter(this,items);

        footerView = getLayoutInflater().inflate(R.layout.footer_progress, null);
        footerProgress = (ProgressBar) footerView
                .findViewById(R.id.pbFooterLoading);
        // The footer is added before setAdapter, which older ListView releases require, and it
        // sits below every item row.
        listView.addFooterView(footerView);
        listAdapter.setAnimation( FetchMode.CURL );
        listView.setAdapter(listAdapter);
        loaded = true;
        listView
                .setOnScrollListener( new HesabdariScrollListener( this ) );
        listView.setOnItemClickListener(new HesabdariItemClickListener( this ));
        this.registerForContextMenu(listView);
    }

    /**
     * Add fetched items to the adapter so they will be shown to user
     */
    public void addItemsToAdapter() {
        for (int i = 0; i < pageItems.length(); i++) {
            try {
                // A bad entry is logged and skipped, so one broken object does not stop the rest
                // of pageItems from reaching the adapter.
                listAdapter.addItem(pageItems.getJSONObject(i));
            } catch (Exception e) {
                Log.e("Error list" , e.toString() );
            }
        }
    }


}
