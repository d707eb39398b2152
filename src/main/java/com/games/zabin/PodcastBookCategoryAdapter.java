/*
 * Supplies an AdapterView with one row per JSON object in a JSONArray, each row showing a 1-based
 * row number and the object's onvan as coloured HTML. getView reuses a recycled row through the
 * BookCategoryViewHolder in its tag, or inflates a new row and attaches BookCategoryDeleteListener
 * to its delete icon. It then binds the object and plays an entry animation chosen by platform
 * level. addItem appends to the shared array and triggers a redraw.
 */
package com.games.zabin;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dd.animation.PropertyAnimators;
import com.dd.animation.LegacyAnimators;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PodcastBookCategoryAdapter extends BaseAdapter {
	
	Activity activity;

	
	
	/**
	 * Static, so all instances share it, and each constructor overwrites it with an inflater from
	 * its own activity.
	 */
	private static LayoutInflater inflater=null;
	/**
	 * Last position returned by getView; it is handed to the animators together with the current
	 * position.
	 */
	private int lastPosition;
	/**
	 * Held by reference, so changes the caller makes to this array show after
	 * notifyDataSetChanged.
	 */
	private JSONArray items;
    private BookCategoryAnimationType animationType;
    
    double amount = 0 ;
	public PodcastBookCategoryAdapter(Activity a,JSONArray items ) {
		this.activity = a;

		
		this.items = items;
		

		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public void setAnimationType(BookCategoryAnimationType animationType) {
		this.animationType = animationType;
	}
	
	/**
	 * Writes only titleView: the 1-based row number and onvan; a missing onvan throws
	 * JSONException, which getView logs.
	 */
	public void bindView(BookCategoryViewHolder holder, JSONObject item, int position) throws JSONException {
		String msg;
		
		msg = "<font color='red'>ردیف:</font><font color='#009953'>" +
				String.valueOf(position) +
				"</font><br>" +
				" دوره سایت :"  +"<font color='red'>" +
				item.getString("onvan") +
				"</font><br>"
				;
		
		Spanned result = Html.fromHtml(msg);
		
		DecimalFormat formatter = new DecimalFormat(); 

	      formatter.setDecimalSeparatorAlwaysShown(false); 
		 
		holder.titleView.setText(result);
	}
	
	public void addItem(JSONObject item)
	{
		Log.d("Item","add");
		items.put(item);
		
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return items.length();
	}

	@Override
	public Object getItem(int position) {
		// Yields the boxed position, not the row's JSON object.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		/*******
		 **** View holder design pattern
		 ********/
		BookCategoryViewHolder holder;
		// A null convertView means no recycled row is available, so a new row is inflated and its
		// holder is stored as the view's tag for later reuse.
		if (convertView == null) {
			//if it's not recycled, inflate and initialize the view
			convertView = inflater.inflate(R.layout.podcastbookcategory_row, null);
			
			holder = new BookCategoryViewHolder();
			holder.titleView = (TextView)convertView.findViewById(R.id.tv_title);
			holder.priceView = (TextView)convertView.findViewById(R.id.tv_price);
			
			holder.deleteButton = (ImageView)convertView.findViewById(R.id.delete);
			holder.deleteButton.setTag(position);
			holder.deleteButton.setOnClickListener(new BookCategoryDeleteListener(this));
			
			holder.priceView.setGravity(Gravity.RIGHT);
			convertView.setTag(holder);
		} else {
			holder = (BookCategoryViewHolder) convertView.getTag();
		}
		
		// getJSONObject throws when the element at position is not an object; the catch still lets
		// the row be returned.
		try {
            JSONObject curr = (JSONObject) items.getJSONObject(position);
            
          bindView(holder, curr, position + 1);
        }
        catch (JSONException e) {
            Log.e("Error in element", e.toString());
        }
		
		//add custom animation
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
			PropertyAnimators.flipInXNeg90(convertView, position, lastPosition);
		else
			LegacyAnimators.cardsIn(convertView, position, lastPosition);
		// Recorded after animating so the next call sees this row as the previous one.
		lastPosition = position; 
		
		return convertView;
	}
}
