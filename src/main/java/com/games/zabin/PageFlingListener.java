/*
 * Turns horizontal swipes on the reader into page moves. A right swipe goes to the next sub-page
 * and a left swipe to the previous one, bounded by pageIndex at the top and by 1 at the bottom.
 * Each move changes subPage, reloads the text for that page through loadTafsir, and scrolls the
 * ScrollView back to its top. Raw touches go to the inherited gestureDetector.
 */
package com.games.zabin;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

class PageFlingListener extends SwipeTouchListener
{
    final matn reader;

    PageFlingListener(final matn reader, final Context context) {
        super(context);
        this.reader = reader;
    }

    @Override
    public void onSwipeRight() {
        // At pageIndex there is no next page, so only a toast is shown and subPage stays the same.
        if (this.reader.pageIndex == this.reader.subPage) {
            ToastHelper.showSuccessToast(this.reader.getApplicationContext(), " آخرین صفحه ");
        }
        else {
            final matn reader = this.reader;
            ++reader.subPage;
            this.reader.loadTafsir(this.reader.searchQuery, this.reader.bookName, this.reader.subPage, 0);
            this.reader.scrollView.scrollTo(0, this.reader.scrollView.getTop());
        }
    }

    @Override
    public void onSwipeLeft() {
        // Pages count from 1, so page 1 has no previous page.
        if (this.reader.subPage == 1) {
            ToastHelper.showSuccessToast(this.reader.getApplicationContext(), " اولین صفحه ");
        }
        else {
            final matn reader = this.reader;
            --reader.subPage;
            this.reader.loadTafsir(this.reader.searchQuery, this.reader.bookName, this.reader.subPage, 0);
            this.reader.scrollView.scrollTo(0, this.reader.scrollView.getTop());
        }
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        // The detector's result is returned, so only touches it handles count as consumed.
        return this.gestureDetector.onTouchEvent(motionEvent);
    }
}
