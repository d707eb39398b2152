/*
 * Click handler for a question row's delete icon in QuestionAdapter; it uses the adapter's
 * activity to show a toast asking the user to hold down the row to delete it.
 */
package com.games.zabin;

import android.view.View;

class DeleteQuestionListener implements View.OnClickListener {

    final QuestionAdapter adapter;

    DeleteQuestionListener(QuestionAdapter item) {
        this.adapter = item;
    }

    @Override
    public void onClick(View v) {
        Integer pos = (Integer) v.getTag();

        ToastHelper.showSuccessToast(adapter.activity.getApplicationContext(), " چند ثانیه روی ردیفی که میخواهید حذف شود نگه دارید");

    }

}
