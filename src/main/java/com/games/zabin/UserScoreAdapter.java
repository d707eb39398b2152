/*
 * Feeds a ListView from a JSONArray of user scores, one row per element showing code_shakhs and
 * emtiaz as coloured HTML. getView reuses or inflates a row, keeps its single TextView in a
 * UserScoreHolder tagged on the view, and calls bindUserScore to fill it. Each row then gets a
 * version-dependent entry animation given its position and the previously bound one, which
 * lastPosition stores. addItem appends to the caller's JSONArray and redraws the list.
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

import com.dd.animation.PropertyAnimators;
import com.dd.animation.LegacyAnimators;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserScoreAdapter extends BaseAdapter {

	private static LayoutInflater inflater = null;
	private Activity activity;
	private JSONArray items;
	private int lastPosition;

	public UserScoreAdapter(Activity activity, JSONArray items) {

		this.activity = activity;
		this.items = items;

		inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * A missing code_shakhs or emtiaz throws JSONException before setText, so getView logs it and
	 * a recycled row keeps the previous user's text.
	 */
	public void bindUserScore(UserScoreHolder holder, JSONObject jso)
			throws JSONException {

		DecimalFormat dft = new DecimalFormat();
		dft.setDecimalSeparatorAlwaysShown(false);

		Spanned htmlSpanned = Html
				.fromHtml("<font color='red'> کد کاربر:</font>"
						+ "<font color='#009953'>" + jso.getString("code_shakhs")
						+ "</font>" + " امتیاز این کاربر تا این لحظه: "
						+ "<font color='red'>" + jso.getString("emtiaz")
						+ "</font>");

		holder.titleView.setText(htmlSpanned);
		holder.titleView.setMovementMethod(LinkMovementMethod.getInstance());

		
	}

	public void addItem(JSONObject jso) {
		Log.d("Item", "add");
		this.items.put(jso);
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
	public View getView(int position, View view, ViewGroup parent) {

		View vi = view;
		UserScoreHolder holder = null;

		if (vi == null) {
			vi = inflater.inflate(R.layout.podcastfarhangiem_row, null);
			holder = new UserScoreHolder();

			holder.titleView = (TextView) vi.findViewById(R.id.tv_title);

			vi.setTag(holder);

		} else {
			holder = (UserScoreHolder) vi.getTag();
		}
		try {
			JSONObject jso = (JSONObject) this.items.getJSONObject(position);

			bindUserScore(holder, jso);

		} catch (JSONException e) {
			Log.e("Error in element", e.toString());
		}

		// ICE_CREAM_SANDWICH is API 14; older devices get the legacy animator instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			PropertyAnimators.flipInXNeg90(vi, position, lastPosition);
		} else {
			LegacyAnimators.cardsIn(vi, position, lastPosition);
		}
		this.lastPosition = position;

		return vi;
	}

}
