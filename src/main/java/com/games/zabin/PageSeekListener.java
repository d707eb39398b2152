/*
 * Passes every progress change of a seek bar to the reader's getLayoutHeight, with the new
 * progress value as its argument. The start and stop tracking callbacks do nothing.
 */
package com.games.zabin;

import android.widget.SeekBar;

class PageSeekListener implements SeekBar.OnSeekBarChangeListener
{
    final matn reader;

    PageSeekListener(final matn reader) {
        this.reader = reader;
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, final int n, final boolean b) {
        this.reader.getLayoutHeight(n);
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
    }
}
