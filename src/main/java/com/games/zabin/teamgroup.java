/*
 * Shows a paged list of teams and lets the user join one through a long-press menu and a
 * confirmation dialog. On creation it reads the saved login record from db.unf into the static
 * savedValues list and Base64-decodes two of its fields. It then starts PageLoadTask2 if there is
 * a network connection. Without a saved record it sends the user to the login screen. Joining runs
 * a background save task alongside a Timer-driven TeamJoinTimerTask that polls once a second while
 * a progress dialog is shown.
 */
package com.games.zabin;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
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
import java.util.Random;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("unchecked")
public class teamgroup extends BasicActivity  {

	/**
	 * Static and shared by all instances of this activity; readDatabase fills it in file order, so
	 * indexes 0 and 1 hold the first two kept fields.
	 */
	public static final ArrayList savedValues = new ArrayList();
    String teamTitle;
	String teamId;
	LoadingDialog teamData;
	PodcastTeamGroupAdapter adapter;

    public static String lastResult = "";
    
    JSONArray teamItems = null;
    JSONArray memberItems = null;
    ListView listView;
    View footerView;
    ProgressBar footerProgress;
    int pageIndex = 0;
    boolean loading = false;
    boolean hasMore = true;
    int pageCount = 0;
    String emptyPlaceholder = "----";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.teamgroup);
	    
    	File f = new File(G.dataDir+"/db.unf");
		if(f.exists()){
			// Cleared first because the list is static and would otherwise still hold values from
			// an earlier launch.
			savedValues.clear();
			readDatabase();
			// readDatabase stops at the first I/O error, so a short or broken file can leave fewer
			// than two values; that case is handled like a missing record.
			if (savedValues.size() < 2) {
				startActivity(new Intent(this, login.class));
				finish();
				return;
			}
			teamTitle = decode((String) savedValues.get(1));
			teamId = decode((String) savedValues.get(0)); 
		}else{
			startActivity(new Intent(this, login.class));
			finish();
		}
		
		if (checkConnection()){
			new PageLoadTask2(teamgroup.this).execute();
		}else{
			ToastHelper.showSuccessToast(getApplicationContext(), 
					" به اینترنت متصل نیستید ");
			finish();
		}
	}
	
    public static String decode(String s) {
		// Decodes standard Base64 and builds the String with the platform default charset; a null
		// argument throws at getBytes.
		return new String(Base64.decode(s.getBytes(),Base64.DEFAULT));
	}
    
    public void confirmJoin(String teamParam, PodcastTeamGroupAdapter idPassed, int posi){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);  
        int min230 = 65;
        int max230 = 8000000;
        Random r = new Random();
        // nextInt(7999935) returns 0 to 7999934, so number falls between 65 and 7999999 inclusive.
        int number = r.nextInt(max230 - min230) + min230; 
        builder.setMessage("آیا مطمئنید که میخواهید عضو شوید؟ ");
        TeamJoinListener echoListener = new TeamJoinListener(this, number, posi);
        TeamCancelListener emptyListener = new TeamCancelListener(this);
        builder.setPositiveButton("عضویت" , echoListener);  
        builder.setNegativeButton("انصراف", emptyListener);             
        builder.show();
    }
    
	public void showJoinHint(int posi){
		try{
			// Tells the user to long-press a row to join; any exception while showing the toast is
			// only logged.
			ToastHelper.showFailToast(getApplicationContext(), " برای عضویت در یک گروه کمی روی هر ردیف نگه دارید ");
		}catch (Exception e) {
        	Log.e("Error goInfoDetail", e.toString());
        }
	}
	
	void joinTeam(String postParam, String originalAccount, String teamCode, String teamName){
        new TeamMemberSaveTask(ApiEndpoints.teamGroupMembershipUrl, postParam, originalAccount, teamCode, teamName).execute();
        final ProgressDialog dialogHiddenTmp = new ProgressDialog(this);
        dialogHiddenTmp.setMessage(ArabicTextShaper.shape("لطفا صبر کنید"));
        dialogHiddenTmp.show();
        // The request task is already started; TeamJoinTimerTask runs every 1000 ms after a 1 ms
        // delay and is given timer2 and the dialog along with the request values.
        final Timer timer2 = new Timer();
        timer2.scheduleAtFixedRate(new TeamJoinTimerTask(this, dialogHiddenTmp, timer2,
				postParam, originalAccount, teamCode, teamName), 1, 1000);
	}
	
    // db.unf holds the saved login record; only some of its fields are kept
    private void readDatabase() {
		 ObjectInputStream input = null;
	        try {
	            // The record is read as an int followed by UTF strings, three times over; only
	            // five strings are kept, and a read failure leaves just the values gathered so
	            // far.
	            input = new ObjectInputStream(new FileInputStream(G.dataDir+"/db.unf"));
	            input.readInt();
	            input.readUTF();
	            Object obj = input.readUTF();
	            savedValues.add(obj);
	            input.readUTF();
	            input.readUTF();
	            input.readUTF();
	            obj = input.readUTF();
	            savedValues.add(obj);
	            
	            input.readInt();
	            input.readUTF();
	            obj = input.readUTF();
	            savedValues.add(obj);
	            input.readUTF();
	            obj = input.readUTF();
	            savedValues.add(obj);
	            
	            input.readInt();
	            input.readUTF();
	            obj = input.readUTF();
	            savedValues.add(obj);
	            input.readUTF();
	        } catch (FileNotFoundException e) {
	            e.printStackTrace();
	        } catch (IOException e) {
	            e.printStackTrace();
	        } finally {
	            try {
	                // If the file could not be opened, input is still null here and there is nothing
	                // to close.
	                if (input != null) {
	                    input.close();
	                }
	            } catch (IOException e) {
	                e.printStackTrace();
	            }
	        }
	}
    
    public void loadMembers(){
        // memberItems must be set before this is called; an element that fails to read is logged
        // and skipped, so the rest still load.
        for (int i = 0; i < memberItems.length(); i++) {
        	 try {
        		 JSONObject c = memberItems.getJSONObject(i);
                 adapter.addItem(c);
        	 }catch (Exception e) {
            	Log.e("Error list", e.toString());
             }
        }
    }

     public void initViews(){
         listView = (ListView) findViewById(R.id.lvList);
         adapter = new PodcastTeamGroupAdapter(this, teamItems);
         footerView = getLayoutInflater().inflate(R.layout.footer_progress, null);
         footerProgress = (ProgressBar) footerView.findViewById(R.id.pbFooterLoading);
         // The footer with the loading spinner is added before setAdapter, which older Android
         // versions require for footer views.
         listView.addFooterView(footerView);
         adapter.setAnimationType(TeamGroupAnimationType.CURL);
         listView.setAdapter(adapter);
         loading = true;
         listView.setOnScrollListener(new TeamScrollListener(this));
         listView.setOnItemClickListener(new TeamItemClickListener(this));
         registerForContextMenu(listView);
    }
	
    @Override  
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {  
     AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;  
     super.onCreateContextMenu(menu, v, menuInfo);  
     long id = info.position;  
     // Item id 1 is the only entry and is the id onContextItemSelected acts on.
     menu.add(Menu.NONE, 1, Menu.NONE , "عضویت در این تیم");
    }
    
    @Override 
    public boolean onContextItemSelected(MenuItem item) {
     AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
     switch (item.getItemId()) {
         case 1:
        	 // Passes the long-pressed row's position; the footer sits after all rows, so row
        	 // positions line up with adapter positions.
        	 confirmJoin(" ", adapter, info.position);
          break;      
     }
     // Returns true for every item, so any selection is treated as handled here.
     return true; 
    }

}
