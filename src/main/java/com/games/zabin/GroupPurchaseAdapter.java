/*
 * Feeds a ListView from a JSONArray of group-purchase form records, one row per element, with text
 * inviting the user to hold down a row to register that form. getView reuses or inflates a row,
 * keeps its two TextViews in a GroupViewHolder tagged on the view, and bindGroupItem fills them
 * from the element's fields. Each row then gets a version-dependent entry animation given the
 * current and previous positions, with lastPosition remembering the previous one. addItem appends
 * to the caller's JSONArray and notifies the list.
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
import android.widget.TextView;

import com.dd.animation.PropertyAnimators;
import com.dd.animation.LegacyAnimators;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupPurchaseAdapter extends BaseAdapter {

	/**
	 * Static: every constructor call overwrites it, and all instances share it.
	 */
	private static LayoutInflater inflater = null;
	private Activity activity;
	private JSONArray items;
	private int lastPosition;
	private GroupTransitionEffect transition;

	public GroupPurchaseAdapter(Activity activity, JSONArray items) {
		this.activity = activity;
		this.items = items;
		inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setTransition(GroupTransitionEffect transition) {
		this.transition = transition;
	}

	/**
	 * The remaining-share count is 10 minus SB, so SB "3" shows 7 remaining. A non-numeric SB or
	 * mablagh throws NumberFormatException, which the JSONException catch in getView does not
	 * handle.
	 */
	public void bindGroupItem(GroupViewHolder holder, JSONObject jso, int ii)
			throws JSONException {

		Spanned htmlSpanned = Html
				.fromHtml("<font color='red'>ردیف:</font>"
						+ "<font color='#009953'>" + ii
						+ "</font> برای ثبت این فرم کمی روی همین سطر نگه دارید"
						+ " <br>"
						+ " شماره سریال این فرمتان  برابر است با"
						+ "<font color='red'>" + jso.getString("sh_barge")
						+ "</font>" + "<br>" + "  دوره:"
						+ "<font color='#ff9900'>" + jso.getString("dore")
						+ "</font>" + "<br>" + "  تعداد سهم شرکت شده تا الان: "
						+ "<font color='#009900'>" + jso.getString("SB")
						+ "</font>" + " سهم فقط  "
						+ (Integer.parseInt("10") - Integer.parseInt(jso
								.getString("SB")))
						+ " سهم باقی مانده است تا این لحظه  " + "<br>");

		// Grouping follows the default locale, so "250000" shows as "250,000" in an English one;
		// the price line also says the form is not yet active.
		DecimalFormat dft = new DecimalFormat();
		dft.setDecimalSeparatorAlwaysShown(false);
		holder.titleView.setText(htmlSpanned);
		Spanned hs = Html.fromHtml("مبلغ فرم "
				+ "<font color='blue'> "
				+ dft.format(Double.valueOf(jso.getString("mablagh").toString()
						.toString())) + "</font>" + "تومان, هنوز فعال نشده "
				+ "<br>");
		holder.priceView.setText(hs);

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
		GroupViewHolder holder = null;

		if (vi == null) {
			vi = inflater.inflate(R.layout.podcastgroup_row, null);
			holder = new GroupViewHolder();

			holder.titleView = (TextView) vi.findViewById(R.id.tv_title);
			holder.priceView = (TextView) vi.findViewById(R.id.tv_price);
			holder.priceView.setGravity(Gravity.RIGHT);
			vi.setTag(holder);

		} else {
			holder = (GroupViewHolder) vi.getTag();
		}
		try {
			JSONObject jso = (JSONObject) this.items.getJSONObject(position);
			// ii is the 1-based row number: position 0 shows as row 1.
			int ii = position + 1;
			bindGroupItem(holder, jso, ii);
			ii++;
		} catch (JSONException e) {
			Log.e("Error in element", e.toString());
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			PropertyAnimators.flipInXNeg90(vi, position, lastPosition);
		} else {
			LegacyAnimators.cardsIn(vi, position, lastPosition);
		}
		this.lastPosition = position;

		return vi;
	}

}
