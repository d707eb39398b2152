/*
 * Handles a tap on the download control of an Indexs activity. With a connection it builds a
 * confirmation dialog whose positive button is a DownloadConfirmListener and whose negative button
 * is a NoOpDialogListener; without one it shows a failure toast.
 */
package com.games.zabin;

import android.app.AlertDialog;
import android.view.View;

import java.util.Random;

class DownloadClickListener implements View.OnClickListener {
    final Indexs activity;

    DownloadClickListener(Indexs param) {
        this.activity = param;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (this.activity.isConnected()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            Random r = new Random();
            int n = r.nextInt(7999935) + 65;
            builder.setMessage("تا زمانی که بتوانید از قسمت هدیه به سایت استفاده نمایید نیازی به دانلود مجدد برنامه نیست. آیا مطمئنید؟");
            DownloadConfirmListener okListener = new DownloadConfirmListener(this);
            NoOpDialogListener cancelListener = new NoOpDialogListener(this);
            builder.setPositiveButton("دانلود", okListener);
            builder.setNegativeButton("انصراف", cancelListener);
            builder.show();
            // Returning right after show keeps the toast below for the offline case only.
            return;
        }
        ToastHelper.showFailToast(this.activity.getApplicationContext(), "مشکلی وجود دارد ممکن است به اینترنت متصل نباشید");
    }
}
