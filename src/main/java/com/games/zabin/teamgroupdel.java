/*
 * Lets a logged-in user leave a team they have joined. On creation it loads the saved login record
 * from db.unf and falls back to the login screen when the record is missing or short. It then
 * posts the decoded teamTitle to the member-code endpoint, polled by TimeoutTask, and wires the
 * delete button. Removal goes through a confirmation dialog and then submitRemoval, which posts to
 * the delete endpoint and polls with StatusTimerTask. Each request empties the static lastResult
 * before starting and shows a wait dialog while a one-second Timer runs.
 */
package com.games.zabin;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;

import org.json.JSONArray;

@SuppressWarnings("unchecked")
public class teamgroupdel extends BasicActivity  {

	/**
	 * A separate static list from the one in teamgroup, filled here by readDatabase in the same
	 * order.
	 */
	public static final ArrayList savedValues = new ArrayList();
    String teamTitle;
	String teamId;
	TextView infoText;
	Button deleteButton;

    public static String lastResult = "";
    
    JSONArray teamItems = null;
    JSONArray memberItems = null;
    int pageIndex = 0;
    boolean loading = false;
    boolean hasMore = true;
    int pageCount = 0;
    String emptyPlaceholder = "----";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.teamgroupdel);
	    
    	File f = new File(G.dataDir + "/db.unf");
		if(f.exists()){
			savedValues.clear();
			 readDatabase();
			 if (savedValues.size() < 2) {
				startActivity(new Intent(this, login.class));
				finish();
				return;
			 }
			 // Index 1 becomes teamTitle, the value lookupMembers posts, and index 0 becomes
			 // teamId.
			 teamTitle = decode((String) savedValues.get(1));
			 teamId = decode((String) savedValues.get(0)); 
		}else{
			startActivity(new Intent(this, login.class));
			finish();
		}
		
	   	 lookupMembers(teamTitle);
	   	 deleteButton = (Button) findViewById(R.id.button1);
	   	 deleteButton.setOnClickListener(new SubmitClickListener(this));
	}
    
    public static String decode(String s) {
		return new String(Base64.decode(s.getBytes(),Base64.DEFAULT));
	}
    
    public void confirmDelete(String idPassed){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        int min230 = 65;
        int max230 = 8000000;
        Random r = new Random();
        // Same range as in teamgroup, 65 to 7999999 inclusive; the number is passed to
        // ConfirmClickListener along with the id.
        int number = r.nextInt(max230 - min230) + min230; 
        builder.setMessage("آیا میخواهید از تیم عضو شده حذف شوید؟");
        ConfirmClickListener echoListener = new ConfirmClickListener(this, idPassed, number);
        EmptyClickListener emptyListener = new EmptyClickListener(this);
        builder.setPositiveButton("حذف عضویت", echoListener);
        builder.setNegativeButton("انصراف", emptyListener);             
        builder.show();
    }
	
	final void submitRemoval(String teamParam, String originalAccount){
        // lastResult is emptied before the request starts, so it holds nothing from an earlier
        // call when polling begins.
        lastResult = "";
        new TeamCodeCheckTask(ApiEndpoints.teamGroupListDeleteUrl, teamParam, originalAccount).execute();
        final ProgressDialog dialogHiddenTmp = new ProgressDialog(teamgroupdel.this);
		 dialogHiddenTmp.setMessage(ArabicTextShaper.shape("لطفا صبر کنید"));
		 dialogHiddenTmp.show();
		 final Timer timer2 = new Timer();
       // Polls every 1000 ms after a 1 ms delay; StatusTimerTask is given the timer and dialog
       // together with both request values.
       timer2.scheduleAtFixedRate(new StatusTimerTask(teamgroupdel.this, dialogHiddenTmp,
				timer2 , teamParam, originalAccount), 1, 1000);
    }
	
    // db.unf holds the saved login record; only some of its fields are kept
    private void readDatabase() {
		 ObjectInputStream input = null;
	        try {
	            // Uses the same record layout that teamgroup reads: an int and UTF strings in
	            // three groups, keeping five strings; a failed read keeps only what was already
	            // gathered.
	            input = new ObjectInputStream(new FileInputStream(G.dataDir + "/db.unf"));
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
	                if (input != null) {
	                    input.close();
	                }
	            } catch (IOException e) {
	                e.printStackTrace();
	            }
	        }
	}

	 private void lookupMembers(String postParam){
	        lastResult = "";
	        new CodeShakhsTeamPostTask(ApiEndpoints.teamMemberCodeUrl, postParam).execute();
	        final ProgressDialog dialogHiddenTmp = new ProgressDialog(teamgroupdel.this);
		     dialogHiddenTmp.setMessage(ArabicTextShaper.shape("لطفا صبر کنید"));
		     dialogHiddenTmp.show();
		     final Timer timer2 = new Timer();
             // TimeoutTask gets the timer, the dialog and postParam, and runs each second starting
             // after 1 ms.
             timer2.scheduleAtFixedRate(new TimeoutTask(teamgroupdel.this, dialogHiddenTmp,
				timer2 , postParam), 1, 1000);
	    }

}
