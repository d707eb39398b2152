package com.games.zabin;

import android.view.View;

/**
 * Listener for checkbox 17 click.
 * Sets the checkbox drawable and notifies the activity.
 */
class CheckBoxClickListener17 implements View.OnClickListener {
    private final r15pradikal activity;

    CheckBoxClickListener17(r15pradikal activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Reapplies the selector drawable on every click before the activity recounts the picks.
        activity.cellBox17.setButtonDrawable(R.drawable.cb_selector);
        activity.onCheckBoxClicked();
    }
}
