/*
 * Adapts a String[][] of book rows to list rows: getCount reports the row count, and getView fills
 * each row view with a cover image decoded from a file or a fallback drawable, the HTML-decoded
 * title and description, and a labelled value from column 5. Each bound view is then animated in,
 * and lastPosition is carried from one getView call to the next so the animators see both the new
 * and the previous position.
 */
package com.games.zabin;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BookAdapter extends BaseAdapter {
    private Context context;
    private final List cache;
    private PageEffect listener;
    private int thumbHeight;
    private final LayoutInflater inflater;
    private String[][] bookRows;
    final BookOffline host;
    /**
     * Position bound by the previous getView call; it is zero before the first call.
     */
    private int lastPosition;

    /**
     * Each inner array needs at least six entries, because getView reads indices 1, 2, 3 and 5.
     * The array is held by reference.
     */
    public BookAdapter(BookOffline host,Context context, String[][] rows) {
        this.host=host;
        this.context = context;
        bookRows =rows;
        inflater = LayoutInflater.from(this.context);
        cache = new ArrayList();
        thumbHeight = 200;
    }
    public void setListener(PageEffect listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return bookRows.length;
    }

    @Override
    public Object getItem(int arg0) {
        // The position serves as both the item and its id.
        return arg0;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String path;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A recycled row is reused as it is; book_offline_main is inflated only when none is
        // offered.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.book_offline_main, null);
        }
        // The cover is looked up under G.dataDir, and a missing file shows the nobook drawable.
        path=G.dataDir+"/"+bookRows[position][3].toString();
        ImageView img = (ImageView) convertView.findViewById(R.id.ColPhoto);
        img.setPadding(5,5, 0, 5);

        DisplayMetrics metrics = new DisplayMetrics();
        host.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        if (new File(path).exists()) {
            img.setImageBitmap(BitmapFactory.decodeFile(path));

        } else {
            img.setImageDrawable(host.getResources().getDrawable(R.drawable.nobook));
        }

        TextView tv1 = (TextView) convertView.findViewById(R.id.ColName);
        tv1.setPadding(10,0, 0, 0);
        tv1.setText(Html.fromHtml(bookRows[position][1].toString()));

        TextView tv = (TextView) convertView.findViewById(R.id.ColDescription);
        // A description longer than 81 characters after HTML decoding is cut to its first 80
        // characters plus an ellipsis. A 100-character text therefore shows 80 characters and
        // "...", while an 81-character text shows in full.
        if( Html.fromHtml(bookRows[position][2].toString()).toString().length() > 81)
            tv.setText(Html.fromHtml(bookRows[position][2].toString()).toString().substring(0,80) + "...");
        else
            tv.setText(Html.fromHtml(bookRows[position][2].toString()));

        tv = (TextView) convertView.findViewById(R.id.nasher);
        tv.setText(" ناشر: " + Html.fromHtml(bookRows[position][5].toString()));

        // Devices at ICE_CREAM_SANDWICH or later get the property-animator flip, and older ones
        // get the legacy card animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            com.dd.animation.PropertyAnimators.flipInXNeg90(convertView, position, lastPosition);
        } else {
            com.dd.animation.LegacyAnimators.cardsIn(convertView, position, lastPosition);
        }
        lastPosition = position;
        return convertView;
    }


}
