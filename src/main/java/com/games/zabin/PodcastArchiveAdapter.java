/*
 * Supplies an AdapterView with one row per JSON object in a JSONArray, showing each row's serial,
 * period and score as coloured HTML plus either an amount or a free label. getView reuses a
 * recycled row through the ArchiveViewHolder kept in its tag, or inflates a new row and attaches
 * ArchiveDeleteListener3 to its delete icon. It then binds the object at that position under a
 * 1-based row number and plays an entry animation chosen by platform level. addItem appends to the
 * same array that the adapter reads and asks the list to redraw.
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

public class PodcastArchiveAdapter extends BaseAdapter {
	
	Activity activity;

	
	
	/**
	 * Static, so every adapter instance shares one inflater, and each constructor replaces it with
	 * one taken from its own activity.
	 */
	private static LayoutInflater inflater=null;
	/**
	 * Position of the row that getView returned last; it is passed to the animators with the
	 * current position and then overwritten.
	 */
	private int lastPosition;
	/**
	 * The caller's own array, not a copy, so addItem and outside changes appear in the list once
	 * notifyDataSetChanged runs.
	 */
	private JSONArray items;
    private ArchiveAnimationType animationType;
    
	public PodcastArchiveAdapter(Activity a,JSONArray items ) {
		this.activity = a;

		
		this.items = items;
		

		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public void setAnimationType(ArchiveAnimationType animationType) {
		this.animationType = animationType;
	}
	
	/**
	 * Fills both text views of one row. position arrives 1-based, so the first row reads 1. A
	 * missing sh_barge, dore, emtiaz, faal or mablagh throws JSONException back to getView.
	 */
	public void bindView(ArchiveViewHolder holder, JSONObject item, int position) throws JSONException {
		String msg;
		
		msg = "<font color='red'>ردیف:</font><font color='#009953'>" +
				String.valueOf(position) +
				"</font><br>" +
				" شماره سریال این فرمتان  برابر است با" + "<font color='red'>" +
				item.getString("sh_barge") +
				"</font><br>" +

				"  دوره:" +"<font color='#ff9900'>" +
				item.getString("dore") +
				"</font><br>" +
				
				"  امتیاز این فرم:" +"<font color='blue'>" +
						item.getString("emtiaz") +
						"</font><br>"
				;
		
		Spanned result = Html.fromHtml(msg);
		 
		holder.titleView.setText(result);
		
      DecimalFormat formatter = new DecimalFormat(); 
      formatter.setDecimalSeparatorAlwaysShown(false); 

      
		Spanned result2;
		// Only the exact string "true" shows the amount; "True", "1" or any other value falls
		// through to the free label.
		if (item.getString("faal").equals("true")) 
		{
			// mablagh passes through Double.valueOf and a default-locale DecimalFormat, so
			// "1234.5678" shows as 1,234.568 in an English locale; a non-numeric value throws
			// NumberFormatException rather than JSONException.
			result2 = Html.fromHtml("مبلغ فرم"+" <font color='blue'> " + String.valueOf(formatter.format(Double.valueOf(item.getString("mablagh").toString()))) + "</font>" + "تومان") ;
		}
		else
		{
			result2 = Html.fromHtml("<font color='blue'>رایگان</font>");
		}
			
		holder.priceView.setText(result2);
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

	/**
	 * Returns the boxed position, not the JSON object, so callers must read row data from the
	 * array.
	 */
	@Override
	public Object getItem(int position) {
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
		ArchiveViewHolder holder;
		if (convertView == null) {
			//if it's not recycled, inflate and initialize the view
			convertView = inflater.inflate(R.layout.podcastarchive_row, null);
			
			holder = new ArchiveViewHolder();
			holder.titleView = (TextView)convertView.findViewById(R.id.tv_title);
			holder.priceView = (TextView)convertView.findViewById(R.id.tv_price);
			
			holder.deleteButton = (ImageView)convertView.findViewById(R.id.delete);
			holder.deleteButton.setTag(position);
			holder.deleteButton.setOnClickListener(new ArchiveDeleteListener3(this));
			
			holder.priceView.setGravity(Gravity.RIGHT);
			convertView.setTag(holder);
		} else {
			holder = (ArchiveViewHolder) convertView.getTag();
		}
		
		// If a key is missing or an element is not an object, the error is logged and the row is
		// still returned, keeping whatever text a recycled view showed before.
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
		// Updated only after the animation call, so the next getView compares against this row.
		lastPosition = position; 
		
		return convertView;
	}
}
