/*
 * Activity that lists group entries, opens a chosen one in Opera, and offers a per-row input
 * dialog from a context menu; it also submits forms with a polling progress dialog. onCreate reads
 * db.unf into the static savedValues list and Base64-decodes the second value into code, sending
 * the user to login when the file is absent or too short. It then starts GroupFormTask if a
 * connection exists. initViews wires the list, footer and listeners, fillList appends each batch,
 * and openDetail passes the row plus an encrypted code to Opera.
 */
package com.games.zabin;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;

import javax.crypto.SecretKey;

import org.json.JSONArray;
import org.json.JSONObject;

public class groupform extends BasicActivity {
    /**
     * Static, so every instance of this activity shares it; onCreate clears it before each load.
     * It is filled in read order: index 0 storedUrl, 1 storedUser, 2 storedPass, 3 storedcode, 4
     * storedemael.
     */
    public static final ArrayList<String> savedValues = new ArrayList<String>();
    public static String lastError = "";

    /**
     * Decodes with Base64.DEFAULT and builds a String in the platform default charset; malformed
     * input makes Base64.decode throw IllegalArgumentException, and a null argument fails on
     * getBytes.
     */
    public static String decodeBase64(String base64Str) {
        return new String(Base64.decode(base64Str.getBytes(), Base64.DEFAULT));
    }
    String noe;
    String code;
    GroupPurchaseAdapter adapter;
    View footerView;
    ListView listView;
    ProgressBar footerProgress;
    LoadingDialog dataModel;
    /**
     * items is indexed by row position in openDetail and rebuilt into a new adapter by
     * refreshAdapter; moreItems holds the batch that fillList appends.
     */
    JSONArray items = null;
    JSONArray moreItems = null;
    int page = 0;
    boolean loading = false;
    boolean hasMore = true;
    int selectedPosition = 0;
    String emptyText = "----";

    public void initViews() {
        listView = (ListView) findViewById(R.id.lvList);

        adapter = new GroupPurchaseAdapter(groupform.this, items);

        // The footer holds a progress bar and is added before setAdapter, which older Android
        // versions require for footer views.
        footerView = getLayoutInflater().inflate(R.layout.footer_progress, null);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.pbFooterLoading);
        listView.addFooterView(footerView);

        adapter.setTransition(GroupTransitionEffect.CURL);
        listView.setAdapter(adapter);

        loading = true;

        listView.setOnScrollListener(new GroupScrollListener( this));

        listView.setOnItemClickListener(new GroupItemClickListener( this));

        registerForContextMenu(listView);

    }

    public void openDetail(int position) {
        try {
            // Any JSON failure, such as a bad position or a missing sh_barge key, is caught below
            // and only logged, so nothing starts.
            JSONObject jsonObject = items.getJSONObject(position);
            Intent i = new Intent(groupform.this, Opera.class);
            String shBarge = jsonObject.getString("sh_barge");

            i.putExtra("address", "formviewgroup.aspx");
            // Query string for the page; for example, noe "2" and sh_barge "15" give
            // "noe=2&sh=15".
            i.putExtra("ezafeh", "noe=" + noe + "&sh=" + shBarge);

            Crypto crypto = new Crypto();
            SecretKey secretKey = null;
            // If key derivation or encryption throws, code_shakhs is left off and Opera still
            // starts.
            try {
                String keyInput = "CHANGEME";
                secretKey = Crypto.generateKey(keyInput);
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
        // A row that fails to read is logged and skipped, and the rest of the batch is still
        // added.
        for (int i = 0; i < moreItems.length(); i++) {
            try {
                adapter.addItem(moreItems.getJSONObject(i));
            } catch (Exception ex) {
                Log.e("Error list", ex.toString());
            }
        }

    }

    final void submitWithProgress(String param1,String param2,String param3,String param4,String param5) {
        // The submit task runs in the background while the dialog below stays up; the same five
        // values go unchanged to both the task and RegisterTimerTask.
        new GroupFormSubmitTask(ApiEndpoints.groupFormSabtUrl,param1,param2,param3,param4,param5).execute();

        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(ArabicTextShaper.shape("لطفا صبر کنید"));
        progressDialog.show();
        final Timer t = new Timer();
        // Ticks every 1000 ms, starting after 1 ms; the task receives the timer and dialog objects
        // themselves.
        t.scheduleAtFixedRate(new RegisterTimerTask(this,progressDialog, t,param1,param2,param3,param4,param5), 1, 1000);

    }

    public void showSahmDialog(String msg,final GroupPurchaseAdapter groupPurchaseAdapter, final  int position) {
        Random r = new Random();

        int num = r.nextInt(799935) + 65;

        LayoutInflater li = LayoutInflater.from(groupform.this);
        View promptsView = li.inflate(R.layout.sahm, null);

        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(groupform.this);

        alertDialogBuilder.setView(promptsView);

        final EditText userInput = (EditText) promptsView.findViewById(R.id.editTextDialogUserInput);

        // Not cancelable, so the dialog closes only through a button; the positive handler gets
        // the input field and the long-pressed row position.
        alertDialogBuilder.setCancelable(false).setPositiveButton("ثبت", new ShareDeleteClickListener(this,userInput,position))
        .setNegativeButton("لغو", new CancelDialogListener2(this));
        AlertDialog alertDialog = alertDialogBuilder.create();
       alertDialog.show();



    }

    /**
     * Reads db.unf as a fixed sequence of ints and UTF strings, keeping five and skipping the
     * rest. A read error stops the sequence, so savedValues keeps only the entries added before
     * it; the error is printed, not thrown.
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
            // myObjectInputStream is still null if the open failed, so it is only closed when set.
            try {
                if (myObjectInputStream != null) {
                    myObjectInputStream.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    final void refreshAdapter(){
        adapter.notifyDataSetChanged();
        // The notify reaches only the outgoing adapter; the new adapter is built from items and
        // replaces it, so the list redraws from that array.
        adapter = new GroupPurchaseAdapter( groupform.this, items);
        listView.setAdapter(adapter);

    }
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        String text;
        // Id 1 is the only entry added in onCreateContextMenu, and it opens the input dialog for
        // the long-pressed row. Every selection returns true, so each one counts as handled.
        switch (item.getItemId()) {

            case 1:
                text = " ";
                showSahmDialog(text, adapter, info.position);
                break;
        }
        return true;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.groupform);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            noe = extras.getString("noe");
        }
        final File tempFile = new File(G.dataDir + "/db.unf");
        // If the file exists but reading it failed early, the user is sent to login instead.
        if (tempFile.exists()) {
            savedValues.clear();
            loadSavedValues();
            if (savedValues.size() > 1) {
                // Index 1 is the value read as storedUser; code is its Base64-decoded text, which
                // openDetail later encrypts into the Opera intent.
                code = decodeBase64(savedValues.get(1));
            } else {
                startActivity(new Intent(this, login.class));
                finish();
            }


        }  else {
            Intent i = new Intent(this,login.class);
            startActivity(i);
            finish();
        }
        // Without a connection, the activity shows a toast and closes instead of loading.
        if (checkConnection()){
            new GroupFormTask(groupform.this)
                    .execute(new String[0]);}
        else{
            ToastHelper.showSuccessToast(getApplicationContext()," به اینترنت متصل نیستید ");
            finish();
        }

    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        super.onCreateContextMenu(menu, v, menuInfo);

        long itemId = info.position;
        // Group 0, item id 1, order 0; the id must match the case in onContextItemSelected.
        menu.add(0, 1, 0, "ثبت این فرم برای خودم ");
    }

}
