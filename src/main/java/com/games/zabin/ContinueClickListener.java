/*
 * Forwards each click on its view to the r16khord form's prepareSubmission, whichever view was
 * clicked.
 */
package com.games.zabin;

import android.view.View;

class ContinueClickListener implements View.OnClickListener {

    final r16khord form;

    ContinueClickListener(r16khord form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) {

        form.prepareSubmission();
    }
}
