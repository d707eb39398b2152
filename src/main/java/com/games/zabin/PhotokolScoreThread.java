/*
 * Builds a score summary off the UI thread and shows it in owner.countView, or opens javabie when
 * there is nothing to show. It rebuilds owner.database and calls getMaxScore with "0" and then
 * with "1". It passes each result to countScore and posts the combined text through runOnUiThread.
 * Any exception ends the work silently, and the dialog passed in is then dismissed.
 */
package com.games.zabin;

import android.app.ProgressDialog;
import android.content.Intent;

class PhotokolScoreThread extends Thread {
    private final ProgressDialog dialog;
    final photokol owner;

    PhotokolScoreThread(photokol owner, ProgressDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            owner.database = new DatabaseHelper(
                    owner.getApplicationContext(), owner.dataPath);
            String maxders = owner.database.getMaxScore(
                    "tashih", "0", "Seasone");

            // A result equal to the string "0" is the no-data case. For example, maxders "0" skips
            // both counts, shows a fixed message and opens javabie.
            if (!maxders.equals("0")) {
                String form1 = owner.database.countScore(
                        "tashih", maxders, "13");
                // Only the first result decides the branch; the second result is used as returned,
                // even when it is "0".
                String maxders1 = owner.database.getMaxScore(
                        "tashih", "1", "Seasone");
                String form2 = owner.database.countScore(
                        "tashih", maxders1, "13");
                // Views are set on the UI thread; this is a background thread.
                owner.runOnUiThread(new Runnable() { public void run() {
                owner.countView.setText(" \u062a\u0627 \u0627\u06cc\u0646 \u0644\u062d\u0638\u0647 \u062a\u0639\u062f\u0627\u062f \u0641\u0631\u0645\u0647\u0627\u06cc \u0627\u0648\u0644 \u0628\u0627 \u0627\u0645\u062a\u06cc\u0627\u0632 "
                        + maxders
                        + " \u062a\u0639\u062f\u0627\u062f "
                        + form1
                        + "\u0641\u0631\u0645 \u0648 \u062a\u0639\u062f\u0627\u062f \u0641\u0631\u0645\u0647\u0627\u06cc \u062f\u0648\u0645 \u0628\u0627 \u0627\u0645\u062a\u06cc\u0627\u0632 "
                        + maxders1 + " \u062a\u0639\u062f\u0627\u062f " + form2);
                }});
            } else {
                owner.runOnUiThread(new Runnable() { public void run() {
                owner.countView.setText(" \u0647\u0646\u0648\u0632 \u062a\u0635\u062d\u06cc\u062d\u06cc \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f\u0647 \u0627\u0633\u062a ");
                }});
                Intent intent11 = new Intent(
                        owner.getApplicationContext(),
                        javabie.class);
                owner.startActivity(intent11);
            }
        } catch (Exception e) {
        }

        dialog.dismiss();
    }
}
