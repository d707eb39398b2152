/*
 * Runs the main screen of the app. onCreate builds a navigation drawer and reads the latest
 * comma-separated record of the information table through DatabaseHelper. It then loads values
 * from the serialized file db.unf into the shared static dbValues list and binds the tiles and
 * buttons to click listener classes. Drawer choices reach onMenuSelected, which opens web pages in
 * Opera or starts other activities; the web choices first call isConnected, which shows an alert
 * when offline. personCode starts as "1" and is replaced by the Base64-decoded second value kept
 * from db.unf. The one custom dialog lives in the dialog field and is dismissed before it is
 * replaced and on destroy.
 */
package com.games.zabin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Random;

import app.menu.drawer.adapter.NavDrawerListAdapter;
import app.menu.drawer.model.NavDrawerItem;

public class Indexs extends Activity 
{

	/**
	 * Shared by all instances; holds the strings kept by loadDatabase in file order, so index 1 is
	 * the sixth string read from the file. onCreate clears it before each load so values don't
	 * pile up when the activity is created again.
	 */
	public final static ArrayList dbValues = new ArrayList();	
	
	public static ProgressBar progressBar;
	
	AspectRatioImageView mosabegheView;
	AspectRatioImageView weblogView;	
	AspectRatioImageView hadiehView;
	AspectRatioImageView adminView;
	AspectRatioImageView photokolView;
	AspectRatioImageView ziaratView;
	AspectRatioImageView bookCategoryView;
	AspectRatioImageView bookLibView;
	
	Button   telegramButton;
	Button   messageButton;
	Button   downButton;
	Button   helpPdfButton;
	Button   liveScoreButton;
	Button   tasvirBargeButton;
	
	String serverInfo;
	DatabaseHelper database;
	Dialog dialog;
	
	private Context context;
	
	/**
	 * Default person code used in the download address until onCreate replaces it with the decoded
	 * value from db.unf.
	 */
	String personCode = "1";
	String readMode ="read";
	
	private String[] navTitles;
	private TypedArray  navIcons;
	
	
	/**
	 * Decodes with Base64.DEFAULT and builds the string with the platform default charset;
	 * malformed input makes Base64.decode throw IllegalArgumentException.
	 */
	public static String decodeBase64(String coded){
		  byte[] valueDecoded= Base64.decode(coded.getBytes(), Base64.DEFAULT);
		  return new String(valueDecoded);
		}
	
	private DrawerLayout drawerLayout;
	private ListView menuList;
	private ArrayList<NavDrawerItem> menuItems;
	private NavDrawerListAdapter menuAdapter;
	
	/**
	 * Cases 1 to 4 open a page in Opera, passed in the address extra, only when isConnected
	 * passes; when offline the user sees both the alert from isConnected and the failure toast.
	 * Cases 5 to 8 start activities without a check, and any other position does nothing. Case 4
	 * appends personCode, so with the default the query ends in code_shakhs=1.
	 */
	void onMenuSelected (int position) {		
		Intent i;
		switch (position) {
			case 1:
				if (isConnected()) {
					i = new Intent(this, Opera.class);
					i.putExtra("address", "http://m.portal-host.example/gh-he.aspx");
					i.putExtra("ezafeh", "¬");
					startActivity(i);
				}
				else {
					ToastHelper.showFailToast(getApplicationContext(), "مشکلی وجود دارد ممکن است به اینترنت متصل نباشید");
				}
			break;

			case 2:
				if (isConnected())
				{ 
					i = new Intent(this, Opera.class);
					i.putExtra("address", "http://m.portal-host.example/gh-nahve.aspx");
					i.putExtra("ezafeh", "¬");
					startActivity(i);
				}
				else
				{
					ToastHelper.showFailToast(getApplicationContext(), "مشکلی وجود دارد ممکن است به اینترنت متصل نباشید");
				}
				break;

			case 3:
				if (isConnected())
				{
					i = new Intent(this, Opera.class);
					i.putExtra("address", "http://live.m.7m.cn/");
					i.putExtra("ezafeh", "¬");
					startActivity(i);
				}
				else
				{
					ToastHelper.showFailToast(getApplicationContext(), "مشکلی وجود دارد ممکن است به اینترنت متصل نباشید");
				}
				break;
				
			case 4:
				if (isConnected())
				{
					i = new Intent(this, Opera.class);
					i.putExtra("address", ApiEndpoints.baseUrl+"download.aspx?code_shakhs="+personCode);
					i.putExtra("ezafeh", "¬");
					startActivity(i);
				}
				else
				{
					ToastHelper.showFailToast(getApplicationContext(), "مشکلی وجود دارد ممکن است به اینترنت متصل نباشید");
				}
				break;
				
			case 5:
				startActivity(new Intent(this, Varizjayeze.class));
				break;
				
			
			case 6:
				startActivity(new Intent(this, listphotokol.class));
				break;
	
				
			case 7:
				startActivity(new Intent(this, javabieserver.class));
				break;
					

			case 8:
				
				startActivity(new Intent().setClass(Indexs.this, message.class)
						.putExtra("noe", "0"));
				break;
				
							
		}
		
	}
	
