package com.games.zabin;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dd.animation.PropertyAnimators;
import com.dd.animation.LegacyAnimators;

/**
 * Adapter for rows of strings. Column 0 is HTML shown as the title and column 2 goes into the
 * row_story_tedad text, so every row needs at least three columns.
 */
public class EttelaeeAdapter extends BaseAdapter {

	final ettelaeeye activity;
	/** Remember our context so we can use it when constructing views. */
	private Context context;

	/** Our data. */
	private String[][] rows;

	/**
	 * Position of the row built last. It is passed with the current position to the animators.
	 */
	private int lastPosition;

	public EttelaeeAdapter(ettelaeeye activity, Context context, String[][] rows) {
		this.activity = activity;
		this.context = context;
		this.rows = rows;

	}

	public void setEffect(AnimationEffect2 effect) {

	}

	/**
	 * @return The number of items in our dataset
	 */
	@Override
	public int getCount() {
		return rows.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the row data.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Provide the ListAdapter with a View to display for a particular position
	 * in our data.
	 * 
	 * @param position
	 *            The position of the item within the adapter's data set.
	 * @param convertView
	 *            The old view to reuse, if possible. Note: You should check
	 *            that this view is non-null and of an appropriate type before
	 *            using. If it is not possible to convert this view to display
	 *            the correct data, this method can create a new view.
	 * @param parent
	 *            The parent this view will eventually be attached to.
	 * @return A View corresponding to the data at the specified position.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View result;

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (convertView == null) {
			// Inflated without a parent, so the list's layout params are not applied at inflate
			// time.
			result = inflater.inflate(R.layout.ettelaye_row, null);
		} else {
			result = convertView;
		}

		TextView textView = (TextView) result
				.findViewById(R.id.row_story_name);
		textView.setText(Html.fromHtml(rows[position][0].toString()));
		// Selected state lets the title scroll as a marquee if the row layout sets that ellipsize
		// mode.
		textView.setSelected(true);
		// Makes links inside the HTML title clickable.
		textView.setMovementMethod(LinkMovementMethod.getInstance());

		TextView tedad = (TextView) result.findViewById(R.id.row_story_tedad);
		if (!rows[position][2].toString().equals(null)) {
			tedad.setText(" تاریخ : " + rows[position][2].toString());
		}

		RelativeLayout rl = (RelativeLayout) result
				.findViewById(R.id.row_season_bg2);
		// Even and odd rows get alternating background selectors.
		if (position % 2 == 0) {
			rl.setBackgroundResource(R.drawable.list_parent_selectors);
		} else {
			rl.setBackgroundResource(R.drawable.list_parent_selectorsodd);
		}

		// Animate the row relative to the previously shown position
		if (Build.VERSION.SDK_INT >= 14) {
			PropertyAnimators.flipInXNeg90(result, position, lastPosition);
		} else {
			LegacyAnimators.cardsIn(result, position, lastPosition);
		}
		// Stored after animating, so the next call sees this row as the previous one.
		lastPosition = position;


		return result;
	}
}
