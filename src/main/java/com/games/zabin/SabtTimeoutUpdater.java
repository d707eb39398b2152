/*
 * Runs on the UI thread at each tick of the submission timer. It counts ticks in the activity's
 * shared choice field and checks the static soalfarhangi.defaultFamily reply. On the 25th tick it
 * closes the progress dialog, stops the timer and shows a connection failure toast. Whenever the
 * reply's first comma-separated field is non-empty, it closes the dialog, shows a toast chosen by
 * that field, clears the reply and stops the timer.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;

class SabtTimeoutUpdater implements Runnable {
        final SabtTimeoutTask task;
        private final ProgressDialog dialog;
        private final Timer timer;
        private final String key;
        private final String nameValue;
        private final String mobileValue;
        private final String extraValue;

        SabtTimeoutUpdater(SabtTimeoutTask owner, ProgressDialog dialog, Timer timer, String key, String nameValue, String mobileValue, String extraValue) {
            this.task = owner;
            this.dialog = dialog;
            this.timer = timer;
            this.key = key;
            this.nameValue = nameValue;
            this.mobileValue = mobileValue;
            this.extraValue = extraValue;
        }

        public void run() {
            // give up waiting for the server after 25 ticks
            task.activity.choice = task.activity.choice + 1;
            // Only the exact value 25 triggers this, so choice must start below 25; this method
            // never resets it.
            if (task.activity.choice == 25) {
                dialog.cancel();
                timer.cancel();
                PostFormTask alogintask = new PostFormTask(ApiEndpoints.culturalQuestionSabtUrl, this.key, this.nameValue, this.mobileValue, this.extraValue);
                alogintask.cancel(true);
                ToastHelper.showFailToast(task.activity.getApplicationContext(), "خطا در برقراری ارتباط");
            }
            // defaultFamily must be non-null because split is called on it. For example "ok,5"
            // splits to ["ok","5"], and a reply with no comma is matched as a whole.
            String Family = soalfarhangi.defaultFamily;
            String[] value2 = Family.split(",");
            if (!(value2[0] == null || value2[0] == "")) {
                if (value2[0].equals("ok")) {
                    dialog.cancel();
                    try {
                        ToastHelper.showSuccessToast(task.activity.getApplicationContext(), " گزینه شما در سیستم ثبت شد ");
                        // Clearing the shared reply keeps a later tick from handling the same
                        // reply again.
                        soalfarhangi.defaultFamily = "";
                        timer.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (value2[0].equals("sabtgh")) {
                    dialog.cancel();
                    ToastHelper.showFailToast(task.activity.getApplicationContext(), "شما قبلا در این دوره شرکت کردید");
                    soalfarhangi.defaultFamily = "";
                    timer.cancel();
                } else if (value2[0].equals("gheirefaal")) {
                    dialog.cancel();
                    ToastHelper.showFailToast(task.activity.getApplicationContext(), "گزینه فعالی وجود ندارد برنامه را مجدد باز کنید");
                    soalfarhangi.defaultFamily = "";
                    timer.cancel();
                } else {
                    dialog.cancel();
                    ToastHelper.showFailToast(task.activity.getApplicationContext(), "مجددا تلاش نمایید با مشکل مواجه شدید اگر ادامه داشت از برنامه خارج شوید و دوباره امتحان نمایید");
                    soalfarhangi.defaultFamily = "";
                    timer.cancel();
                }
            }

        }
    }
