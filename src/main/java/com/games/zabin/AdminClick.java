/*
 * Opens the modiriatform screen from the Indexs activity on every click, with no extras and no
 * connectivity check.
 */
package com.games.zabin;

import android.content.Intent;
import android.view.View;

final class AdminClick implements android.view.View.OnClickListener {
    final Indexs activity;

    AdminClick(Indexs indexs) {
        this.activity = indexs;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.activity, modiriatform.class);
        this.activity.startActivity(intent);
    }
}
