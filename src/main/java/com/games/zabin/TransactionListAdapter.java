/*
 * Renders a JSONArray of transaction objects as four-field rows: a numbered title, a description,
 * a date and a colour-coded amount. bindTransactionItem picks the title and description from the
 * "noe" and "Codepeigiri" values through nested branches, then a later check on Codepeigiri can
 * overwrite the description, so the order of those steps decides what is shown. getView builds or
 * recycles the row, numbers it from its position, binds it and animates it as the other list
 * adapters do, and addItem appends to the shared array.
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

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.dd.animation.PropertyAnimators;
import com.dd.animation.LegacyAnimators;

public class TransactionListAdapter extends BaseAdapter {
	private Activity activity;
	private JSONArray items;
	/**
	 * Static, so every instance shares one inflater, replaced by each constructor.
	 */
	private static LayoutInflater inflater = null;
	private FetchMode animation;
	/**
	 * Position of the previously returned row, passed to the animator before being replaced with
	 * the current one.
	 */
	private int lastPosition;

	public TransactionListAdapter(Activity activity, JSONArray items) {
		this.activity = activity;
		this.items = items;
		inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setAnimation(FetchMode animation) {
		this.animation = animation;
	}

	/**
	 * index is the 1-based row number shown in each title; a missing key makes getString throw
	 * JSONException, which getView catches and logs.
	 */
	public void bindTransactionItem(TransactionViewHolder holder, JSONObject msg,
                                    int index) throws JSONException {

		// With the separator not forced, whole amounts print without a trailing decimal point.
		DecimalFormat sh_value = new DecimalFormat();
		sh_value.setDecimalSeparatorAlwaysShown(false);
		Spanned str;
		// A noe of exactly "1" takes the else branch further down; every other value is handled
		// here.
		if (!msg.getString("noe").equals("1")) {

			// When Codepeigiri equals this fixed literal, the row gets a fixed operation type and
			// fixed description instead of the noe value.
			if (msg
					.getString("Codepeigiri")
					.toString()
					.equals(
                            "درخواست واریز به بانک")) {
				str = Html
						.fromHtml("<font color='red'>ردیف:</font>"
								+ "<font color='#009953'>"
								+ String.valueOf(index)
								+ "</font>"
								+ "<br> نوع عملیات: درخواست واریز به بانک");

				holder.titleView.setText(str);
				holder
						.descriptionView
						.setText("این درخواست هنوز واریز نشده است");
			} else {
				str = Html
						.fromHtml("<font color='red'>ردیف:</font>"
								+ "<font color='#009953'>"
								+ String.valueOf(index)
								+ "</font>"
								+ "<br> نوع عملیات: "
								+ msg.getString("noe"));

				holder.titleView.setText(str);

				// For any noe other than this escaped literal the description shows Codepeigiri as
				// the operation number; for that literal it shows sh_barge, dore and Codepeigiri
				// instead.
				if (!msg.getString("noe").equals("\u062f\u0631\u0635\u062f \u0646\u0645\u0627\u064a\u0646\u062f\u06af\u064a")) {
					holder.descriptionView.setText(
                         " شماره عملیات: "
								+ msg.getString("Codepeigiri")
                    );
				} else {
					str = Html
							.fromHtml(" سریال فرم:<font color='red'> "
									+ msg.getString("sh_barge").toString()
									+ "</font>"
									+ "<br> دوره  فرم: <font color='blue'>"
									+ msg.getString("dore").toString()
									+ "</font>"
									+ "<br> کد واریز کننده : "
									+ msg.getString("Codepeigiri")
                            );
					holder.descriptionView.setText(str);
				}
			}

		} else {
			// For noe "1" the title shows a fixed result text and the description carries
			// Codepeigiri in red.
			str = Html.fromHtml("<font color='red'>ردیف:</font>"
					+ "<font color='#009953'>" + String.valueOf(index)
					+ "</font>" +

					"<br>نتیجه عملیات:" + "<font color='#ff9900'>مبلغ به بانک واریز شد</font>");
			holder.titleView.setText(str);
			str = Html.fromHtml(" این درخواست با کد پیگیری <font color='red'> "
					+ msg.getString("Codepeigiri").toString() + "</font>"
					+ "\u0648\u0627\u0631\u06cc\u0632 \u0634\u062f");
			holder.descriptionView.setText(str);
		}
		// Runs after every branch above, so an empty Codepeigiri, or the text "null" that
		// getString returns for a JSON null, replaces whichever description was set with only
		// sh_barge and dore.
		if (msg.getString("Codepeigiri").toString().equals("")
				|| msg.getString("Codepeigiri").toString().equals("null")) {
			str = Html
					.fromHtml(" سریال فرم:<font color='red'> "
							+ msg.getString("sh_barge").toString()
							+ "</font>"
							+ "<br> دوره  فرم: <font color='blue'>"
							+ msg.getString("dore").toString() + "</font>");
			holder.descriptionView.setText(str);

		}

		// Set the date.
		str = Html.fromHtml("تاریخ عملیات:<font color='#009933'> "
				+ msg.getString("DateVariz").toString() + "</font>");

		holder.dateView.setText(str);

		// Set the amount with html.

		if (Double.valueOf(msg.getString("mablagh").toString()) > 0) {
			str = Html.fromHtml("مبلغ <font color='blue'> "
					+ sh_value.format(Double.valueOf(msg
							.getString("mablagh").toString()))
					+ "</font>"
					+ "تومان");

			holder.priceView.setText(str);
		} else {
			str = Html.fromHtml("مبلغ <font color='red'> "
					+ sh_value.format(Double.valueOf(msg
							.getString("mablagh").toString()))
					+ "</font>"
					+ "تومان");
			holder.priceView.setText(str);
		}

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
		TransactionViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.podcasthesabdari_row,
					null);
			holder = new TransactionViewHolder();

			holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
			holder.descriptionView = (TextView) convertView
					.findViewById(R.id.tv_short_description);
			holder.dateView = (TextView) convertView.findViewById(R.id.tv_date);
			holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
			// Set once at inflation; the gravity stays with the view when it is recycled.
			holder.priceView.setGravity(Gravity.RIGHT);

			convertView.setTag(holder);
		} else
			holder = (TransactionViewHolder) convertView.getTag();

		// Row numbers shown to the user start at 1.
		int index = position + 1;
		try {
			JSONObject entry = items.getJSONObject(position);
			bindTransactionItem(holder, entry, index);
			index++;
		} catch (JSONException e) {
			Log.e("Error in element", e.toString());
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
			PropertyAnimators.flipInXNeg90(convertView, position, lastPosition);
		else
			LegacyAnimators.cardsIn(convertView, position, lastPosition);
		// Updated after the animator call so the next row's animation sees this one as the
		// previous position.
		lastPosition = position;
		return convertView;
	}
}
