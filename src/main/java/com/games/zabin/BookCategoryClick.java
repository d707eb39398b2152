/*
 * Click handler that opens BookCategory only when Indexs reports a connection; otherwise it stays
 * on the current screen and shows a failure toast.
 */
package com.games.zabin;

import android.content.Intent;
import android.view.View;

final class BookCategoryClick implements android.view.View.OnClickListener {
    final Indexs activity;

    BookCategoryClick(Indexs indexs) {
        this.activity = indexs;
    }

    public void onClick(View v) {
        // The early return stops the toast from also showing after a successful launch.
        if (this.activity.isConnected()) {
            Intent intent = new Intent(this.activity, BookCategory.class);
            this.activity.startActivity(intent);
            return;
        }
        ToastHelper.showFailToast(this.activity.getApplicationContext(), "مشکلی وجود دارد ممکن است به اینترنت متصل نباشید");
    }
}
