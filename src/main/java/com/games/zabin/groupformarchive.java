/*
 * Activity that lists archived group entries and opens a chosen one in Opera, passing its dore and
 * sh_barge values along with an encrypted code. onCreate reads db.unf into the static savedValues
 * list and Base64-decodes the second value into code when it is present. It goes to login when the
 * file is missing, and starts ArchiveLoadTask2 if a connection exists. initViews wires the list,
 * footer and listeners, and fillList appends each batch held in moreItems.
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

import javax.crypto.SecretKey;

import org.json.JSONArray;
import org.json.JSONObject;

public class groupformarchive extends BasicActivity {
    /**
     * Static and shared across instances; it is cleared in onCreate before each load, then holds
     * up to five values in read order, with index 1 being storedUser.
     */
    public static final ArrayList<String> savedValues = new ArrayList<String>();
    public static String sortKey = "";

    /**
     * Decodes with Base64.DEFAULT into a String in the default charset; malformed input throws
     * IllegalArgumentException.
     */
    public  static String decodeBase64(String base64Str) {
        return  new String(Base64.decode(base64Str.getBytes(), Base64.DEFAULT));
    }
    String noe;

    String code;
    ArchiveRecordAdapter adapter;
    View footerView;
    ListView listView;
    ProgressBar footerProgress;
    LoadingDialog dataModel;
    /**
     * items is what openDetail indexes by row position; moreItems is the batch fillList appends.
     */
    JSONArray items=null;
    JSONArray moreItems = null;
    int page = 0;
    boolean loading=false;
    boolean hasMore=true;
    private int selectedPosition = 0;
    String emptyText="----";

    public void initViews()
    {
        listView = (ListView) findViewById(R.id.lvList);

        adapter= new ArchiveRecordAdapter(groupformarchive.this, items);

        footerView = getLayoutInflater().inflate(R.layout.footer_progress, null);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.pbFooterLoading);
        // Added before setAdapter, which older Android versions require for footer views.
        listView.addFooterView(footerView);

        adapter.setAnimation(com.games.zabin.AnimationKind.CURL);
        listView.setAdapter(adapter);

        loading = true;

        listView.setOnScrollListener(new ArchiveScrollListener2(this));

        listView.setOnItemClickListener( new ArchiveItemClickListener2(this));

        registerForContextMenu(listView);

    }

    public void openDetail(int position)
    {
        try{
            // A bad position or a missing sh_barge or dore key is caught below and logged, and
            // nothing starts.
            JSONObject jsonObject = items.getJSONObject(position);
            Intent i = new Intent(groupformarchive.this,Opera.class);
            String shBarge=jsonObject.getString("sh_barge");
            String dore=jsonObject.getString("dore");

            i.putExtra("address","archiveformviewgroup.aspx");
            // For example, dore "3", noe "2" and sh_barge "15" give "dore=3&noe=2&sh=15".
            i.putExtra("ezafeh","dore="+dore+"&noe="+noe+"&sh="+shBarge);

            Crypto crypto = new Crypto();
            SecretKey secretKey = null;
            // On any key or encryption error, code_shakhs is left off but Opera still opens.
            try {
                String  keyInput = "CHANGEME";
                secretKey=crypto.generateKey(keyInput);
                i.putExtra("code_shakhs",crypto.encrypt(code,secretKey));
            }catch (Exception exception){
                exception.printStackTrace();
            }
            startActivity(i);
        }catch (Exception ex)
        {
            Log.e("Error goInfoDetail",ex.toString());
        }
    }

    public void fillList()
    {
        // Each failing row is logged and skipped without stopping the loop.
        for(int i=0;i<moreItems.length();i++)
        {
            try{
                adapter.addItem(moreItems.getJSONObject(i));
            }catch (Exception ex){
                Log.e("Error list",ex.toString());
            }
        }

    }
    /**
     * Reads a fixed sequence of ints and UTF strings from db.unf, keeping five of them. An error
     * partway leaves only the values added before it, and the error is printed, not thrown.
     */
    private void loadSavedValues() {
        FileInputStream  myInputStream  = null;
        ObjectInputStream myObjectInputStream = null;
        try {

            final File myFile = new File(G.dataDir + "/db.unf");

            myInputStream = new FileInputStream(myFile);

            myObjectInputStream = new ObjectInputStream(myInputStream);

            myObjectInputStream.readInt();
            myObjectInputStream.readUTF();
            final String storedUrl = myObjectInputStream.readUTF();
            savedValues.add(storedUrl);
            myObjectInputStream.readUTF();
            myObjectInputStream.readUTF();
            myObjectInputStream.readUTF();
            final String storedUser = myObjectInputStream.readUTF();

            savedValues.add(storedUser);
            myObjectInputStream.readInt();
            myObjectInputStream.readUTF();
            final String storedPass = myObjectInputStream.readUTF();

            savedValues.add(storedPass);
            myObjectInputStream.readUTF();
            final String storedcode = myObjectInputStream.readUTF();
            savedValues.add(storedcode);
            myObjectInputStream.readInt();
            myObjectInputStream.readUTF();
            final String storedemael = myObjectInputStream.readUTF();

            savedValues.add(storedemael);
            myObjectInputStream.readUTF();
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            try {
                // Either stream may be null when opening failed, for example when the file is
                // missing.
                if (myObjectInputStream != null) {
                    // Closing the ObjectInputStream also closes the FileInputStream beneath it, so
                    // only one close is needed.
                    myObjectInputStream.close();
                } else if (myInputStream != null) {
                    myInputStream.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        return true;
    }
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modir);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            noe = extras.getString("noe");
        }
        final File tempFile = new File(G.dataDir + "/db.unf");
        if (tempFile.exists()) {
            savedValues.clear();
            loadSavedValues();
            // If loading stopped before the second value, code stays unset.
            if (savedValues.size() > 1) {
                // Decodes the value read as storedUser.
                code = decodeBase64(savedValues.get(1));
            }


        } else {
            {


                // With no stored file, the user is sent to login and this activity finishes.
                Intent i = new Intent(this, login.class);
                startActivity(i);
                finish();
            }
        }
        // Without a connection, a toast is shown and the activity closes instead of loading.
        if (checkConnection()){
        new ArchiveLoadTask2(groupformarchive.this)
                .execute();}
        else{
            ToastHelper.showSuccessToast(getApplicationContext()," به اینترنت متصل نیستید ");
            finish();
        }

    }

    @Override
    public void
    onCreateContextMenu(ContextMenu menu, View v,
                        ContextMenu.ContextMenuInfo menuInfo) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        super.onCreateContextMenu(menu, v, menuInfo);

        long itemId = info.position;
    }


}
