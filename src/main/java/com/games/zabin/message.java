/*
 * Message list screen. onCreate reads the stored account record from db.unf into the static
 * entries list and decodes the second kept field as the session key, or sends the user to the
 * login screen; it then starts PageLoadTask3 to fill the list. Scrolling to the end loads further
 * pages. When the screen is opened with the extra "noe" equal to "0", a long-press menu offers
 * deletion through confirmDelete, DeleteConfirmListener and sendAndWait. sendAndWait posts with
 * EnamadPostTask while a timer polls the static response until a reply arrives or 25 ticks pass.
 */
package com.games.zabin;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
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

public class message extends BasicActivity
{

	ListView listView;
	MessageListAdapter adapter;
	View footerView;
	ProgressBar footerProgress;
	/**
	 * Offset of the next page to request; ListScrollListener raises it by 10 for each page.
	 */
	int pageOffset;
	boolean loading;
	/**
	 * Cleared by ListScrollListener before each page load, so only one load starts per trigger.
	 */
	boolean hasMore;
	/**
	 * Value of the "noe" extra; "0" enables the delete menu.
	 */
	String type;
	/**
	 * Rows of the latest fetched page, which loadItems appends to the adapter.
	 */
	JSONArray extraItems;
	/**
	 * Reply text shared across instances; RequestPollUiTask reads it on each tick and resets it to
	 * "" when it acts on a reply.
	 */
	public static String response = "";
	/**
	 * Static, so it outlives the activity; onCreate clears it before each reload.
	 */
	public static final ArrayList entries = new ArrayList();
	/**
	 * Poll counter, advanced once per second by RequestPollUiTask.
	 */
	int ticks;
	String lastCommand;
	/**
	 * Session key decoded from entries and prefixed to each delete command.
	 */
	String key;
	LoadingDialog itemListing;
	/**
	 * Full list of loaded messages; DeleteConfirmListener replaces it with a filtered copy.
	 */
	JSONArray items;

	public message()
	{
		ticks = 0;
		lastCommand = "----";
		items = null;
		extraItems = null;
		pageOffset = 0;
		loading = false;
		hasMore = true;
	}

	public static String decodeBase64(String s)
	{
		// The bytes are turned into a string with the platform charset.
		return new String(Base64.decode(s.getBytes(), Base64.DEFAULT));
	}

	/**
	 * Starts the POST, then shows a wait dialog and a timer that polls the shared response once
	 * per second, starting after 1 ms. The timer is passed into its own task so the poll can
	 * cancel it.
	 */
	void sendAndWait(String s, String s1, String s2)
	{
		(new EnamadPostTask(ApiEndpoints.messageDeleteUrl, s, s1, s2)).execute();
		ProgressDialog progressdialog = new ProgressDialog(this);
		progressdialog.setMessage(ArabicTextShaper.shape("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06A9\u0646\u06CC\u062F"));
		progressdialog.show();
		Timer timer = new Timer();
		timer.scheduleAtFixedRate(new RequestPollTimerTask(this, progressdialog, timer, s, s1, s2), 1L, 1000L);
	}

	/**
	 * Notifies the old adapter, then swaps in a fresh one built over the current items, because
	 * items may have been replaced by a new JSONArray.
	 */
	final void refreshAdapter()
	{
		adapter.notifyDataSetChanged();
		adapter = new MessageListAdapter(this, items);
		listView.setAdapter(adapter);
	}

	// Reads the stored account record and keeps only selected fields in entries.
	private void loadDatabase()
	{
		// Fields are read in the exact order they were stored; only the five marked reads are
		// kept, as entries 0 to 4. A short or damaged file stops at the failing read and leaves
		// only the fields read so far.
		ObjectInputStream objectinputstream = null;
		try
		{
			String s = G.dataDir + "/db.unf";
			objectinputstream = new ObjectInputStream(new FileInputStream(s));
			objectinputstream.readInt();
			objectinputstream.readUTF();
			String firstEntry = objectinputstream.readUTF();
			entries.add(firstEntry);
			objectinputstream.readUTF();
			objectinputstream.readUTF();
			objectinputstream.readUTF();
			String secondEntry = objectinputstream.readUTF();
			entries.add(secondEntry);
			objectinputstream.readInt();
			objectinputstream.readUTF();
			String thirdEntry = objectinputstream.readUTF();
			entries.add(thirdEntry);
			objectinputstream.readUTF();
			String fourthEntry = objectinputstream.readUTF();
			entries.add(fourthEntry);
			objectinputstream.readInt();
			objectinputstream.readUTF();
			String fifthEntry = objectinputstream.readUTF();
			entries.add(fifthEntry);
			objectinputstream.readUTF();
		}
		catch(FileNotFoundException filenotfoundexception)
		{
			filenotfoundexception.printStackTrace();
			return;
		}
		catch(IOException ioexception)
		{
			ioexception.printStackTrace();
			return;
		}
		finally
		{
			try
			{
				// Still null when the file could not be opened.
				if(objectinputstream != null)
					objectinputstream.close();
			}
			catch(IOException ioexception1)
			{
				ioexception1.printStackTrace();
			}
		}

	}

