/*
 * A dialog button handler whose onClick does nothing, so a button given this handler adds no
 * action of its own.
 */
package com.games.zabin;

import android.content.DialogInterface;

class NoOpDialogClickListener implements DialogInterface.OnClickListener {
        final soalfarhangi activity;

        NoOpDialogClickListener(soalfarhangi activity) {
            this.activity = activity;
        }

        public void onClick(DialogInterface dialog, int which) {
        }
    }