	/**
	 * Builds the custom dialog from custom_dialog_view and tints its title and button bars with
	 * the current toolbar colour. In single-button mode it hides the cancel button and divider and
	 * relabels OK; the OK listener is told which mode is in use.
	 */
	private void showMessageDialog(final String title, final String answer1,
			final String answer2, final String message , boolean showSingleButton)
	{
		  View customLayout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_dialog_view, null);
		  String theme = "";
		  ThemeColors themeColors = ThemeProvider.getInstance().getTheme();
		  // theme keeps its empty default only when no theme is set; Color.parseColor below needs
		  // a colour string such as #3F51B5.
		  if (themeColors != null) {
		   theme = themeColors.getToolbarColor();
		  }
		 
		  RelativeLayout dialogTitleLayout = (RelativeLayout) customLayout.findViewById(R.id.title_bar_view);
		  View dialogButtonLayout = (View) customLayout.findViewById(R.id.button_layout);
		  dialogTitleLayout.setBackgroundColor(Color.parseColor(theme));
		  Button okButton = (Button) customLayout.findViewById(R.id.ok_button);
		  Button cancelButton = (Button) customLayout.findViewById(R.id.cancel_button);
		  dialogButtonLayout.setBackgroundColor(Color.parseColor(theme));
		  TextView textTitle = (TextView) customLayout.findViewById(R.id.title_textview);
		  TextView textMessage = (TextView) customLayout.findViewById(R.id.message_textview);
		 
		  // Dismissing the previous dialog first keeps at most one dialog in the field, which
		  // onDestroy relies on to close it.
		  if (dialog != null) {
		   dialog.dismiss();
		   dialog = null;
		  }
		  
