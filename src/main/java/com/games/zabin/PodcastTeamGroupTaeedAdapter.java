/*
 * Supplies an AdapterView with one row per member object in a JSONArray, each showing a 1-based
 * row number, idteamozv, code_shakhs and a shortened namefamily as coloured HTML. getView reuses a
 * recycled row through the TeamGroupTaeedViewHolder tag, or inflates one and attaches
 * TeamGroupTaeedDeleteListener to its icon, then binds the object and plays a platform-dependent
 * entry animation. getId reads a row's idteamozv without throwing. addItem appends to the shared
 * array and triggers a redraw.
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

public class PodcastTeamGroupTaeedAdapter extends BaseAdapter {
	
	Activity activity;

	
	
	/**
	 * Static, so it is shared across instances and reset by each constructor to an inflater from
	 * the latest activity.
	 */
	private static LayoutInflater inflater=null;
	/**
	 * The row getView returned last, passed to the animators beside the current position.
	 */
	private int lastPosition;
	/**
	 * Held by reference, so the array that addItem appends to is the one getCount and getId read.
	 */
	private JSONArray items;
    private TeamGroupTaeedAnimationType animationType;
    
    double amount = 0 ;
	public PodcastTeamGroupTaeedAdapter(Activity a,JSONArray items ) {
		this.activity = a;

		
		this.items = items;
		

		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public void setAnimationType(TeamGroupTaeedAnimationType animationType) {
		this.animationType = animationType;
	}
	
	/**
	 * Throws JSONException to getView if namefamily, idteamozv or code_shakhs is absent; position
	 * is already 1-based.
	 */
	public void bindView(TeamGroupTaeedViewHolder holder, JSONObject item, int position) throws JSONException {
		String msg;
		
		String shakhsName = item.getString("namefamily");
		// split with limit 0 drops trailing empty pieces but keeps inner and leading ones. For
		// example, " A B" splits into "", "A" and "B", giving three pieces that shorten to " A",
		// and "A  B" splits into "A", "" and "B", which shortens to "A ". An empty name leaves one
		// empty piece, so arr[0] is always present.
		String arr[] = shakhsName.split(" ", 0);
		
		// longer names are shortened to their first two words, others to the first word
		if(arr.length > 2){
			shakhsName = arr[0] + " " + arr[1];
		}
		else
		{
			shakhsName = arr[0];
		}
				
		msg = "<font color='red'>ردیف:</font><font color='#009953'>" +
				
				String.valueOf(position) +
				"</font>" +
				"<br>" +
				"<font color='red'>کد اعتباری:</font><font color='#0a9953'>" +
				
				item.getString("idteamozv") +
				"</font>" +
				"<br>" +
				" کد کاربر: "  +"<font color='green'>" +
				item.getString("code_shakhs") +
				"</font><br>"
				+ " نام سایتی:" +"<font color='#ff9900'>" +
				shakhsName + 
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
		// Returns the boxed position; use getId or the array for the row's data.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * The member id (idteamozv) of the row at position, or "" when the row has none.
	 */
	public String getId(int position) {
		JSONObject item = items.optJSONObject(position);
		// optString also gives "" when the object lacks idteamozv, so callers cannot tell a
		// missing row from a missing key.
		return item == null ? "" : item.optString("idteamozv");
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		/*******
		 **** View holder design pattern
		 ********/
		TeamGroupTaeedViewHolder holder;
		// Without a recycled view, a new row is inflated, its holder is filled once and saved as
		// the tag.
		if (convertView == null) {
			//if it's not recycled, inflate and initialize the view
			convertView = inflater.inflate(R.layout.podcastteamgrouplisttaeed_row, null);
			
			holder = new TeamGroupTaeedViewHolder();
			holder.titleView = (TextView)convertView.findViewById(R.id.tv_title);
			holder.priceView = (TextView)convertView.findViewById(R.id.tv_price);
			
			holder.deleteButton = (ImageView)convertView.findViewById(R.id.delete);
			holder.deleteButton.setTag(position);
			holder.deleteButton.setOnClickListener(new TeamGroupTaeedDeleteListener(this));
			
			holder.priceView.setGravity(Gravity.RIGHT);
			convertView.setTag(holder);
		} else {
			holder = (TeamGroupTaeedViewHolder) convertView.getTag();
		}
		
		// A JSONException is logged and the row is still returned with whatever text it already
		// had.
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
		// Stored after animating so the next call compares against this row.
		lastPosition = position; 
		
		return convertView;
	}
}
