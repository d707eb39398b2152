/*
 * Holds a row's views, looked up once and stored in the row's tag by PodcastAdapter.
 */
package com.games.zabin;

import android.widget.ImageView;
import android.widget.TextView;

class PodcastViewHolder {
    TextView title;
    TextView shortDescription;
    TextView date;
    TextView views;
    TextView downloads;
    TextView price;
    ImageView image;
    ImageView thumbnail;
}
