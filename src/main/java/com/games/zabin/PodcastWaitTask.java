/*
 * A timer task for the podcast screen. On each tick it posts a new ConnectionWatchdog to the UI
 * thread with the same dialog, timer and book id, so the watchdog runs on the UI thread instead of
 * the timer thread.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class PodcastWaitTask extends TimerTask
{
    private final ProgressDialog progressDialog;
    final AppPodcast podcast;
    private final Timer timer;
    private final String bookId;

    PodcastWaitTask(final AppPodcast podcast, final ProgressDialog progressDialog, final Timer timer, final String bookId) {
        super();
        this.podcast = podcast;
        this.progressDialog = progressDialog;
        this.timer = timer;
        this.bookId = bookId;
    }

    @Override
    public void run() {
        this.podcast.runOnUiThread(new ConnectionWatchdog(this, this.progressDialog, this.timer, this.bookId));
    }
}
