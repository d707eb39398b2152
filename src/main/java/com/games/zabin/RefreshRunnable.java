/*
 * Runnable that, when run, calls startIfOnline on the ContentFetcher it was built with.
 */
package com.games.zabin;

class RefreshRunnable implements Runnable {
    final ContentFetcher task;
    RefreshRunnable(ContentFetcher task) { this.task = task; }
    @Override public void run() { task.startIfOnline(); }
}
