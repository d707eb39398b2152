/*
 * Activity built around a ListView whose rows come from JSON objects. onCreate reads id_categoria
 * from the intent and loads the stored record from db.unf, or sends the user to login. It also
 * seeds font preferences on first run and, when online, starts BookPageTask with this activity.
 * initList wires the list with a footer progress bar, the CURL animation, a scroll listener and a
 * click listener, each given this activity. addItems appends the entries of podcastsJson to the
 * adapter, and openPodcast starts AppPodcast for one entry of podcasts.
 */
package com.games.zabin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

public class AppListPodcasts extends BasicActivity {

	String categoryId;
	String categoryName;
	PodcastAdapter podcastAdapter;
	ListView listView;
	View footerView;
	ProgressBar footerProgress;
	LoadingDialog loadingDialog;
	/**
	 * Static and shared by all instances; onCreate clears it before loadIds fills it.
	 */
	public static final ArrayList podcastTitles = new ArrayList();
	JSONArray podcasts = null;
	JSONArray podcastsJson = null;
	public static String fontPath = "";
	int offset = 0;
	boolean loadingNext = false;
	boolean hasMore = true;
	private int scrollState = 0;
	String emptyLabel = "----";
	
	public static String decodeBase64(String encoded) {
        // Uses the default charset in both directions; malformed Base64 throws
        // IllegalArgumentException.
        String usernameStr = new String(Base64.decode(encoded.getBytes(),Base64.DEFAULT));
        return usernameStr;
    }
	
	// Reads the stored record from db.unf and keeps five of its string fields
	private void loadIds() {
        ObjectInputStream oInStream = null;
        String usernameStr = "";
        try {
             // Reads in the same sequence as the writer of db.unf. On an IOException the strings
             // read so far stay in podcastTitles, which is why onCreate checks the list size.
             oInStream = new ObjectInputStream(new FileInputStream(G.dataDir+"/db.unf"));
             oInStream.readInt();
             oInStream.readUTF();
             usernameStr = oInStream.readUTF();
             podcastTitles.add(usernameStr);
             oInStream.readUTF();
             oInStream.readUTF();
             oInStream.readUTF();
             String email = oInStream.readUTF();
             podcastTitles.add(email);
             oInStream.readInt();

             oInStream.readUTF();
             String email_name = oInStream.readUTF();
             podcastTitles.add(email_name);

             oInStream.readUTF();
             String rateBook = oInStream.readUTF();
             podcastTitles.add(rateBook);
            
             oInStream.readInt();

             oInStream.readUTF();
             String browserName = oInStream.readUTF();
             podcastTitles.add(browserName);

             oInStream.readUTF();

         } catch (FileNotFoundException e) {
             e.printStackTrace();
         } catch (IOException e) {
             e.printStackTrace();
         } finally {
             try {
                 if (oInStream != null) {
                     oInStream.close();
                 }
             } catch (IOException e) {
                 e.printStackTrace();
             }
         }
    }
	
	public void initList() {
		listView = (ListView) findViewById(R.id.lvList);
		// podcasts is passed as it stands at the moment initList is called.
		podcastAdapter = new PodcastAdapter(this, podcasts);		
		footerView = getLayoutInflater().inflate(R.layout.footer_progress, null);
		footerProgress = (ProgressBar) footerView.findViewById(R.id.pbFooterLoading);

		// The footer is added before setAdapter, which older ListView releases require.
		listView.addFooterView(footerView);

		podcastAdapter.setAnimationType(AnimationType.CURL);
		listView.setAdapter(podcastAdapter);

		// Marks a load as in progress before the scroll listener is attached.
		loadingNext = true;

		listView.setOnScrollListener(new InfiniteScrollListener(this));		

		listView.setOnItemClickListener(new PodcastListItemClickListener(this));
		
		registerForContextMenu(listView);
	}
	
	public void openPodcast(int position) {
		try {
			// An index past the array, a missing IdBook or price key, or a null podcasts array all
			// land in the catch: the error is logged and no screen opens.
			JSONObject catJson = this.podcasts.getJSONObject(position);
			Intent next = new Intent(this, AppPodcast.class);
			next.putExtra("id_podcast", catJson.getString("IdBook"));
			next.putExtra("price_podcast", catJson.getString("price"));
			// goods is always "yes" from this path.
			next.putExtra("goods", "yes");
			startActivity(next);
		} catch (Exception e) {
			Log.e("Error goInfoDetail", e.toString());
		}

	}

	public void addItems() {
		// podcastsJson must be set first; a null array throws at length().
		for (int i = 0; i < podcastsJson.length(); i++) {
			// The try is per entry, so one bad entry is logged and the rest are still added.
			try {
				podcastAdapter.addItem(podcastsJson.getJSONObject(i));
			} catch (Exception e) {
				Log.e("Error list", e.toString());
			}
		}
	}
	
	@Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
    	AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)menuInfo;
    	super.onCreateContextMenu(menu, v, info);
    	long id = info.position;
    }
    
    @Override
    public boolean onContextItemSelected(MenuItem item) {
    	AdapterView.AdapterContextMenuInfo info2 = (AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
    	
    	switch(item.getItemId()) {
            default:            	
                break;
        }
    	
    	// Every item counts as handled, since the switch has only a default branch.
    	return true;
    }
    

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_podcast);
		
		Bundle extras = getIntent().getExtras();
		if (extras != null)
		{
			// categoryId stays null when the intent has no extras.
			categoryId = extras.getString("id_categoria");
		}

		File f = new File(G.dataDir+"/db.unf");
		if(f.exists())
		{
			podcastTitles.clear();
			loadIds();
			// More than one entry means the sixth string was read; its decoded value goes into
			// categoryName.
			if (podcastTitles.size() > 1) {
				categoryName = decodeBase64((String) podcastTitles.get(1));
			}
		}
		else
		{
			// finish only schedules the close, so the preference and connection steps below still
			// run in this call.
			Intent next = new Intent(this, login.class);
			startActivity(next);
			AppListPodcasts.this.finish();
		}
		SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("FontColor",
				Context.MODE_PRIVATE);


       String fontar = sharedPreferences.getString("fontarabic", null); 
       // Defaults are written only when fontarabic is missing, normally on first run; all eleven
       // keys go in one synchronous commit, sizes and colours stored as strings.
       if(fontar == null)
       {
    	  SharedPreferences.Editor editor = sharedPreferences.edit();
          
    	  editor.putString("fontarabic", "Neirizi.ttf");
		  editor.putString("fontfarsi", "homa.ttf");
		  editor.putString("fontcolor", "#000000");
		  editor.putString("fonterabcolor", "#FF0000");
		  editor.putString("fontbgcolor", "#FFFFCC");
		  editor.putString("bierab", "0");
		  editor.putString("fontbgcolorasli", "#D5FFD5");
		  editor.putString("fontbgcoloryekdar", "#f0f0bb");
		  editor.putString("fontsize", "18");
		  editor.putString("fontsizeasli", "24");
		  editor.putString("spacevertical", "180%");
		  editor.commit();
       }
		// When online, BookPageTask receives this activity; when offline, the activity shows a
		// toast and closes.
		if(this.checkConnection())
		{
			BookPageTask bookTask = new BookPageTask(this);
			bookTask.execute();
		}
		else
		{
			ToastHelper.showSuccessToast(getApplicationContext()," به اینترنت متصل نیستید ");
			AppListPodcasts.this.finish();
		}
	}
}
