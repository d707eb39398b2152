/*
 * Dismisses a dialog when key code 4, the Android back key, arrives; returning false leaves the
 * event unconsumed, so normal key handling still runs.
 */
package com.games.zabin;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class KeyListener implements android.content.DialogInterface.OnKeyListener {
    final Indexs activity;

    KeyListener(Indexs indexs) {
        this.activity = indexs;
    }

    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (4 == keyCode) {
            dialog.dismiss();
        }
        return false;
    }
}
