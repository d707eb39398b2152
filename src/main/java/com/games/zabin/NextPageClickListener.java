/*
 * Moves the reader to the next sub-page on click, reloads the text for that page and scrolls back
 * to the top. It shows a toast instead when subPage already equals pageIndex.
 */
package com.games.zabin;

import android.view.View;

class NextPageClickListener implements View.OnClickListener
{
    final matn reader;

    NextPageClickListener(final matn reader) {
        this.reader = reader;
    }

    @Override
    public void onClick(final View view) {
        // Equality with pageIndex is treated as the end of the pages, so subPage never rises past
        // it here.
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
}
