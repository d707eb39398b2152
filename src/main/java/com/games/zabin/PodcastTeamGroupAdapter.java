/*
 * Supplies an AdapterView with one row per team object in a JSONArray, each row showing a 1-based
 * row number, the team name, the team code and the captain code as coloured HTML. getView reuses a
 * recycled row through the TeamGroupViewHolder in its tag, or inflates a new row and attaches
 * TeamGroupDeleteListener to its icon. It then binds the object and plays an entry animation
 * chosen by platform level. addItem appends to the same array and requests a redraw.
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

public class PodcastTeamGroupAdapter extends BaseAdapter {
	
	Activity activity;

	
	
	/**
	 * Static and shared by every instance; each constructor replaces it with an inflater from its
	 * own activity.
	 */
	private static LayoutInflater inflater=null;
	/**
	 * Position of the previously returned row, fed to the animators along with the current one.
	 */
	private int lastPosition;
	/**
	 * The caller's array by reference; appends through addItem or from outside are what getCount
	 * and getView read.
	 */
	private JSONArray items;
    private TeamGroupAnimationType animationType;
    
    double amount = 0 ;
	public PodcastTeamGroupAdapter(Activity a,JSONArray items ) {
		this.activity = a;

		
		this.items = items;
		

		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public void setAnimationType(TeamGroupAnimationType animationType) {
		this.animationType = animationType;
	}
	
	/**
	 * Builds three labelled lines from teamname, idteam and capitan under the 1-based row number;
	 * any of the three keys missing throws JSONException to getView.
	 */
	public void bindView(TeamGroupViewHolder holder, JSONObject item, int position) throws JSONException {
		String msg;
		
		msg = "<font color='red'>ردیف:</font><font color='#009953'>" +
				String.valueOf(position) +
				"</font><br>" +
				" نام تیم: "  +"<font color='red'>" +
				item.getString("teamname") +
				"</font><br>" +
				" کد تیم: "  +"<font color='Blue'>" +
						item.getString("idteam") +
						"</font><br>"
				+ "  کد کاپیتان:" +"<font color='#ff9900'>" +
				item.getString("capitan") +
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
		// Returns the boxed position rather than the team object; the data stays in the array.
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
		TeamGroupViewHolder holder;
		// With no recycled view, a new row is inflated, its views are looked up once and the
		// holder is kept in the tag.
		if (convertView == null) {
			//if it's not recycled, inflate and initialize the view
			convertView = inflater.inflate(R.layout.podcastteamgrouplist_row, null);
			
			holder = new TeamGroupViewHolder();
			holder.titleView = (TextView)convertView.findViewById(R.id.tv_title);
			holder.priceView = (TextView)convertView.findViewById(R.id.tv_price);
			
			holder.deleteButton = (ImageView)convertView.findViewById(R.id.delete);
			holder.deleteButton.setTag(position);
			holder.deleteButton.setOnClickListener(new TeamGroupDeleteListener(this));
			
			holder.priceView.setGravity(Gravity.RIGHT);
			convertView.setTag(holder);
		} else {
			holder = (TeamGroupViewHolder) convertView.getTag();
		}
		
		// A missing key or a non-object element is only logged, and the row is still returned.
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
		// Set after the animation call so the following getView compares against this row.
		lastPosition = position; 
		
		return convertView;
	}
}
