/*
 * List adapter that binds strings to rows and plays an entrance animation each time a row is
 * bound. getView inflates or recycles a row and sets its text. It then picks a routine for the
 * chosen AnimationType: from PropertyAnimators on API 14 and above, or from LegacyAnimators below
 * it. Two pieces of state feed those routines: the screen width, measured once at construction,
 * and the last bound position, updated after every bind so the next call can tell the scroll
 * direction. setAnimationType must be called before the first row is bound, because a switch on a
 * null enum throws NullPointerException.
 */
package com.dd.animation.adapter;

import android.content.Context;
import android.os.Build;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dd.animation.AnimationType;
import com.dd.animation.LegacyAnimators;
import com.dd.animation.PropertyAnimators;
import com.games.zabin.R;

import java.util.ArrayList;
import java.util.List;

public class AnimationAdapter extends BaseAdapter {
	
	///////////////////////////////FIELDS/////////////////
	
	private final List items;
	private final LayoutInflater inflater;
	
	/**
	 * Pixel width of the default display, read once in the constructor; later display changes are
	 * not picked up.
	 */
	private int screenWidth;
	
	private AnimationType animationType;
	/**
	 * Position bound by the previous getView call; starts at 0.
	 */
	private int lastPosition;
	
	///////////////////////////////CONSTRUCTORS/////////////////
	
	public AnimationAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		// The adapter's own raw-typed list; getItemText casts each entry to String.
		items = new ArrayList();
		screenWidth = getDisplayWidth(context);
	}
	
	
	///////////////////////////////LOCAL METHODS/////////////////
	
	public int getDisplayWidth(Context context) {
		// getDefaultDisplay().getWidth() gives the pixel width of the whole default display, not
		// of the list.
		WindowManager wm = (WindowManager) context.
				getSystemService(Context.WINDOW_SERVICE);
		
		Display display = wm.getDefaultDisplay();

		return display.getWidth();
	}
	
	public String getItemText(int position) {
		// Throws IndexOutOfBoundsException for a position outside the list, and ClassCastException
		// if an entry is not a String.
		return (String) items.get(position);
	}

	
	///////////////////////////////PUBLIC METHODS/////////////////
	
	public void setAnimationType(AnimationType animationType) {
		this.animationType = animationType;
	}

	public void setItems(List newItems) {
		// A null list is ignored and the current items stay. Otherwise the contents are copied, so
		// later changes to the caller's list do not reach the adapter until setItems is called
		// again.
		if (newItems != null) {
			items.clear();
			items.addAll(newItems);
			
			// Makes the attached ListView rebind its rows, which replays the entrance animations.
			notifyDataSetChanged();
		}
	}
	
	
	
	///////////////////////////////OVERRIDE METHODS/////////////////

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemText(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they change whenever items shift.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		
		// First use of a row: inflate it once and cache its TextView in the tag, so recycled rows
		// skip the findViewById lookup.
		if (convertView == null) 
		{
			// With a null root, the layout's root layout parameters are ignored and the ListView
			// supplies its own.
			convertView = inflater.inflate(R.layout.row_item, null);
			
			holder = new ViewHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.txtTitle);
			
			convertView.setTag(holder);
		}
		else
			holder = (ViewHolder) convertView.getTag();
		
		String item = getItemText(position);
		
		holder.titleView.setText(item);
		
        if (Build.VERSION.SDK_INT >= 14)
        {
            // New technology
    		switch (animationType) 
    		{
    			// Each type maps to one routine; the direction-based routines also receive
    			// position and lastPosition.
    			case CURL:
    				PropertyAnimators.rotateSlideIn(convertView, position, lastPosition, screenWidth);
    				break;
    			case TWIRL:
    				PropertyAnimators.flipIn(convertView, position, lastPosition);
    				break;
    			case ZIPPER:
    			    PropertyAnimators.slideInAlternating(convertView, position, screenWidth);
    				break;
    			case FADE:
    	    	    PropertyAnimators.fadeIn(convertView);
        			break;
    			case FLY:
    				PropertyAnimators.rotateInXNeg180(convertView, position, lastPosition);
    				break;
    			case REVERSE_FLY:
    				PropertyAnimators.rotateInX180(convertView, position, lastPosition);
    				break;
    			case FLIP:
    				PropertyAnimators.flipInX90(convertView, position, lastPosition);
    				break;
    			case CARDS:
    				PropertyAnimators.flipInXNeg90(convertView, position, lastPosition);
    				break;
    			case GROW:
    			    PropertyAnimators.zoomIn(convertView);
    				break;
    			case WAVE:
    			    PropertyAnimators.slideIn(convertView, screenWidth);
    				break;
    		}
        }
        else
            //old technology
    		switch (animationType)
    		{
    			case CURL:
    			    LegacyAnimators.rotateSlideIn(convertView, position, lastPosition, screenWidth);
    				break;
    			case TWIRL:
    			    LegacyAnimators.twirlIn(convertView, position, lastPosition);
    				break;
    			case ZIPPER:
    			    LegacyAnimators.slideInAlternating(convertView, position, screenWidth);
    				break;
    			case FADE:
    			    LegacyAnimators.fadeIn(convertView);
    				break;
    			case FLY:
    			    LegacyAnimators.flyIn(convertView, position, lastPosition);
    				break;
    			case REVERSE_FLY:
    			    LegacyAnimators.reverseFlyIn(convertView, position, lastPosition);
    				break;
    			case FLIP:
    			    LegacyAnimators.flipIn(convertView, position, lastPosition);
    				break;
    			case CARDS:
    			    LegacyAnimators.cardsIn(convertView, position, lastPosition);
    				break;
    			case GROW:
    			    LegacyAnimators.zoomIn(convertView);
    				break;
    			case WAVE:
    			    LegacyAnimators.slideIn(convertView, screenWidth);
    				break;
    		}
        
        // Updated only after the animation call, so that call compared against the previous row.
        // For example, binding 12 after 11 counts as forward.
        lastPosition = position;
        
		return convertView;
	}
	
}
