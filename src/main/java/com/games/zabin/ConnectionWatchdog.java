/*
 * Polls a shared status string on each run, counting attempts in owner.podcast.retryCount, and
 * ends the wait once an answer arrives. AppPodcast.lastStatus is split on commas. An "ok" first
 * token stops the timer and starts the podcast download. Any other non-empty token stops the
 * timer, opens Opera with the book's price, id and code_nasher, and finishes the current screen.
 * An empty first token leaves the timer running for the next call.
 */
package com.games.zabin;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import java.util.Timer;

class ConnectionWatchdog implements Runnable {
    private final Timer timer;
    private final ProgressDialog dialog;
    private final String code;
    final PodcastWaitTask owner;

    ConnectionWatchdog(PodcastWaitTask owner, ProgressDialog dialog, Timer timer, String code) {
        this.owner = owner;
        this.dialog = dialog;
        this.timer = timer;
        this.code = code;
    }

    @Override
    public void run() {
        owner.podcast.retryCount++;
        // The 25th run cancels the dialog and timer and shows a fixed error toast, but it does not
        // return, so the status check below still runs on that same call.
        if (owner.podcast.retryCount == 25) {
            dialog.cancel();
            this.timer.cancel();
            new DownloadBookTask(ApiEndpoints.bookPurchaseUrl, code, "0").cancel(true);
            Toast.makeText(owner.podcast.getApplicationContext(), ArabicTextShaper.shape("\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637"), Toast.LENGTH_LONG).show();
        }
        owner.podcast.tokens = AppPodcast.lastStatus.split(",");
        if (owner.podcast.tokens[0] == null || owner.podcast.tokens[0].equals("")) return;
        if (owner.podcast.tokens[0].equals("ok")) {
            dialog.cancel();
            AppPodcast.lastStatus = "ok";
            this.timer.cancel();
            owner.podcast.goods = "no";
            owner.podcast.purchaseButton.setText("\u062f\u0627\u0646\u0644\u0648\u062f \u06a9\u062a\u0627\u0628");
            owner.podcast.fetchPodcastZip();
            owner.podcast.onDownloadStarted();
        } else {
            dialog.cancel();
            owner.podcast.tokens[0] = "0";
            AppPodcast.lastStatus = "nook";
            this.timer.cancel();
            Intent in = new Intent(owner.podcast, Opera.class);
            in.putExtra("price", owner.podcast.price);
            in.putExtra("id_book", owner.podcast.bookId);
            in.putExtra("code_nasher", owner.podcast.codeNasher);
            owner.podcast.startActivity(in);
            owner.podcast.finish();
        }
    }
}
