/*
 * Opens the reader's page dialog on the first touch of the content. The shared restored flag stops
 * later touches from opening it again until a dialog listener sets the flag back to false.
 */
package com.games.zabin;

import android.view.MotionEvent;
import android.view.View;

class ContentTouchListener implements View.OnTouchListener
{
    final matn reader;

    ContentTouchListener(final matn reader) {
        this.reader = reader;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        if (!this.reader.restored) {
            this.reader.restored = true;
            this.reader.showPageDialog();
        }
        // Returning false leaves the touch unconsumed, so the view still handles it as usual.
        return false;
    }
}
