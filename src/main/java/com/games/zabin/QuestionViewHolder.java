/*
 * Caches a question row's title, date and delete icon as the row's tag.
 */
package com.games.zabin;

import android.widget.ImageView;
import android.widget.TextView;

class QuestionViewHolder {

	TextView titleView;
	TextView priceView;
	ImageView deleteButton;

}
