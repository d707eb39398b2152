/*
 * Holds references to two TextViews for a row.
 */
package com.games.zabin;

import android.widget.TextView;

class TwoTextViewHolder {
	TextView firstText;
	TextView secondText;
}
