package com.games.zabin;

import android.view.View;

/**
 * Listener for checkbox 23 click.
 * Sets the checkbox drawable and notifies the activity.
 */
class CheckBoxClickListener23 implements View.OnClickListener {
    private final r15pradikal activity;

    CheckBoxClickListener23(r15pradikal activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Reapplies the selector drawable on every click before the activity recounts the picks.
        activity.cellBox23.setButtonDrawable(R.drawable.cb_selector);
        activity.onCheckBoxClicked();
    }
}
