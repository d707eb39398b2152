package com.games.zabin;

import android.view.View;

class FarhangiSearchClickListener implements View.OnClickListener {
        final soalfarhangi activity;

        FarhangiSearchClickListener(soalfarhangi activity) {
            this.activity = activity;
        }

        /**
         * Opens the confirm dialog for the answer, with the activity's current secondValue.
         */
        public void onClick(View v) {
            this.activity.confirmAnswer(this.activity.secondValue);
        }
    }
