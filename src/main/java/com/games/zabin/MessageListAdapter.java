/*
 * Binds a JSONArray of message objects to list rows: each row shows the message's id and body as
 * HTML in one view, its dates value in a second, and has a delete icon. getView inflates or
 * recycles a row, calls bindMessageItem with the object at that position, then plays an entry
 * animation picked by API level. The delete icon's listener is built with this adapter and reaches
 * back into its activity field, and addItem appends to the shared array before refreshing the
 * list.
 */
package com.games.zabin;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.dd.animation.PropertyAnimators;
import com.dd.animation.LegacyAnimators;

public class MessageListAdapter extends BaseAdapter {
	/**
	 * Package-private so MessageDeleteListener can reach the activity for its application context.
	 */
	Activity activity;
	private JSONArray items;
	private static LayoutInflater inflater = null;
	private ListMode animation;
	private int lastPosition;

	public MessageListAdapter(Activity activity, JSONArray items) {
		this.activity = activity;
		this.items = items;
		inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setAnimation(ListMode animation) {
		this.animation = animation;
	}

	public void bindMessageItem(MessageViewHolder holder, JSONObject msg)
			throws JSONException {

		DecimalFormat sh_value = new DecimalFormat();
		sh_value.setDecimalSeparatorAlwaysShown(false);

		// matn goes into the HTML unchanged, so tags inside it are rendered and anchors become
		// tappable through the movement method set below; a missing id, matn or dates key throws
		// JSONException, which getView catches.
		Spanned str = Html
				.fromHtml("<font color='red'> کد پیام:</font><font color='#009953'>" + msg.getString("id")
						+ "</font><br> پیام:" + "<br> " + msg.getString("matn"));

		holder.titleView.setText(str);
		holder.titleView.setMovementMethod(LinkMovementMethod.getInstance());

		holder.priceView.setText(" تاریخ ارسال " + msg.getString("dates"));

	}

	public void addItem(JSONObject data) {
		Log.d("Item", "add");
		items.put(data);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.length();
	}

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
		MessageViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.podcastmessage_row,
					null);
			holder = new MessageViewHolder();

			holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
			holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);

			holder.deleteIcon = (ImageView) convertView
					.findViewById(R.id.delete);
			// The tag holds the position the row was built for at inflation; MessageDeleteListener
			// reads it back as an Integer.
			holder.deleteIcon.setTag(position);
			// A listener is created only for freshly inflated rows; recycled rows keep the one set
			// here.
			holder.deleteIcon.setOnClickListener(new MessageDeleteListener(this));
			// Set once at inflation because the gravity stays with the view through recycling.
			holder.priceView.setGravity(Gravity.RIGHT);

			convertView.setTag(holder);
		} else
			holder = (MessageViewHolder) convertView.getTag();

		try {
			JSONObject entry = items.getJSONObject(position);
			bindMessageItem(holder, entry);
		} catch (JSONException e) {
			Log.e("Error in element", e.toString());
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
			PropertyAnimators.flipInXNeg90(convertView, position, lastPosition);
		else
			LegacyAnimators.cardsIn(convertView, position, lastPosition);
		// Set after the animator call so the animator receives the previously shown position
		// alongside the current one.
		lastPosition = position;
		return convertView;
	}
}
