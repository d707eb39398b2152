/*
 * Supplies list_season2's list with one row per story in a String[][]. Column 1 is the HTML title
 * and column 0 a count shown before fixed text. Column 2, "1" or "0", picks the star image. Each
 * star gets a FavoriteClickListener for its position. Backgrounds alternate by parity, and rows
 * animate by SDK level.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dd.animation.LegacyAnimators;
import com.dd.animation.PropertyAnimators;

// The adapter class which holds the list of stories and animates its rows
public class StoryAdapter extends BaseAdapter {


	/**
	 * Package-visible because FavoriteClickListener reads it and writes the toggled flag back into
	 * column 2.
	 */
	String[][] rows;
	private Context context;
	private int lastPosition;

	final list_season2 owner;
	public StoryAdapter(list_season2 owner, Context mContext, String[][] rows) {
		this.owner = owner;
		this.context = mContext;
		this.rows = rows;
	}

	/**
	 * Accepts an effect but keeps nothing; the animation is chosen in getView.
	 */
	public void setEffect(StoryEffect newEffect) {}

	@Override
	public int getCount() {
		return rows.length;
	}

	@Override
	public Object getItem(int pos) {
		return pos;
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View view, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (view == null) {
			view = inflater.inflate(R.layout.row_news2, null);
		}

		final TextView owner2 = (TextView) view.findViewById(R.id.row_story_name);
		owner2.setText(Html.fromHtml(rows[position][1].toString()));
		owner2.setSelected(true);
		final TextView nobat2 = (TextView) view.findViewById(R.id.row_story_tedad);
		nobat2.setText(rows[position][0].toString()+" \u0635\u0641\u062d\u0647 ");
		final ImageView fav2 = (ImageView) view.findViewById(R.id.row_story_fav);
		if (rows[position][2].toString().equals("1")) {
			fav2.setImageResource(R.drawable.favon);
		}
		else {
			fav2.setImageResource(R.drawable.favoff);
		}

		// A new listener is set on every call, replacing the one left from the reused view's
		// earlier position.
		fav2.setOnClickListener(new FavoriteClickListener(this, position, fav2));

		RelativeLayout abc = (RelativeLayout)view.findViewById (R.id.row_season_bg2);

		if (position%2==0) {
			abc.setBackgroundResource(R.drawable.list_parent_selectors);
		}
		else {
			abc.setBackgroundResource(R.drawable.list_parent_selectorsodd);
		}
		// Animate the row using its position and the previously shown position.

		if (Build.VERSION.SDK_INT >= 14) {
			PropertyAnimators.flipInXNeg90(view, position, lastPosition);
		} else {
			LegacyAnimators.cardsIn(view, position, lastPosition);
		}
		
		// Stored after animating, so the next call compares against this row.
		lastPosition = position;
		return view;

	}
}
