/*
 * Click handler that ignores which row was tapped and shows a toast asking the user to hold down
 * the row they want deleted.
 */
package com.games.zabin;

import android.view.View;

class DeleteHintListener implements View.OnClickListener {

    final QuizAdapter owner;

    DeleteHintListener(QuizAdapter item) {
        this.owner = item;
    }

    @Override
    public void onClick(View v) {
        Integer pos = (Integer) v.getTag();

        ToastHelper.showSuccessToast(owner.activity.getApplicationContext(), " چند ثانیه روی ردیفی که میخواهید حذف شود نگه دارید");

    }
}
