/*
 * Builds a two-tab screen, where each tab launches its own activity and shows only an icon. The
 * second tab is selected when the screen opens.
 */
package com.games.zabin;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TabHost;

public class TabinTab extends TabActivity  {
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab); 
		Resources res = getResources(); 
		TabHost tabHost = getTabHost();
		Intent intent;  

		intent = new Intent().setClass(this, list_seasonfav.class);
		// The Persian text is the tab's tag, used to identify it; the empty label means only the
		// drawable appears on the tab.
		tabHost.addTab(tabHost.newTabSpec("علاقمندی ها").setIndicator("",
		res.getDrawable(R.drawable.bookfavimg)).setContent(intent)); 

		intent = new Intent().setClass(this, BookOffline.class);
		tabHost.addTab(tabHost.newTabSpec("کتاب").setIndicator("",
		res.getDrawable(R.drawable.bookoflineimg)).setContent(intent));
		 
		// Index 1 is the second tab added, BookOffline, so that tab is shown first.
		tabHost.setCurrentTab(1); 
	    }
	

	}
