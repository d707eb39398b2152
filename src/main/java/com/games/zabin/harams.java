/*
 * Lists items like the link screens, but opens each one as a video in an external player app.
 * onCreate first needs the saved login file, read by readDatabase. It then looks for either of two
 * player packages. If one is installed and the device is online, it starts OffsetLoadTask; if
 * neither is installed, it sends the user to the store page for the first package. initViews and
 * addItemsToAdapter build and extend the ListView. The single context-menu entry calls
 * onItemSelected, which splits the item's link field and starts the player.
 */
package com.games.zabin;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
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
import org.json.JSONObject;

public class harams  extends BasicActivity {
    JSONArray items = null;
    JSONArray pageItems = null;
    ListView listView;
    LinkListAdapter listAdapter;
    View footerView;
    ProgressBar footerProgress;
    int page = 0;
    boolean loaded = false;
    boolean hasMore = true;
    LoadingDialog helper;
    String category;
    String placeholder = "----";
    private int offset = 0;
    /**
     * Static and shared across instances; onCreate clears it before each read.
     */
    public static final ArrayList<String> dbEntries = new ArrayList<String>();
    String secretKey;
    public static String lastValue = "";
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.haramlist);
        Bundle extras = getIntent().getExtras();
        if(extras !=null)
        {
            category = extras.getString("noe");
        }
        File f = new File(G.dataDir+"/db.unf");

        if (f.exists()) {

            dbEntries.clear();
            readDatabase();

            // Index 1 holds the value decoded into secretKey, so a shorter list sends the user
            // back to login.
            if (dbEntries.size() > 1) {
                secretKey = decodeBase64(dbEntries.get(1));
            } else {
                startActivity(new Intent(harams.this, login.class));
                finish();
                // finish does not end onCreate, so return stops the package checks below from
                // running.
                return;
            }
        } else {

            Intent i = new Intent(harams.this, login.class);

            startActivity(i);

            finish();
            return;
        }
        PackageManager pm = getPackageManager();
        boolean app_installed = false;
// This try only guards the store launches. If neither store intent has a handler, the exception is
// swallowed, the activity stays open and no load task starts.
try {
    app_installed = isPackageInstalled("com.mxtech.videoplayer.ad", pm);


    if (app_installed) {

        if (checkConnection()) {
            new OffsetLoadTask(this).execute(new String[0]);
        } else {
            ToastHelper.showSuccessToast(getApplicationContext(),
                    " به اینترنت متصل نیستید ");
            finish();
        }
    }
    else
    {
        // The second package is only checked when the first is missing. Either one leads to the
        // same online check and load.
        app_installed = isPackageInstalled("com.mxtech.videoplayer.pro", pm);
        if (app_installed) {

            if (checkConnection()) {
                new OffsetLoadTask(this).execute(new String[0]);
            } else {
                ToastHelper.showSuccessToast(getApplicationContext(),
                        " به اینترنت متصل نیستید ");
                finish();
            }


        }

        else {
            // With no player installed, the activity is not finished, so it stays behind the store
            // screen.
            ToastHelper.showFailToast(getApplicationContext(),"شما باید  ابتدا برنامه mx player  را از بازار  دانلود کنید");
            try {
                // The market scheme opens an installed store app. Without one,
                // ActivityNotFoundException falls back to the same page over https.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse("market://details?id=com.mxtech.videoplayer.ad")));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.mxtech.videoplayer.ad")));

            }

        }

    }


}
catch (ActivityNotFoundException e)
{

}
        }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that is
     * turned into false. The GET_ACTIVITIES flag only shapes the returned info, which is
     * discarded.
     */
    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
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
            // The reads must follow the writer's field order exactly, and five values are kept at
            // indices 0 to 4. If a read fails partway, the values already kept stay, and onCreate
            // judges them by size.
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




    /**
     * This method initializes views, adds listeners and also sets required adapters
     */
    public void initViews() {
        listView = (ListView) findViewById(R.id.lvList);
        listAdapter = new LinkListAdapter(this,items);

        footerView = getLayoutInflater().inflate(R.layout.footer_progress, null);
        footerProgress = (ProgressBar) footerView
                .findViewById(R.id.pbFooterLoading);
        // The footer is added before setAdapter, which older ListView releases require. It then
        // sits below every item row.
        listView.addFooterView(footerView);
        listAdapter.setAnimation( FetchMethod.CURL );
        listView.setAdapter(listAdapter);
        loaded = true;
        listView.setOnItemClickListener(new HaramItemClickListener( this ));
        listView
                .setOnScrollListener( new HaramScrollListener( this ) );

        this.registerForContextMenu(listView);
    }

    /**
     * Opens the selected item's video link in MX Player
     */
    public void onItemSelected(int position) {
        try {
            String link = null ;
            String duration = null;
            // position indexes items, not the adapter. A position past the length of items makes
            // getJSONObject throw JSONException, which the catch below logs.
            JSONObject jobj = items.getJSONObject(position);
            String temp = jobj.getString("link");
            String[] values = temp.split(",");

                link = values[0];
                    duration = values[1];
            String isLocal = values[2];
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The intent is first pinned to the first player package. If that package is missing,
            // it is switched to the second, which is not checked, so with neither installed
            // startActivity throws and the error is only logged.
            intent.setPackage("com.mxtech.videoplayer.ad");
            if (isPackageInstalled("com.mxtech.videoplayer.ad", getPackageManager()))
            {
                // "1" sends the bare URI and lets the player work out the type. Any other value
                // declares an HLS playlist type, application/x-mpegURL.
                if(isLocal.equals("1"))
                {
                    intent.setData(Uri.parse(link));
                    startActivity(intent);
                }
                else {
                    intent
                            .setDataAndType(Uri.parse(link),
                                    "application/x-mpegURL");
                    startActivity(intent);
                }
            }
            else {
                intent.setPackage("com.mxtech.videoplayer.pro");
                if (intent!=null)
                {
                    if(isLocal.equals("1"))
                    {
                        intent.setData(Uri.parse(link));
                        startActivity(intent);
                    }
                    else {
                        intent
                                .setDataAndType(Uri.parse(link),
                                        "application/x-mpegURL");
                        startActivity(intent);
                    }
                }
            }

        } catch (Exception e) {
            Log.e("Error goInfoDetail" , e.toString() );
        }
    }
    /**
     * Add fetched items to the adapter so they will be shown to user
     */
    public void addItemsToAdapter() {
        for (int i = 0; i < pageItems.length(); i++) {
            try {
                // A bad entry is logged and skipped, so the rest of the page is still added.
                listAdapter.addItem(pageItems.getJSONObject(i));
            } catch (Exception e) {
                Log.e("Error list" , e.toString() );
            }
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item)
    {
        // The menu comes from the ListView registered in initViews, so menuInfo carries the
        // pressed row's position.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
        switch (item.getItemId())
        {
            // Id 1 is the only entry added in onCreateContextMenu. Returning true for every id
            // marks the selection as handled.
            case 1:
                onItemSelected(info.position);
                break;
     
            default:
        }
        return true;
    }
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {

        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)menuInfo;
        super.onCreateContextMenu(menu, v, menuInfo);
        long id = info.position;
        // Group 0, item id 1 (matched in onContextItemSelected), order 0. This one entry is the
        // only way shown here to reach onItemSelected.
        menu.add(0,1,0," مشاهده حرم مطهر ");
      
  
       
    }

}
