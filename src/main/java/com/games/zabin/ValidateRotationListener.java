package com.games.zabin;

import android.view.View;

class ValidateRotationListener implements View.OnClickListener {
    final r15mradikal activity;

    ValidateRotationListener(r15mradikal activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        // Saves only when the first row's three cells give a single check; otherwise that row's check
        // is cleared.
        if(activity.multiplierFor(activity.cell1, activity.cell2, activity.cell3, 0) == 1) activity.saveSelections();
        else {
            ToastHelper.showFailToast(activity.getApplicationContext(),  "ردیف چرخشی رادیکالی حتما تک نظر باید باشد");
            activity.rowCheck1.setChecked(false);
        }

    }
}
