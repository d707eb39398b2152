/*
 * Feeds a ListView from a JSONArray of objects, turning each object's "link" value into one
 * HTML-styled text row. getView inflates or recycles a row, binds the object at that position
 * through bindLinkItem, then runs an entry animation chosen by API level, using lastPosition as
 * the previously shown row. addItem appends to the same array the adapter reads, so the caller and
 * the adapter share that array.
 */
package com.games.zabin;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.dd.animation.PropertyAnimators;
import com.dd.animation.LegacyAnimators;

public class LinkListAdapter extends BaseAdapter{
	private Activity activity;
	private JSONArray items;
	/**
	 * Static, so one inflater is shared by every instance; each constructor replaces it with one
	 * from its own activity.
	 */
	private static LayoutInflater inflater = null;
	private FetchMethod animation;
	/**
	 * Position of the row most recently returned by getView, handed to the animator together with
	 * the current position.
	 */
	private int lastPosition;
	/**
	 * Holds the raw "link" value of the most recently bound row; each bindLinkItem call overwrites
	 * it.
	 */
	String link;

	public LinkListAdapter(Activity activity, JSONArray items) {
		this.activity = activity;
		this.items = items;
		inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setAnimation(FetchMethod animation) {
		this.animation = animation;
	}

	/**
	 * Only the second comma-separated part of "link" is shown: for "a,b,c" the row shows "b". The
	 * whole value is shown when there is no second part.
	 */
	public void bindLinkItem(LinkViewHolder holder, JSONObject msg)
			throws JSONException {

		DecimalFormat sh_value = new DecimalFormat();
		sh_value.setDecimalSeparatorAlwaysShown(false);
		link = msg.getString("link");
		String[] parts = link.split(",");

		Spanned str = Html
				.fromHtml("<font color='red'> مکان :</font>" + "<font color='#0008D0'>"
						+ (parts.length > 1 ? parts[1] : link) + "</font>");

		holder.textView.setText(str);

		// LinkMovementMethod makes anchor markup in the text respond to taps, so a link carried in
		// the value can be opened from the row.
		holder.textView.setMovementMethod(LinkMovementMethod.getInstance());

	}

	public void addItem(JSONObject data) {
		Log.d("Item", "add");
		// Appends in place to the array given to the constructor, so the caller's array grows too;
		// notifyDataSetChanged then makes the list re-read the count and rows.
		items.put(data);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.length();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the JSON object, so callers must read the array by
		// index to get the data.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinkViewHolder holder;
		// Only a freshly inflated row gets a new holder and tag; recycled rows reuse the holder
		// from their tag, so findViewById runs once per row view.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.podcastharam_row,
					null);
			holder = new LinkViewHolder();

			holder.textView = (TextView) convertView.findViewById(R.id.tv_title);

			convertView.setTag(holder);
		} else
			holder = (LinkViewHolder) convertView.getTag();

		// A missing "link" key makes getString throw JSONException; it is logged, and the row is
		// still animated and returned with the text it already had.
		try {
			JSONObject entry = items.getJSONObject(position);
			bindLinkItem(holder, entry);
		} catch (JSONException e) {
			Log.e("Error in element", e.toString());
		}
		// API 14 and up use the property-based flip; older versions use LegacyAnimators.cardsIn.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
			PropertyAnimators.flipInXNeg90(convertView, position, lastPosition);
		else
			LegacyAnimators.cardsIn(convertView, position, lastPosition);
		// Updated after the animator call so the animator gets the previous position, e.g. moving
		// from row 3 to row 4 passes 4 and 3.
		lastPosition = position;
		return convertView;
	}
}
