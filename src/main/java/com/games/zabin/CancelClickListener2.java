/*
 * Dialog click listener that keeps a reference to its modir owner but does nothing when clicked.
 */
package com.games.zabin;

import android.content.DialogInterface;

class CancelClickListener2 implements DialogInterface.OnClickListener {
    final modir owner;

    CancelClickListener2(modir owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
