/*
 * Feeds a ListView from a JSONArray of answered quiz questions, one row per element. getView
 * reuses or inflates a row, caches its title, date and delete-icon views in a QuestionViewHolder
 * stored as the view's tag, and on inflation hooks the delete icon to a DeleteQuestionListener.
 * bindQuestion then writes the question code, text, four options, the user's answer and the
 * correct option as coloured HTML, with the send date in the second view. Rows get a
 * version-dependent entry animation using the current and previously bound positions.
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

import com.dd.animation.PropertyAnimators;
import com.dd.animation.LegacyAnimators;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionAdapter extends BaseAdapter {

	/**
	 * Static: overwritten by each constructor and shared by all instances.
	 */
	private static LayoutInflater inflater = null;
	/**
	 * Package-private so DeleteQuestionListener can read it to get an application context for its
	 * toast.
	 */
	Activity activity;
	private JSONArray items;
	private int lastPosition;
	private QuestionTransitionEffect transition;

	public QuestionAdapter(Activity activity, JSONArray items) {
		this.activity = activity;
		this.items = items;
		inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setTransition(QuestionTransitionEffect transition) {
		this.transition = transition;
	}

	/**
	 * A missing question key throws JSONException before the title is set; a missing dates leaves
	 * the new title beside a recycled row's old date.
	 */
	public void bindQuestion(QuestionViewHolder holder, JSONObject jso)
			throws JSONException {

		DecimalFormat dft = new DecimalFormat();
		dft.setDecimalSeparatorAlwaysShown(false);

		Spanned htmlSpanned = Html
				.fromHtml("<font color='red'> کد سوال:</font>"
						+ "<font color='#009953'>" + jso.getString("dores")
						+ "</font>" + "<br>" + "<font color='#088A08'> سوال: "
						+ jso.getString("soals") + "</font>" + "<br>"
						+ "<font color='#0174DF'> گزینه 1: "
						+ jso.getString("goz1s") + "</font>" + "<br>"
						+ "<font color='#FA58D0'> گزینه 2: "
						+ jso.getString("goz2s") + "</font>" + "<br>"
						+ "<font color='#FA8258'> گزینه 3: "
						+ jso.getString("goz3s") + "</font>" + "<br>"
						+ "<font color='#5F4C0B'> گزینه 4: "
						+ jso.getString("goz4s") + "</font>" + "<br>"
						+ "<font color='#FA5882'> پاسخ شما : "
						+ jso.getString("gozines") + ""
						+ "<font color='#A4A4A4'> و گزینه صحیح "
						+ jso.getString("gozsahih") + " است </font>");

		holder.titleView.setText(htmlSpanned);
		// Lets links inside the HTML text respond to taps.
		holder.titleView.setMovementMethod(LinkMovementMethod.getInstance());
		holder.priceView.setText(" تاریخ ارسال " + jso.getString("dates"));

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
		QuestionViewHolder holder = null;

		if (vi == null) {
			vi = inflater.inflate(R.layout.podcastfarhangi_row, null);
			holder = new QuestionViewHolder();

			holder.titleView = (TextView) vi.findViewById(R.id.tv_title);
			holder.priceView = (TextView) vi.findViewById(R.id.tv_price);
			holder.deleteButton = (ImageView) vi.findViewById(R.id.delete);
			// The position goes into the icon's tag so the listener can read it back as an
			// Integer.
			holder.deleteButton.setTag(position);
			holder.deleteButton.setOnClickListener(new DeleteQuestionListener(
					this));
			holder.priceView.setGravity(Gravity.RIGHT);
			vi.setTag(holder);

		} else {
			holder = (QuestionViewHolder) vi.getTag();
		}
		try {
			JSONObject jso = (JSONObject) this.items.getJSONObject(position);

			bindQuestion(holder, jso);

		} catch (JSONException e) {
			Log.e("Error in element", e.toString());
		}

		
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				PropertyAnimators.flipInXNeg90(vi, position, lastPosition);
			} else {
				LegacyAnimators.cardsIn(vi, position, lastPosition);
			}
		
		// Remembered so the next getView call can pass it to the animator as the previous
		// position.
		this.lastPosition = position;

		return vi;
	}

}