		  if(showSingleButton)
		  {
			  ImageView imageButtonDivider = (ImageView) customLayout.findViewById(R.id.button_divider);
			  imageButtonDivider.setVisibility(View.GONE);
			  cancelButton.setVisibility(View.GONE);
			  okButton.setText("تایید");
		  }
		  else
		  {
			  cancelButton.setVisibility(View.VISIBLE);
		  }
		  dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
		  dialog.setContentView(customLayout);
		  dialog.setOnKeyListener(new KeyListener(this));
		  dialog.setCanceledOnTouchOutside(true);
		  textTitle.setText(title);
		  textMessage.setText(answer1);	 
		  okButton.setOnClickListener(new OkListener(this,showSingleButton));
		  cancelButton.setOnClickListener(new CancelListener(this));
		  dialog.show();
	
	}

	/**
	 * Posts a notification titled with the app name that shows contentText and opens Indexs when
	 * tapped.
	 */
	static void showNotification(Context context, String contentText, String title,
			String text, String[] selectedKeys)
	{
		long when = System.currentTimeMillis();
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		String contentTitle = context.getString(R.string.app_name);
		Intent notificationIntent = new Intent(context, Indexs.class);
		// CLEAR_TOP closes the activities above an existing Indexs in the task instead of stacking
		// a new copy on top.
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
		Notification notification = new Notification.Builder(context).setSmallIcon(R.drawable.icon)
				.setTicker(contentText).setWhen(when).setContentTitle(contentTitle)
                .setContentText(contentText).setContentIntent(contentIntent).build();

		// Auto-cancel removes the notification once it is tapped; sound and vibration use the
		// system defaults.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.defaults |= Notification.DEFAULT_SOUND;
		notification.defaults |= Notification.DEFAULT_VIBRATE;
		// The fixed id 0 means each call replaces the earlier notification rather than adding
		// another.
		notificationManager.notify(0, notification);
	}

	
		/**
		 * Shows a progress dialog with a fixed waiting text and hands that dialog to WaitThread,
		 * which is started on a new thread.
		 */
		final void showWaitDialog(final String message) {
	    final ProgressDialog progressDialog = new ProgressDialog(this, R.style.AlertDialogCustom);
	    progressDialog.setMessage("لطفا کمی صبر کنید");
	    progressDialog.show();
		new WaitThread(this,progressDialog).start();
	}
	
	/**
	 * The key is sent as the post body. Timeout 1 is passed as is; its unit is set by
	 * ContentFetcher. informationservice runs it too, after boot.
	 */
	static void checkKey(Context context, final String key)
	{
		new ContentFetcher()
		.setUrl("validKey")
		.setMethod(ApiEndpoints.pushUrl)
		.setPostData(key)
		.setTimeout(1)
		.setListener(new ValidKeyCallback(context))
		.start2();
	}
	
	/**
	 * Reads db.unf as a fixed sequence of ints and UTF strings and keeps five of the strings. The
	 * reads must follow the order the file was written in, since ObjectInputStream carries no
	 * field names. A missing file or a short read stops at the first error and keeps whatever was
	 * added so far, which is why onCreate checks the list size.
	 */
	private void loadDatabase()
	{				
		ObjectInputStream input = null;
		try 
		{
			input= new ObjectInputStream(new FileInputStream(G.dataDir+"/db.unf"));
			
			// Kept positions: the second and sixth strings after the first int, the second and
			// fourth after the next int, and the second after the last int.
			input.readInt();
			input.readUTF();
			dbValues.add(input.readUTF());
			input.readUTF();
			input.readUTF();
			input.readUTF();
			dbValues.add(input.readUTF());			
			input.readInt();
			input.readUTF();
			dbValues.add(input.readUTF());
			input.readUTF();
			dbValues.add(input.readUTF());			
			input.readInt();
			input.readUTF();
			dbValues.add(input.readUTF());
			input.readUTF();
		}
		catch ( FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		finally
		{
			// Closing in finally releases the file even when a read fails.
			try 
			{
				if (input != null)
					input.close();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}		    
	}
	
	
	/**
	 * Looks up views in the root layout, so it must run after setContentView; each listener is
	 * given this activity. progressBar is static, so it points at the bar of the newest instance.
	 */
	public void bindViews()
	{		

		progressBar   = (ProgressBar)findViewById(R.id.progressbar);
		photokolView  = (AspectRatioImageView) findViewById(R.id.photokol);
		hadiehView    = (AspectRatioImageView) findViewById(R.id.hadieh);
		adminView     = (AspectRatioImageView) findViewById(R.id.admin);
		mosabegheView = (AspectRatioImageView) findViewById(R.id.mosabeghe);
		weblogView    = (AspectRatioImageView) findViewById(R.id.weblognatije);
		
		telegramButton  = (Button)findViewById(R.id.telegram);
		messageButton   = (Button)findViewById(R.id.message);
		helpPdfButton   = (Button)findViewById(R.id.helppdf);
		liveScoreButton = (Button)findViewById(R.id.livescore);
		tasvirBargeButton = (Button)findViewById(R.id.tasvirbarge);
        
		downButton=(Button) findViewById(R.id.down);
		ziaratView = (AspectRatioImageView) findViewById(R.id.ziarat);
					
		bookCategoryView = (AspectRatioImageView) findViewById(R.id.bookcategory);		
		bookLibView = (AspectRatioImageView)findViewById(R.id.booklib);
		
		bookCategoryView.setOnClickListener(new BookCategoryClick(this));	
		
		tasvirBargeButton.setOnClickListener(new TasvirBargeClick(this));
		
		bookLibView.setOnClickListener(new BookLibClick(this));		
		
		weblogView.setOnClickListener(new WeblogClick(this));
		
		telegramButton.setOnClickListener(new TelegramClick(this));
		helpPdfButton.setOnClickListener(new HelpPdfClick(this));
		liveScoreButton.setOnClickListener(new LiveScoreClick(this));
		messageButton.setOnClickListener(new MessageClickListener(this));
		
		downButton.setOnClickListener(new DownloadClickListener(this));
		 
		photokolView.setOnClickListener(new PhotokolClick(this));

		hadiehView.setOnClickListener(new HadiehClick(this));
			
		adminView.setOnClickListener(new AdminClick(this));
	
		ziaratView.setOnClickListener(new ZiaratClick(this));
			
		mosabegheView.setOnClickListener(new MosabegheClick(this));	
			
	}
	
	/**
	 * status only decides whether the alert icon is shown; the OK button goes to AlertOkListener.
	 */
	public void showAlert(Context context, String title,String message, Boolean status) {
		AlertDialog alertDialog = new AlertDialog.Builder(context).create();

		// Setting Dialog Title
		alertDialog.setTitle(title);

		// Setting Dialog Message
		alertDialog.setMessage(message);

		if (status)
			// Setting alert dialog icon
			alertDialog.setIcon(R.drawable.alert);

		// Setting OK Button
		alertDialog.setButton("OK", new AlertOkListener(this));

		alertDialog.show();
	}

	
	/**
	 * Opens a fresh DatabaseHelper for each call and closes it afterwards, adding a row to
	 * information; onCreate reads the latest such record back as the comma-separated server info.
	 */
	public void saveInformation(String who,String text)
	{
		DatabaseHelper databaseHelper = new DatabaseHelper(getApplicationContext(), G.dataDir+"/");
		databaseHelper.openDatabase();
		databaseHelper.recordEntry("information", who,text, "-", 0);		
		databaseHelper.close();
	}

	/**
	 * Both buttons share one DonationListener, which receives the pressed button in its which
	 * argument.
	 */
	public void showDonationDialog() 
	{		
		DialogInterface.OnClickListener dialogClickListener = new DonationListener(this);		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(" پرداخت هر مبلغی در این برنامه فقط باید به نیت هدیه باشد در غیر اینصورت مسئولیت دنیا و آخرت آن با خود شما است ")
				.setPositiveButton("قبول دارم", dialogClickListener)
				.setNegativeButton("قبول ندارم", dialogClickListener).show();
	}

	/**
	 * Returns false when NetworkChecker reports no connection, and shows an alert before returning
	 * in that case.
	 */
	public boolean isConnected() 
	{
		boolean status=true;
		NetworkChecker net = new NetworkChecker(getApplicationContext());
		if (!net.isConnected()) {
			showAlert(this,
					getString(R.string.check_your_conexion_or_configuration),
					getString(R.string.verify_your_conection),true);
			status=false;
		}
		return status;
	}
	
	public void noop() 
	{
		// do nothing
	}
	
	/**
	 * Back is intercepted: instead of finishing, it opens the two-button confirmation dialog and
	 * leaves the exit to that dialog's listeners.
	 */
	@Override
	public void onBackPressed() 
	{
		showMessageDialog("خارج میشوید؟", "تایید خروج",
				"بله", "خیر" , false);
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
        
		super.onCreate(savedInstanceState);
		
		// The no-title feature must be requested before setContentView, or the platform throws;
		// the window then goes full screen.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.root);		
		context = Indexs.this;
		
		navTitles = getResources().getStringArray(R.array.nav_drawer_items);
		navIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons);

		drawerLayout = (DrawerLayout) findViewById(R.id.drawerlayout);
		menuList = (ListView) findViewById(R.id.list_slidermenu);

		menuItems = new ArrayList<NavDrawerItem>();

	
		Random random= new Random();
		int rnd=random.nextInt(1000)+100;

	
		// Nine entries are built from the resource arrays; title 1 is left out and title 7 takes
		// icon 10, so drawer positions do not match array indexes.
		menuItems.add(new NavDrawerItem(navTitles[0], navIcons.getResourceId(0, -1)));
		menuItems.add(new NavDrawerItem(navTitles[2], navIcons.getResourceId(2, -1)));		
		menuItems.add(new NavDrawerItem(navTitles[3], navIcons.getResourceId(3, -1)));
		menuItems.add(new NavDrawerItem(navTitles[4], navIcons.getResourceId(4, -1)));
		menuItems.add(new NavDrawerItem(navTitles[5], navIcons.getResourceId(5, -1)));
		
		menuItems.add(new NavDrawerItem(navTitles[6], navIcons.getResourceId(6, -1)));			
		menuItems.add(new NavDrawerItem(navTitles[7], navIcons.getResourceId(10, -1)));
		menuItems.add(new NavDrawerItem(navTitles[8], navIcons.getResourceId(8, -1)));
		menuItems.add(new NavDrawerItem(navTitles[9], navIcons.getResourceId(9, -1)));
		// The typed array is recycled once all icon ids are read and must not be used after this.
		navIcons.recycle();
		menuList.setOnItemClickListener(new DrawerItemClick(this));

		// setting the nav drawer list adapter
		menuAdapter = new NavDrawerListAdapter(getApplicationContext(),
				menuItems);
		menuList.setAdapter(menuAdapter);

		DrawerLayout drawerlayout = (DrawerLayout) findViewById(R.id.drawerlayout);
		Button menuButton = (Button) findViewById(R.id.btnMenu);

		menuButton.setOnClickListener(new DrawerToggleListener(this,drawerlayout));
		
		// The latest information record is a comma-separated line. Field 0 is a key that is sent
		// to checkKey when it is longer than three characters; for example abcd,Hello,0 sends
		// abcd.
		database = new DatabaseHelper(getApplicationContext(),G.dataDir+"/");
		database.ensureDatabase();
		serverInfo = database.getLatestRecord("information");
	
		String[] infoSplited = serverInfo.split(",");
		
		if(infoSplited[0].length()>3)
			checkKey(this, infoSplited[0]);
		
		// Without db.unf the activity is finished, but finish only schedules the close, so the
		// rest of onCreate still runs.
		File f= new File(G.dataDir+"/db.unf");
		if(f.exists())
		{
			dbValues.clear();
			loadDatabase();
			// A size above 1 guards against a partial read; index 1 holds the Base64 person code.
			if (dbValues.size() > 1)
				personCode= decodeBase64((String) dbValues.get(1));
		}
		else
		{
			finish();
		}
		database = new DatabaseHelper(Indexs.this,G.dataDir+"/");
		database.ensureDatabase();
		serverInfo = database.getLatestRecord("information");
		// Index 2 is read, so the record must hold at least three comma-separated fields or an
		// ArrayIndexOutOfBoundsException ends onCreate. With abcd,Hello,0 field 2 is 0, so a
		// notice showing Hello opens.
		String[] splitedInfo = serverInfo.split(",");

		if(splitedInfo[2].trim().equals("0"))
		{
			AlertDialog alertDialog = new AlertDialog.Builder(Indexs.this).create();
			alertDialog.setTitle("اطلاعیه");
			alertDialog.setMessage(splitedInfo[1]);
			alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",new InfoDialogListener(this,splitedInfo));
			alertDialog.show();
		}
		
		bindViews();
		
	}

	/**
	 * Dismisses the held dialog so its window is not leaked and drops the context reference set in
	 * onCreate.
	 */
	@Override
	protected void onDestroy() 
	{
		if(context!=null)
		{
			if(dialog!=null)
			{
				dialog.dismiss();
				dialog=null;
			}
			context=null;
			super.onDestroy();
		}
	}

}
