/*
 * Dialog button listener that, whichever button is pressed, calls onSetup on the BasicActivity it
 * was constructed with.
 */
package com.games.zabin;

import android.content.DialogInterface;

class ActivityDismissListener implements DialogInterface.OnClickListener {
    final BasicActivity activity;

    ActivityDismissListener(final  BasicActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onSetup();
    }
}
