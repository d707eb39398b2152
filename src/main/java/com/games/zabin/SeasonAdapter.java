/*
 * Supplies list_season's list with one row per entry of a String[][]. Column 0 is shown as HTML,
 * backgrounds alternate by position parity, and an animation is chosen by SDK level. Each getView
 * call also checks owner.favButton: while it is hidden, its text is set, and it is made visible
 * when column 1 of the first row is "1".
 */
package com.games.zabin;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dd.animation.LegacyAnimators;
import com.dd.animation.PropertyAnimators;

import java.util.ArrayList;
import java.util.List;

// The adapter class which holds the list of seasons and animates its rows
public class SeasonAdapter extends BaseAdapter {

	private final List items;
	private final LayoutInflater inflater;
	private String[][] rows;
	private Context context;
	private int viewType;
	private int lastPosition;
	
	final list_season owner;
	public SeasonAdapter(list_season owner, Context mContext, String[][] rows) {
		this.owner = owner;
		this.context = mContext;
		this.rows= rows;
		inflater = LayoutInflater.from(context);
		items = new ArrayList();
		 viewType =owner.getScreenWidth(context);
	
	}

	/**
	 * Stores the effect; getView picks its animation by SDK level alone and does not read this
	 * field.
	 */
	public void setEffect(SeasonEffect newEffect) {
	
		effect = newEffect;
		
	}
	private SeasonEffect effect;

	public int getCount() {
		return rows.length;
	}

	public Object getItem(int pos) {
		return pos;
	}

	public long getItemId(int pos) {
		return pos;
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public View getView(int position, View view, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (view == null) {

			view = inflater.inflate(R.layout.row_news, null);

		}


	
		// Runs on each getView until the button is visible. If rows[0][1] is not "1", the text is
		// set again on every call and the button stays hidden.
		if (owner.favButton.getVisibility() != View.VISIBLE) {
				if (rows[0][1].toString().equals("1")) {
					owner.favButton.setVisibility(View.VISIBLE);
				}
				owner.favButton.setText(Html.fromHtml("\u0628\u0639\u062f \u0627\u0632 \u062e\u0648\u0627\u0646\u062f\u0646<br/>\u0633\u0647 \u0645\u0631\u062a\u0628\u0647 \u0633\u0648\u0631\u0647 \u062d\u0645\u062f \u0648 \u062a\u0648\u062d\u06cc\u062f<br/> \u0648   \u0630\u06a9\u0631 14 \u0635\u0644\u0648\u0627\u062a<br/>\u0646\u06cc\u062a \u06a9\u0646\u06cc\u062f \u0648 \u06a9\u0644\u06cc\u06a9 \u06a9\u0646\u06cc\u062f"));
				
	
		}
		// This local TextView named owner hides the owner field for the rest of the method.
		TextView owner = (TextView) view.findViewById(R.id.row_season_name);
		owner.setText(Html.fromHtml(rows[position][0].toString()));
	 
		RelativeLayout abc = (RelativeLayout)view.findViewById (R.id.row_season_bg);
	
		if (position%2==0) {
			abc.setBackgroundResource(R.drawable.list_parent_selectors);
		 	
		}
		else {
			abc.setBackgroundResource(R.drawable.list_parent_selectorsodd);
			}
	
	
		// Animate the row using its position and the previously shown position.

		if (Build.VERSION.SDK_INT >= 14) {
			// lastPosition is passed before it is updated, so the animator sees the previous row's
			// position.
			PropertyAnimators.flipInXNeg90(view, position, lastPosition);
		} else{
			LegacyAnimators.cardsIn(view, position, lastPosition);
		}
	
		lastPosition = position;
		return view;

	}
}
