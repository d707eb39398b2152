/*
 * Click handler for the soalfarhangi screen that opens the farhangilistkolindore activity without
 * finishing the current one.
 */
package com.games.zabin;

import android.content.Intent;
import android.view.View;

class FarhangiListClickListener implements View.OnClickListener {
        final soalfarhangi activity;

        FarhangiListClickListener(soalfarhangi activity) {
            this.activity = activity;
        }

        public void onClick(View v) {
            Intent i = new Intent(this.activity, farhangilistkolindore.class);
            this.activity.startActivity(i);
        }
    }
