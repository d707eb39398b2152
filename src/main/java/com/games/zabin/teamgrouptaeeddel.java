/*
 * Shows a list of group members from which a member can be confirmed, after reading stored values
 * from db.unf under G.dataDir. onCreate loads the file into loadedValues and Base64-decodes
 * entries 0 and 1 into memberCode and groupCode. When a connection is available it starts
 * TeamGroupLoadTask; without the file or without two entries it opens login and finishes. A
 * context menu item leads to confirmMember, whose positive button calls sendRequest to post the
 * confirmation and poll through a Timer.
 */
package com.games.zabin;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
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
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;

public class teamgrouptaeeddel extends BasicActivity {
	
    
    /**
     * Static and shared by every instance, which is why onCreate clears it before loading;
     * otherwise the indices 0 and 1 would still point at earlier values.
     */
    public static final ArrayList loadedValues = new ArrayList();
    String memberCode;
    String groupCode;
    

    PodcastTeamGroupTaeedAdapter adapter ;
    LoadingDialog loadTask;
    
    JSONArray memberArray  = null ;  
    JSONArray groupArray  = null ;

    View footerView ;
    ProgressBar footerProgress;
    int pageIndex = 0 ;
    boolean loading = false ;
    boolean hasMore = true ;
    int itemCount = 0 ;
    public static String currentTitle = "";
    String placeholder = "----" ;
 
	ListView listView ;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teamgroup);


        File db_file = new File(String.valueOf(G.dataDir) + "/db.unf");
        if(db_file.exists()){
            loadedValues.clear();
        	loadDatabase();
        	// size() > 1 protects both get calls: a read that fails after the first kept value
        	// leaves one entry, and the user is sent to login.
        	if (loadedValues.size() > 1) {
        		groupCode = decodeBase64((String) loadedValues.get(1));
        		memberCode = decodeBase64((String) loadedValues.get(0));
        	} else {
        		startActivity(new Intent(this, login.class));
        		finish();
        		return;
        	}
        } else {
            startActivity(new Intent(this, login.class));
            finish();
        }


        // Loading starts only when checkConnection succeeds; otherwise a fixed toast is shown and
        // the screen closes.
        if (checkConnection()) {
        	(new TeamGroupLoadTask(this)).execute(new String[0]);
        } else {
            ToastHelper.showSuccessToast(getApplicationContext(), " \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0645\u062a\u0635\u0644 \u0646\u06cc\u0633\u062a\u06cc\u062f ");
            this.finish();
        }
		
    }
    
/**
 * Uses Base64.DEFAULT and the platform default charset; input that is not valid Base64 makes
 * Base64.decode throw IllegalArgumentException.
 */
public static String decodeBase64(String encoded) {
    return new String(Base64.decode(encoded.getBytes(), Base64.DEFAULT));
}

/**
 * Reads db.unf value by value in a fixed order and keeps five of its strings, at indices 0 to 4 in
 * read order. The skipped readInt and readUTF calls only move past values, so the sequence must
 * match the order in which the file was written. An IOException stops reading and leaves the
 * entries gathered so far; the stream is closed in finally.
 */
