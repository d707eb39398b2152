package com.games.zabin;

import android.view.View;
import android.widget.AdapterView;

/**
 * Listener for list item clicks in the ListView.
 * Delegates to the category's detail open method.
 */
class BookCategoryItemClickListener implements AdapterView.OnItemClickListener {
    private final BookCategory category;

    BookCategoryItemClickListener(BookCategory category) {
        this.category = category;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position is passed through unchanged; any header rows added to the list would
        // shift it against the data index.
        category.openDetail(position);
    }
}
