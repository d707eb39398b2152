/*
 * Handles the confirm button of the page-select dialog. It reads the chosen page from the seek bar
 * and, if that differs from the reader's currentPage, moves the reader there. A move sets
 * currentPage and subPage together, so later swipes start from the chosen page. It then updates
 * the page label, reloads the text and scrolls to the top.
 */
package com.games.zabin;

import android.content.DialogInterface;
import android.widget.SeekBar;

class PageSelectDialogListener implements DialogInterface.OnClickListener
{
    final matn reader;
    private final SeekBar pageSeekBar;

    PageSelectDialogListener(final matn reader, final SeekBar pageSeekBar) {
        this.reader = reader;
        this.pageSeekBar = pageSeekBar;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        // Progress 0 is raised to 1 because pages count from 1, and the comparisons below then use
        // 1.
        if (this.pageSeekBar.getProgress() == 0) {
            this.pageSeekBar.setProgress(1);
            this.reader.restored = false;
        }
        if (this.pageSeekBar.getProgress() > this.reader.currentPage) {
            this.reader.restored = false;
            this.reader.currentPage = this.pageSeekBar.getProgress();
            this.reader.subPage = this.pageSeekBar.getProgress();
            this.reader.pagekolitext.setText(String.valueOf(this.reader.currentPage));
            this.reader.loadTafsir(this.reader.searchQuery, this.reader.bookName, this.reader.currentPage, 0);
            this.reader.scrollView.scrollTo(0, this.reader.scrollView.getTop());
            dialogInterface.cancel();
        }
        else if (this.pageSeekBar.getProgress() < this.reader.currentPage) {
            this.reader.restored = false;
            this.reader.currentPage = this.pageSeekBar.getProgress();
            this.reader.subPage = this.pageSeekBar.getProgress();
            this.reader.pagekolitext.setText(String.valueOf(this.reader.currentPage));
            this.reader.loadTafsir(this.reader.searchQuery, this.reader.bookName, this.reader.currentPage, 0);
            this.reader.scrollView.scrollTo(0, this.reader.scrollView.getTop());
            dialogInterface.cancel();
        }
    }
}
