/*
 * Runs off the UI thread to open list_season for one row of the activity's rows table, passing
 * column 4 as "dbname" and column 0 as "idPodcast".
 */
package com.games.zabin;

import android.app.ProgressDialog;
import android.content.Intent;

class OpenSeasonThread extends Thread {
    final BookOffline activity;
    private final ProgressDialog progressDialog;
    private final int rowIndex;

    OpenSeasonThread(BookOffline activity, int rowIndex, ProgressDialog progressDialog) {
        this.activity = activity;
        this.rowIndex = rowIndex;
        this.progressDialog = progressDialog;
    }

    public void run() {
        try {
            final Intent i = new Intent(activity, list_season.class);
            i.putExtra("dbname", activity.rows[rowIndex][4].toString());
            i.putExtra("idPodcast", activity.rows[rowIndex][0].toString());
            activity.startActivity(i);
        } catch (Exception e) {
        }
        // Runs after the try block even when building or starting the Intent throws, so a failed
        // launch still closes the dialog.
        progressDialog.dismiss();
    }

}