private void loadDatabase() {
    ObjectInputStream inputStream = null;

    try {
        String filePath = G.dataDir + "/db.unf";
        inputStream = new ObjectInputStream(new FileInputStream(filePath));

        inputStream.readInt();
        inputStream.readUTF();
        loadedValues.add(inputStream.readUTF());
        inputStream.readUTF();
        inputStream.readUTF();
        inputStream.readUTF();

        loadedValues.add(inputStream.readUTF());

        inputStream.readInt();
        inputStream.readUTF();
        loadedValues.add(inputStream.readUTF());

        inputStream.readUTF();

        loadedValues.add(inputStream.readUTF());

        inputStream.readInt();
        inputStream.readUTF();
        loadedValues.add(inputStream.readUTF());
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


/**
 * Builds the list in this order: the adapter over memberArray, the footer with its progress bar,
 * then setAdapter, the scroll and item-click listeners, and registration for the context menu.
 */
public void initViews(){
		
		listView = (ListView ) findViewById(R.id.lvList);
       adapter = new PodcastTeamGroupTaeedAdapter(teamgrouptaeeddel.this,memberArray );
		
       footerView = getLayoutInflater().inflate(R.layout.footer_progress, null );
		footerProgress = (ProgressBar ) footerView.findViewById(R.id.pbFooterLoading);
		// The footer is added before setAdapter because, on Android versions before KitKat,
		// addFooterView throws once an adapter is set.
		listView.addFooterView(footerView);
		adapter.setAnimationType(TeamGroupTaeedAnimationType.CURL);
		
		listView.setAdapter(adapter);
		loading = true ;
		
		 listView.setOnScrollListener(new TeamGroupScrollListener(this));
		 

		 listView.setOnItemClickListener(new TeamGroupItemClickListener(this));
		 
		 registerForContextMenu(listView);
	}
               
public void showInfoDetail ( int radifNumber ){
		
		try{
			
			ToastHelper.showFailToast(getApplicationContext(),
					" \u0628\u0631\u0627\u06cc \u062a\u0627\u06cc\u06cc\u062f  \u06a9\u0627\u0631\u0628\u0631 \u062f\u0631 \u06cc\u06a9 \u06af\u0631\u0648\u0647 \u06a9\u0645\u06cc \u0631\u0648\u06cc \u0647\u0631 \u0631\u062f\u06cc\u0641 \u0646\u06af\u0647 \u062f\u0627\u0631\u06cc\u062f "
				);
			
		}catch(Exception e ){
			
			Log.e("Error goInfoDetail", e.toString());
		}
}   

/**
 * Builds a confirmation dialog. The positive button reads the member id from the adapter field at
 * the given row and passes it, with groupCode, currentTitle and a random number, to sendRequest.
 * The negative button reopens this screen through getIntent on Honeycomb and later, and only
 * finishes on older versions.
 */
public void confirmMember(String name, PodcastTeamGroupTaeedAdapter adapterlv,final int position ){
		
        AlertDialog.Builder confirmDialog = new AlertDialog.Builder(this);

	    SecureRandom random = new SecureRandom();
	    // nextInt(7999935) returns 0 to 7999934, so the number falls between 65 and 7999999; it is
	    // drawn once per dialog.
	    final int lisense =  65 + (random.nextInt(7999935) );

	    
	confirmDialog.setMessage("\u0622\u06cc\u0627 \u0645\u0637\u0645\u0626\u0646\u06cc\u062f \u06a9\u0647 \u0645\u06cc\u062e\u0648\u0627\u0647\u06cc\u062f \u062a\u0627\u06cc\u06cc\u062f \u06a9\u0646\u06cc\u062f \u0627\u06cc\u0646 \u06a9\u0627\u0631\u0628\u0631 \u0631\u0627\u061f\u0628\u0639\u062f \u0627\u0632 \u062a\u0627\u06cc\u06cc\u062f \u0641\u0642\u0637 \u062e\u0648\u062f \u06a9\u0627\u0631\u0628\u0631 \u0645\u06cc\u062a\u0648\u0627\u0646\u062f \u0627\u0632 \u06af\u0631\u0648\u0647 \u0628\u06cc\u0631\u0648\u0646 \u0634\u0648\u062f");
	DialogInterface.OnClickListener sendrequest = new DialogInterface.OnClickListener() {
			
			
		public void onClick(DialogInterface dialog, int id) {
		
			String idTeamOzv = adapter.getId(position);
			
			 
			 sendRequest(groupCode,currentTitle,idTeamOzv,String.valueOf(lisense) );
			
			 

		}
		
			
		
		};
	
	DialogInterface.OnClickListener cancelrequest = new DialogInterface.OnClickListener() {
		
		
	           public void onClick(DialogInterface dialog, int id) {

					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
	                    finish();
	                    startActivity(getIntent());
	                }else{
	                	finish();
	                }
			      
	         }

			
		};
	
	confirmDialog.setPositiveButton("\u0639\u0636\u0648\u06cc\u062a",sendrequest);
	confirmDialog.setNegativeButton("\u0627\u0646\u0635\u0631\u0627\u0641",cancelrequest);
	confirmDialog.show();
	

}

/**
 * Starts MemberConfirmPostTask, shows a progress dialog, then runs ConfirmRequestTimerTask every
 * 1000 ms, the first run after 1 ms. The timer task gets the dialog, the timer and all request
 * values, including typeChoice, which the post itself does not carry.
 */
private void sendRequest(String idGroup,String typeChoice ,String idTagteeOzv,String LicenseNumber) {
	
	   MemberConfirmPostTask inputForm = new MemberConfirmPostTask(ApiEndpoints.teamGroupMembershipConfirmUrl,idGroup,idTagteeOzv,LicenseNumber );
           inputForm.execute();
           
           final ProgressDialog pDialog = new ProgressDialog(teamgrouptaeeddel.this);
    	      pDialog.setMessage(ArabicTextShaper.shape("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f"));
    	      pDialog.show();
    	    
    	      final Timer timer = new Timer( );
    	      TimerTask task = new ConfirmRequestTimerTask(teamgrouptaeeddel.this, pDialog, timer,idGroup ,idTagteeOzv,LicenseNumber,typeChoice );
    	      timer.scheduleAtFixedRate (task, 1, 1000);
}

public void populateList(){
      
        // groupArray must be non-null here; an object that fails to be added is logged and
        // skipped, so the later objects are still added in order.
        for (int i = 0; i < groupArray.length(); i++) {
            try {
            this.adapter.addItem(groupArray.getJSONObject(i));
        } catch (Exception e ){
        	Log.e("Error list", e.toString());
        }
        }
        
       
    }

@Override
public boolean onContextItemSelected(MenuItem item) {
	// Item id 1, the only one added in onCreateContextMenu, confirms the member at the pressed
	// row; every item is reported as handled by returning true.
	AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
	switch(item.getItemId())
    {
	   case 1: 
		       confirmMember(" ", adapter, info.position );
		      
		    	 break;
    }
  
    
	return true;
}


@Override
public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
	
	AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)menuInfo;
	super.onCreateContextMenu(menu, v, menuInfo);
	long id = info.position;
	// Group 0, id 1 and order 0; the id must match the case in onContextItemSelected.
	menu.add(0,1,0,"\u062a\u0627\u06cc\u06cc\u062f \u0627\u06cc\u0646 \u06a9\u0627\u0631\u0628\u0631");
	
}   
 
}
