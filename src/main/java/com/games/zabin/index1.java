/*
 * Runs the main menu screen. onCreate switches to fullscreen, binds the buttons, builds the side
 * drawer and then reads the saved profile file. When the file exists, its fields go into the
 * static userInfo list. The Base64-decoded person code then starts a balance request and fills
 * personCode and the welcome line. When the file is missing, the login screen opens and this one
 * finishes. Drawer taps reach openMenuItem, which opens web pages through Opera after a connection
 * check or starts other screens directly.
 */
package com.games.zabin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import nav.drawer.menu.adapter.DrawerListAdapter;
import nav.drawer.menu.model.DrawerItem;

public class index1 extends Activity {
	
	/**
	 * Shared across instances; onCreate clears it before each read, and positions 0 to 4 hold the
	 * kept fields in file order.
	 */
	public static final ArrayList userInfo = new ArrayList();
	 /**
	  * Decodes a Base64 string and builds the text with the platform default charset; malformed
	  * input makes Base64.decode throw IllegalArgumentException.
	  */
	 public static String decodeBase64(String s) {
	        return new String(Base64.decode(s.getBytes(), Base64.DEFAULT));
	    }
	public static String lastAddress="";
	public static String lastTitle="";
	public static int mode=0;
	public static String lastMessage="";
	public static String lastName="";
	int count = 0;
	
