/*
 * Caches a score row's only TextView, stored as the row's tag.
 */
package com.games.zabin;

import android.widget.TextView;

class UserScoreHolder {

	TextView titleView;
}
