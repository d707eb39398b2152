/*
 * Activity that lists entries through FormAdapter and opens a chosen one in Opera at
 * formviewgroupfaatbarge.aspx with an encrypted code. onCreate loads db.unf into the static
 * savedValues list and returns to login when the file is missing or holds fewer than two values.
 * Otherwise it Base64-decodes the second value into code and starts BargeDataTask when a
 * connection exists. initViews wires the list, footer and listeners, and fillList appends each
 * batch from moreItems.
 */
package com.games.zabin;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.ContextMenu;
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

public class groupformfaaltobarge extends BasicActivity {
    /**
     * Static and shared by all instances; it is cleared before each load and filled in read order,
     * with index 1 being storedUser.
     */
    public static final ArrayList<String> savedValues = new ArrayList<String>();
    public static String lastError = "";

    /**
     * Decodes with Base64.DEFAULT into a String in the default charset; bad input throws
     * IllegalArgumentException.
     */
    public static String decodeBase64(String base64Str) {
        return new String(Base64.decode(base64Str.getBytes(), Base64.DEFAULT));
    }
    String noe;
    String code;
    FormAdapter adapter;
    View footerView;
    ListView listView;
    ProgressBar footerProgress;
    LoadingDialog dataModel;
    /**
     * items is indexed by row position in openDetail; moreItems is the batch fillList appends.
     */
    JSONArray items = null;
    JSONArray moreItems = null;
    int page = 0;
    boolean loading = false;
    boolean hasMore = true;
    private int selectedPosition = 0;
    String emptyText = "----";

    public void initViews() {
        listView = (ListView) findViewById(R.id.lvList);

        adapter = new FormAdapter(groupformfaaltobarge.this, items);

        footerView = getLayoutInflater().inflate(R.layout.footer_progress, null);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.pbFooterLoading);
        // Added before setAdapter, which older Android versions require for footer views.
        listView.addFooterView(footerView);

        adapter.setTransition(FormTransitionEffect.CURL);
        listView.setAdapter(adapter);

        loading = true;

        listView.setOnScrollListener(new FaaltoBargeScrollListener(this));

        listView.setOnItemClickListener(new FaaltoBargeItemClickListener(this));

        registerForContextMenu(listView);

    }

    public void openDetail(int position) {
        try {
            // A bad position or a missing sh_barge key is caught below and logged, and no activity
            // starts.
            JSONObject jsonObject = items.getJSONObject(position);
            Intent i = new Intent(groupformfaaltobarge.this, Opera.class);
            String shBarge = jsonObject.getString("sh_barge");

            i.putExtra("address", "formviewgroupfaatbarge.aspx");
            // For example, noe "2" and sh_barge "15" give "noe=2&sh=15".
            i.putExtra("ezafeh", "noe=" + noe + "&sh=" + shBarge);

            Crypto crypto = new Crypto();
            SecretKey secretKey = null;
            // If key derivation or encryption throws, code_shakhs is left off and Opera still
            // opens.
            try {
                String keyInput = "CHANGEME";
                secretKey = crypto.generateKey(keyInput);
                i.putExtra("code_shakhs", crypto.encrypt(code, secretKey));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            startActivity(i);
        } catch (Exception ex) {
            Log.e("Error goInfoDetail", ex.toString());
        }
    }

    public void fillList() {
        // A row that fails to read is logged and skipped; the loop carries on with the rest.
        for (int i = 0; i < moreItems.length(); i++) {
            try {
                adapter.addItem(moreItems.getJSONObject(i));
            } catch (Exception ex) {
                Log.e("Error list", ex.toString());
            }
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.groupform);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            noe = extras.getString("noe");
        }
        final File tempFile = new File(G.dataDir + "/db.unf");
        if (tempFile.exists()) {
            savedValues.clear();
            loadSavedValues();
            // If db.unf is truncated before the user field, the user is sent to login.
            if (savedValues.size() < 2) {
                startActivity(new Intent(this, login.class));
                finish();
                // The return stops the connection check and BargeDataTask from running after
                // finish().
                return;
            }
            // At least two values are present here, so index 1 exists; it is the value read as
            // storedUser.
            code = decodeBase64(savedValues.get(1));


        } else {
            Intent i = new Intent(this, login.class);
            startActivity(i);
            finish();
        }




        // Without a connection, a toast is shown and the activity closes instead of loading.
        if (checkConnection()){
            new BargeDataTask(groupformfaaltobarge.this)
                    .execute();}
        else{
            ToastHelper.showSuccessToast(getApplicationContext()," به اینترنت متصل نیستید ");
            finish();
        }

    }

    /**
     * Reads a fixed sequence of ints and UTF strings from db.unf, keeping five of them. A read
     * error ends the sequence with only the earlier values added, and the error is printed, not
     * thrown.
     */
    private void loadSavedValues() {
        FileInputStream myInputStream = null;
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
                // Either stream may still be null when opening failed.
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
    public void
    onCreateContextMenu(ContextMenu menu, View v,
                        ContextMenu.ContextMenuInfo menuInfo) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        super.onCreateContextMenu(menu, v, menuInfo);

        long itemId = info.position;
    }


}