	public void initViews()
	{
		listView = (ListView)findViewById(R.id.lvList);
		adapter = new MessageListAdapter(this, items);
		// The footer with its progress bar is added before setAdapter, the order ListView requires
		// on older Android versions.
		footerView = getLayoutInflater().inflate(R.layout.footer_progress, null);
		footerProgress = (ProgressBar)footerView.findViewById(R.id.pbFooterLoading);
		listView.addFooterView(footerView);
		adapter.setAnimation(ListMode.CURL);
		listView.setAdapter(adapter);
		loading = true;
		listView.setOnScrollListener(new ListScrollListener(this));
		ListItemClickListener listitemclicklistener = new ListItemClickListener(this);
		listView.setOnItemClickListener(listitemclicklistener);
		registerForContextMenu(listView);
	}

	public void onItemSelected(int i)
	{
	}

	public void confirmDelete(String s, MessageListAdapter messageadapter, int i)
	{
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
		Random random = new Random();
		// nextInt(799935) yields 0 to 799934, so the request id falls between 65 and 799999.
		int j = 65 + random.nextInt(799935);
		builder.setMessage("\u0622\u06CC\u0627 \u0645\u0637\u0645\u0626\u0646\u06CC\u062F \u06A9\u0647 \u0645\u06CC\u062E\u0648\u0627\u0647\u06CC\u062F \u062D\u0630\u0641 \u06A9\u0646\u06CC\u062F\u061F");
		DeleteConfirmListener deleteconfirmlistener = new DeleteConfirmListener(this, j, i);
		CancelDeleteListener canceldeletelistener = new CancelDeleteListener(this);
		builder.setPositiveButton("\u062D\u0630\u0641", deleteconfirmlistener);
		builder.setNegativeButton("\u0627\u0646\u0635\u0631\u0627\u0641", canceldeletelistener);
		builder.show();
	}

	public void loadItems()
	{
		// Each row is added on its own; a row that fails is logged and skipped without stopping
		// the rest.
		for(int i = 0; i < extraItems.length(); i++)
			try
			{
				adapter.addItem(extraItems.getJSONObject(i));
			}
			catch(Exception exception)
			{
				Log.e("Error list", exception.toString());
			}

	}

	public boolean onContextItemSelected(MenuItem menuitem)
	{
		android.widget.AdapterView.AdapterContextMenuInfo adaptercontextmenuinfo = (android.widget.AdapterView.AdapterContextMenuInfo)menuitem.getMenuInfo();
		// Id 1 is the only item that onCreateContextMenu adds; true is returned for every id.
		switch(menuitem.getItemId())
		{
		default:
			break;

		case 1:
			confirmDelete(" ", adapter, adaptercontextmenuinfo.position);
			break;
		}
		return true;
	}

	public void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		setContentView(R.layout.messagemodir);
		Bundle bundle1 = getIntent().getExtras();
		if(bundle1 != null)
			type = bundle1.getString("noe");
		String s = G.dataDir + "/db.unf";
		File file = new File(s);
		// No stored record means there is no key, so the user is sent to login.
		if(file.exists())
		{
			// Cleared first because entries is static and would otherwise still hold fields from
			// an earlier screen.
			entries.clear();
			loadDatabase();
			// If the file held fewer than two readable kept fields, the user is sent to login.
			if(entries.size() > 1)
				key = decodeBase64((String)entries.get(1));
			else
			{
				startActivity(new Intent(this, login.class));
				finish();
			}
		} else
		{
			Intent intent = new Intent(this, login.class);
			startActivity(intent);
			finish();
		}
		// Without a connection the screen closes; otherwise PageLoadTask3 loads the first page.
		boolean flag = checkConnection();
		if(!flag)
		{
			ToastHelper.showSuccessToast(getApplicationContext(), " \u0628\u0647 \u0627\u06CC\u0646\u062A\u0631\u0646\u062A \u0645\u062A\u0635\u0644 \u0646\u06CC\u0633\u062A\u06CC\u062F ");
			finish();
		} else
		{
			(new PageLoadTask3(this)).execute(new String[0]);
			return;
		}
	}

	public void onCreateContextMenu(ContextMenu contextmenu, View view, android.view.ContextMenu.ContextMenuInfo contextmenuinfo)
	{
		// Only lists of type "0" allow deletion; other types show a failure toast and leave the
		// menu empty.
		if(type.equals("0"))
		{
			android.widget.AdapterView.AdapterContextMenuInfo adaptercontextmenuinfo = (android.widget.AdapterView.AdapterContextMenuInfo)contextmenuinfo;
			super.onCreateContextMenu(contextmenu, view, adaptercontextmenuinfo);
			long l = adaptercontextmenuinfo.position;
			// Item id 1 matches the case handled in onContextItemSelected.
			contextmenu.add(0, 1, 0, "\u062D\u0630\u0641 \u0627\u06CC\u0646 \u067E\u06CC\u0627\u0645");
		} else
		{
			ToastHelper.showFailToast(getApplicationContext(), "\u0627\u0637\u0644\u0627\u0639\u06CC\u0647 \u0647\u0627 \u0642\u0627\u0628\u0644 \u062D\u0630\u0641 \u0646\u06CC\u0633\u062A\u0646\u062F");
		}
	}
}
