/*
 * Supplies list_seasonfav's list with one row per entry of a String[][] of favorites, each inner
 * array read by column index. getView reuses or inflates a row view and shows column 0 with column
 * 5 in parentheses. Column 3 goes into a red line of fixed text. Backgrounds alternate by position
 * parity, and the row is animated by a routine picked by SDK level.
 */
package com.games.zabin;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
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

// The adapter class which holds the list of favorites and animates its rows
public class FavAdapter extends BaseAdapter {


	private String[][] rows;
	private Context context;
	/**
	 * Position of the row shown by the previous getView call, handed to the animators along with
	 * the current position; starts at 0.
	 */
	private int lastPosition;

	final list_seasonfav owner;

	public FavAdapter(list_seasonfav owner, Context mContext, String[][] rows) {
		this.owner = owner;
		this.context = mContext;
		this.rows = rows;
	}

	/**
	 * Accepts an effect but keeps nothing, so rows get only the animation chosen in getView.
	 */
	public void setEffect(FavEffect newEffect) {}

	@Override
	public int getCount() {
		return rows.length;
	}

	@Override
	public Object getItem(int pos) {
		// Returns the position itself rather than the row data, the same value getItemId gives.
		return pos;
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	@Override
	public View getView(int position, View view, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (view == null) {

			view = inflater.inflate(R.layout.row_newsfav, null);

		}

		final TextView owner2 = (TextView) view.findViewById(R.id.row_story_name);
		owner2.setText(Html.fromHtml(rows[position][0].toString() + "-(" + rows[position][5].toString() + ")"));
		owner2.setSelected(true);
		final TextView nobat2 = (TextView) view.findViewById(R.id.row_story_tedad);
		nobat2.setText(" \u06a9\u062a\u0627\u0628 \u0628\u0627 " + rows[position][3].toString() + " \u0635\u0641\u062d\u0647 " );
		nobat2.setTextColor(Color.RED);
		RelativeLayout abc = (RelativeLayout)view.findViewById (R.id.row_season_bgfav);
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
		
		lastPosition = position;

		return view;

	}
}
