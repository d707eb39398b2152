/*
 * Keeps a page label in step with a seek bar while it moves, showing the bar's progress and the
 * total page count. For example, progress 5 with 20 pages puts 5 and 20 into the label text.
 */
package com.games.zabin;

import android.widget.SeekBar;
import android.widget.TextView;

class PageSeekBarLabelListener implements SeekBar.OnSeekBarChangeListener
{
    final matn reader;
    private final TextView pageLabel;
    private final SeekBar pageSeekBar;
    private final int pageCount;

    PageSeekBarLabelListener(final matn reader, final TextView pageLabel, final SeekBar pageSeekBar, final int pageCount) {
        this.reader = reader;
        this.pageLabel = pageLabel;
        this.pageSeekBar = pageSeekBar;
        this.pageCount = pageCount;
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, final int n, final boolean b) {
        // Reads progress from the stored seek bar rather than the n argument. The two give the
        // same value when this listener is attached to that bar.
        this.pageLabel.setText(" صفحه " + String.valueOf(this.pageSeekBar.getProgress()) + " از " + String.valueOf(this.pageCount));
    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
    }
}
