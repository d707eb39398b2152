/*
 * Dialog button listener that passes the second array element first and the first element second
 * to Indexs.saveInformation, then dismisses the dialog; the array needs at least two entries.
 */
package com.games.zabin;

import android.content.DialogInterface;

final class InfoDialogListener implements android.content.DialogInterface.OnClickListener {
    final Indexs activity;
    private final String[] choices;

    InfoDialogListener(Indexs indexs, String[] strArr) {
        this.activity = indexs;
        this.choices = strArr;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.activity.saveInformation(this.choices[1], this.choices[0]);
        dialog.dismiss();
    }
}