	public void showAlertDialog(Context context, String title, String message,Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();


        alertDialog.setTitle(title);
 
        // Setting Dialog Message
        alertDialog.setMessage(message);
        	
// The alert icon is set only when status is true.
if (status) {
				
					if (status) {
																											
						}
					
					alertDialog.setIcon(R.drawable.alert);
				
			}
		
 
     
 
        // Setting OK Button
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            	dialog.cancel();
            
            reloadContent();

            }
        });
 
        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * Returns false and shows a connection alert when NetworkChecker reports no connection;
     * otherwise it returns true with no dialog.
     */
    public boolean checkInternet(){
    	boolean netstatus=true;
    	NetworkChecker nw = new NetworkChecker(getApplicationContext());
    	if(!nw.isConnected()){
    	showAlertDialog(index1.this, getString(R.string.check_your_conexion_or_configuration),getString(R.string.verify_your_conection), true);
    	netstatus = false;
    
    	}
    	return netstatus;
    }
    
    
    public void reloadContent(){

    }
	private TextView welcomeText;
	private DrawerLayout drawerLayout;
	private ListView menuList; 
	private String[] menuTitles;
	private TypedArray menuIcons;
	private ArrayList drawerItems;
	private DrawerListAdapter drawerAdapter;
	/**
	 * Decoded person code, set in onCreate only when the profile yields at least two values;
	 * otherwise it stays null.
	 */
	public String personCode;

	private Button button15p, button16p, button15m , button14m ,buttonR13,farButton,groupButton  , randomButton;
	private Button radio13,radio15p,radio15m,radio16;
	TextView daraeeText;
	private TextView jayezeText,porsantText;
	
	public String fontFileName2="BZarBd.ttf";
	int flag=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, and bindViews after it, or
		// findViewById finds no views.
		requestWindowFeature(Window.FEATURE_NO_TITLE);             
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.rootindex);
		bindViews();
		
		menuTitles = getResources().getStringArray(R.array.nav_drawer_items);
		menuIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons);
		drawerLayout = (DrawerLayout)findViewById(R.id.drawerlayout);
		
		menuList = (ListView)findViewById(R.id.list_slidermenu);
		drawerItems = new ArrayList();
		Random rand = new Random();
		int it = rand.nextInt(1000)+100;
		// Drawer rows skip title 1, so row position p shows title p+1 for p from 1 to 8, and row 6
		// shows title 7 with icon 10. A missing icon id yields -1.
		drawerItems.add(new DrawerItem(menuTitles[0]
				, menuIcons.getResourceId(0,-1)));
		
		drawerItems.add(new DrawerItem(menuTitles[2]
				, menuIcons.getResourceId(2,-1)));
		drawerItems.add(new DrawerItem(menuTitles[3]
				, menuIcons.getResourceId(3,-1)));
		drawerItems.add(new DrawerItem(menuTitles[4]
				, menuIcons.getResourceId(4,-1)));
		drawerItems.add(new DrawerItem(menuTitles[5]
				, menuIcons.getResourceId(5,-1)));
		drawerItems.add(new DrawerItem(menuTitles[6]
				, menuIcons.getResourceId(6,-1)));
		drawerItems.add(new DrawerItem(menuTitles[7]
				, menuIcons.getResourceId(10,-1)));
		
		drawerItems.add(new DrawerItem(menuTitles[8], menuIcons.getResourceId(8,-1)));
		drawerItems.add(new DrawerItem(menuTitles[9], menuIcons.getResourceId(9,-1)));
		
		// Every icon id is read before recycle, because the TypedArray may not be used after it.
		menuIcons.recycle();
		menuList.setOnItemClickListener(new MainMenuItemClickListener(
				this));
		//Create adapter
		drawerAdapter = new DrawerListAdapter(getApplicationContext(), drawerItems);
		
		menuList.setAdapter(drawerAdapter);
		
		DrawerLayout mdrawerLayout = (DrawerLayout)findViewById(R.id.drawerlayout);
		Button btnMenu = (Button)this.findViewById(R.id.btnMenu);
		btnMenu.setOnClickListener(new DrawerToggleListener2(this,mdrawerLayout));
		
		
		
		// The profile file is read as a fixed sequence of ints and UTF strings that must match the
		// order it was written in, and only five of the strings are kept. If a read fails partway,
		// userInfo keeps the values read so far and the exception is only printed.
		userInfo.clear();
		ObjectInputStream input = null;
		File file = new File(G.dataDir + "/" + "db.unf");
		boolean isFound = file.exists();
		if (isFound) {
		    try {
    			input = new ObjectInputStream(new FileInputStream(G.dataDir + "/" + "db.unf"));
    			
    			input.readInt();
    		    input.readUTF();
    		    
    		    userInfo.add(input.readUTF());//0
    		    input.readUTF();
    		    input.readUTF();
    		    input.readUTF();
    		    userInfo.add(input.readUTF());//1
    		    
    		    input.readInt();
    		    
    		    input.readUTF();
    		   userInfo.add( input.readUTF());//2
    		    input.readUTF();
    		    userInfo.add(input.readUTF());//3

    			
    		    input.readInt();
    		    
    		    input.readUTF();
    		    userInfo.add(input.readUTF());//4
    		    input.readUTF();
    		} 
		    catch (FileNotFoundException e) {
    			e.printStackTrace();
    		} catch (IOException e) {
    			e.printStackTrace();
    		}
    		finally {
    			try {
    				// If the ObjectInputStream constructor throws, input is still null here, so
    				// close() is skipped.
    				if (input != null)
    					input.close();
    			} catch (IOException e) {
    				e.printStackTrace();
    			}
    		}
			
			// Runs only when at least two values were read, so userInfo.get(1) is present.
			if (userInfo.size() > 1) {
			// Value 1 is the Base64 person code and is decoded for the balance request and for
			// personCode; value 0 is decoded into the welcome line.
			startLoading(index1.decodeBase64(userInfo.get(1).toString()));
			personCode = index1.decodeBase64(userInfo.get(1).toString());
			
			
			
			String st = " کاربر، "+ index1.decodeBase64(userInfo.get(0).toString())+" با کد "+personCode;
			welcomeText.setText(ArabicTextShaper.shape(st));
			}
		
		
		
		
		
		
		}
		else{
			// With no profile file, the login screen opens and this activity finishes, but
			// onCreate still runs to its end and attaches the button listeners.
			Intent intt = new Intent(this, login.class);
    		startActivity(intt);
    		finish();
			
		}
		
		

		
		
		// Each button gets its own listener object that holds this activity.
		button15p.setOnClickListener(new OpenR15PListener(this));
		button14m.setOnClickListener(new OpenR14MListener(this));
		button16p.setOnClickListener(new OpenR16PListener(this));
		button15m.setOnClickListener(new OpenR15MListener(this));
		buttonR13 .setOnClickListener(new OpenR13Listener(this));
		
		radio15m .setOnClickListener(new OpenR15MRadikalListener(this));
		radio15p .setOnClickListener(new OpenR15PRadikalListener(this));
		radio13.setOnClickListener(new OpenR13RadikalListener(this));
		radio16 .setOnClickListener(new OpenR16PradikalListener(this));
		
		groupButton.setOnClickListener(new OpenR13GroupListener(this));
		farButton .setOnClickListener(new OpenSoalFarhangiListener(this));
		randomButton.setOnClickListener(new OpenFormRandomListener(this));
		
		

		
	}
	/**
	 * Drawer row listener; it uses the enclosing activity's openMenuItem and drawer fields
	 * directly, so the stored mother reference is not read.
	 */
	private class MainMenuItemClickListener implements OnItemClickListener {

		
		
		final index1 mother;
		
		public MainMenuItemClickListener(index1 mother) {
			this.mother = mother;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {

			openMenuItem(position);
			// The drawer is told to close whether it is open or not.
			if(drawerLayout.isDrawerOpen(menuList))
				drawerLayout.closeDrawer(menuList);
				else
					drawerLayout.closeDrawer(menuList);
			
			
		}
		
	}
	/**
	 * Row positions 1 to 4 need a live connection: on failure, checkInternet shows its alert and a
	 * failure toast follows. Positions 5 to 8 open screens without a check; position 0, and any
	 * other value, does nothing.
	 */
	void openMenuItem(int position){
		switch (position) {
		
		case 1:
			if(checkInternet()){
            	Intent it = new Intent(index1.this,Opera.class);
            	it.putExtra("address", "http://m.formsite.example/gh-he.aspx");
            	it.putExtra("ezafeh", "¬");
            	startActivity(it);

            }
            else
            {
            	ToastHelper.showFailToast(getApplicationContext(), "مشکلی وجود دارد ممکن است به اینترنت متصل نباشید");
            }
			
			break;
		case 2:
			if(checkInternet()){
            	Intent it = new Intent(index1.this,Opera.class);
            	it.putExtra("address", "http://m.formsite.example/gh-nahve.aspx");
            	it.putExtra("ezafeh", "¬");
            	startActivity(it);

            }
            else
            {
            	ToastHelper.showFailToast(getApplicationContext(), "مشکلی وجود دارد ممکن است به اینترنت متصل نباشید");
            }

			break;
		case 3:
			if(checkInternet()){
            	Intent it = new Intent(index1.this,Opera.class);
            	it.putExtra("address", "http://live.m.7m.cn/");
            	it.putExtra("ezafeh", "¬");
            	startActivity(it);

            }
            else
            {
            	ToastHelper.showFailToast(getApplicationContext(), "مشکلی وجود دارد ممکن است به اینترنت متصل نباشید");
            }
			
			break;

		// The web address carries personCode as code_shakhs, so it depends on the profile having
		// been read in onCreate.
		case 4:                 
			if(checkInternet()){
            	Intent it = new Intent(index1.this,Opera.class);
            	it.putExtra("address", "http://mobile.formportal.example/download.aspx?code_shakhs="+personCode);
            	it.putExtra("ezafeh", "¬");
            	startActivity(it);

            }
            else
            {
            	ToastHelper.showFailToast(getApplicationContext(), "مشکلی وجود دارد ممکن است به اینترنت متصل نباشید");
            }
			break;
		case 5:
			Intent it1 = new Intent(this,Varizjayeze.class);
			startActivity(it1);
			
			
			break;
		
		case 6:
			Intent kol = new Intent(this,listphotokol.class);
			startActivity(kol);
			
			
			break;
		case 7:
			startActivity(new Intent(this, javabieserver.class));
			
			
			break;
		
		// The message screen is opened with noe set to the string 0.
		case 8:
			Intent intinbox = new Intent();
			intinbox.setClass(this, message.class);
			intinbox.putExtra("noe", "0");
			startActivity(intinbox);
			
			break;
		
		}
	}
	
	/**
	 * Posts the person code with the 3taee tag to balanceUrl and shows a progress dialog. It then
	 * starts a Timer whose TimeoutTask2 first runs after 1 ms and then every 1000 ms on the
	 * timer's own thread. The task is given the dialog, the timer and the code, and the timer
	 * keeps firing until it is cancelled.
	 */
	private void startLoading(String personCode){
		new CodeShakhsTargetPostTask(ApiEndpoints.balanceUrl, personCode, "3taee").execute();
		ProgressDialog pd = new ProgressDialog(this);
		pd.setMessage(ArabicTextShaper.shape("لطفا صبر کنید"));
		pd.show();
		Timer timer = new Timer();
		TimerTask timerTask = new TimeoutTask2(this, pd, timer,personCode);
		timer.scheduleAtFixedRate(timerTask, 1, 1000);
	}



	/**
	 * Looks up every view field used later in onCreate; an id missing from the rootindex layout
	 * leaves its field null.
	 */
	private void bindViews(){
		farButton = (Button)findViewById(R.id.index1_far);
		button15p = (Button)findViewById(R.id.index1_p15);
		button16p = (Button)findViewById(R.id.index1_p16);
		button14m = (Button)findViewById(R.id.index1_m14);
		buttonR13 = (Button)findViewById(R.id.index1_r13);
		button15m = (Button)findViewById(R.id.index1_m15);
		radio13 = (Button)findViewById(R.id.index1_13rad);
		radio16 = (Button)findViewById(R.id.index1_16rad);
		radio15p = (Button)findViewById(R.id.index1_15prad);
		radio15m = (Button)findViewById(R.id.index1_15mrad);
		daraeeText = (TextView)findViewById(R.id.daraee);
		jayezeText = (TextView)findViewById(R.id.jayeze);
		porsantText = (TextView)findViewById(R.id.porsant);
		welcomeText = (TextView)findViewById(R.id.index1_welcome1_t);
		groupButton = (Button)findViewById(R.id.index1_group);
		 randomButton= (Button)findViewById(R.id.index1_random);
	}
}
