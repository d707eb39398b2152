/*
 * Demo list screen that shows fifty generated strings through an AnimationAdapter, with an action
 * bar drop-down that switches the entrance animation. onCreate runs initActionBar before
 * populateList. The list is the default ListView that ListActivity provides.
 */
package com.dd.animation;

import android.app.ActionBar;
import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.dd.animation.adapter.AnimationAdapter;
import com.games.zabin.R;

import java.util.ArrayList;
import java.util.List;


public class listviewanim extends ListActivity 
	implements ActionBar.OnNavigationListener {
	
	private AnimationAdapter animationAdapter;
	
	/////////////////////////PROCESSOR METHODS/////////////////////////
	
	private void initActionBar() {
		ArrayAdapter<CharSequence> spinnerAdapter = 
				ArrayAdapter.createFromResource(this,
				        R.array.animation_list,
				        android.R.layout.simple_spinner_dropdown_item);
		
		// getActionBar returns null when the theme has no action bar, and the next line would then
		// throw.
		ActionBar actionBar = getActionBar();
		
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		actionBar.setListNavigationCallbacks(spinnerAdapter, this);
	}
	
	private void populateList() {
		List<String> items = new ArrayList<String>();
		
		// Produces "Test Item 0" through "Test Item 49".
		for (int index = 0; index < 50; index++) {
			items.add("Test Item " + index);
		}
		
		animationAdapter = new AnimationAdapter(this);
		animationAdapter.setAnimationType(AnimationType.CURL);
		animationAdapter.setItems(items);
		
		getListView().setAdapter(animationAdapter);
	}
	
	
	/////////////////////////OVERRIDE METHODS/////////////////////////
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		initActionBar();
		populateList();
	}
	
	/////////////////////////EVENT HANDLERS/////////////////////////
	
	@Override
	public boolean onNavigationItemSelected(int position, long id) {
		//set the animation type to get a whole new look
		animationAdapter.setAnimationType(AnimationType.values()[position]);
		
		// The drop-down index above is used as the AnimationType ordinal, so
		// R.array.animation_list must follow the enum order and have at most ten entries. Rows
		// already on screen keep their old animation until they are rebound. Returning true marks
		// the selection as handled.
		return true;
	}
	
}
