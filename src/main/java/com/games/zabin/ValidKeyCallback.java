/*
 * Handles a comma-separated message: when its second field is longer than three characters, it
 * stores an information record and raises a notification if that field differs from the latest
 * stored one.
 */
package com.games.zabin;

import android.content.Context;

final class ValidKeyCallback implements ContentListener {
    final Context activity;

    ValidKeyCallback(Context indexs) {
        this.activity = indexs;
    }

    @Override
    public void onMessage(String message) {
        // Indexes 0, 1 and 3 are read, so the message needs at least four fields; for
        // "a,b1234,x,d" the stored record gets a, b1234 and d, and x is ignored.
        String[] validData = message.split(",");
        DatabaseHelper db = new DatabaseHelper(this.activity.getApplicationContext(), G.dataDir + "/");
        // ensureDatabase is called before the latest record is read, and openDatabase before
        // writing.
        db.ensureDatabase();
        String[] localData = db.getLatestRecord("information").split(",");
        if (validData[1].length() > 3) {
            db.openDatabase();
            db.recordEntry("information", validData[0], validData[1], validData[3], 1);
            db.close();
            // Both sides are trimmed, so a value that differs only by surrounding spaces raises no
            // notification.
            if (!localData[0].trim().equals(validData[1].trim())) {
                Indexs.showNotification(this.activity.getApplicationContext(), validData[0], validData[1], "1", localData);
            }
        }
    }
}
