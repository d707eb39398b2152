/*
 * Opens a help PDF kept at a fixed external storage path in whatever installed app handles
 * application/pdf.
 */
package com.games.zabin;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

final class HelpPdfClick implements android.view.View.OnClickListener {
    final Indexs activity;

    HelpPdfClick(Indexs indexs) {
        this.activity = indexs;
    }

    public void onClick(View v) {
        // When the file is absent, the click does nothing and gives no toast or other feedback.
        if (new File("/sdcard/gab/helpneshat.pdf").exists()) {
            File file = new File("/sdcard/gab/helpneshat.pdf");
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(Uri.fromFile(file), "application/pdf");
            intent.setFlags(67108864);
            intent.setFlags(268435456);
            try {
                // The viewer is started through the application context rather than the activity;
                // if no app can show PDFs, a failure toast appears instead of a crash.
                this.activity.getApplicationContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastHelper.showFailToast(this.activity.getApplicationContext(), "یک برنامه پی دی اف خوان نصب کنید");
            }
        }
    }
}
