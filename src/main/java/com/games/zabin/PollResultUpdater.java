/*
 * Runs on the UI thread once per poll tick, posted there by PollTimerTask, and reads the reply
 * left in the static r16pradikal.userName. Each tick first bumps the activity's maxInvest counter,
 * which gives up at 25 ticks, and then splits the reply on "<". An empty first field leaves the
 * timer running so the next tick looks again. A first field of "noteam" closes the screen. Any
 * other reply fills the activity's value texts, hands two more fields on, and clears the shared
 * string. Both of these last outcomes stop the timer.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;

class PollResultUpdater implements Runnable {
    final PollTimerTask task;

    private final  ProgressDialog dialog;
    private final String url;
    private final Timer timer;

    PollResultUpdater(PollTimerTask task, ProgressDialog dialog, Timer timer, String url) {
        this.task = task;
        this.dialog = dialog;
        this.timer = timer;
        this.url = url;
    }

    @Override
    public void run() {
        // maxInvest is shared activity state that counts ticks, so its value at the start of
        // polling sets how many ticks remain before the timeout branch, which fires only when the
        // count equals exactly 25.
        task.activity.maxInvest++;
        if (task.activity.maxInvest == 25) {
            dialog.cancel();
            timer.cancel();
            NoePostTask uploadTask = new NoePostTask(ApiEndpoints.team16Url, url, "p16rad");
            uploadTask.cancel(true);
            ToastHelper.showFailToast(task.activity.getApplicationContext(), "خطا در برقراری ارتباط");
        }
        // String.split drops trailing empty fields, so an empty userName gives a single empty
        // element; "noteam<x" gives ["noteam", "x"].
        String[] data = r16pradikal.userName.split("<");

        if (data[0] != null && !data[0].isEmpty()) {
            // A first field of "noteam" closes the screen; this branch reads index 1 only when the
            // reply has a second field.
            if (data[0].equals("noteam")) {
                dialog.cancel();
                // The toast is shown when there is no second field or when that field is
                // non-empty; for "noteam<" the trailing empty field is dropped, so data.length is
                // 1 and the toast still appears.
                if (data.length < 2 || !data[1].isEmpty()) {
                    ToastHelper.showFailToast(task.activity.getApplicationContext(), " فعلا بازی فعالی برای این مسابقه وجود ندارد ");
                    if (data.length > 1) data[1] = "";
                }
                task.activity.closeScreen();
                timer.cancel();
            } else {
                dialog.cancel();
                // A normal reply needs at least 36 fields, indices 0 to 35; a shorter one throws
                // ArrayIndexOutOfBoundsException on the UI thread partway through these updates.
                task.activity.valueText1.setText(ArabicTextShaper.shape(data[1]));
                task.activity.valueText3.setText(ArabicTextShaper.shape(data[2]));
                task.activity.valueText5.setText(ArabicTextShaper.shape(data[3]));
                task.activity.valueText7.setText(ArabicTextShaper.shape(data[4]));
                task.activity.valueText9.setText(ArabicTextShaper.shape(data[5]));
                task.activity.valueText11.setText(ArabicTextShaper.shape(data[6]));
                task.activity.valueText13.setText(ArabicTextShaper.shape(data[7]));
                task.activity.valueText15.setText(ArabicTextShaper.shape(data[8]));
                task.activity.valueText17.setText(ArabicTextShaper.shape(data[9]));
                task.activity.valueText19.setText(ArabicTextShaper.shape(data[10]));
                task.activity.valueText21.setText(ArabicTextShaper.shape(data[11]));
                task.activity.valueText23.setText(ArabicTextShaper.shape(data[12]));
                task.activity.valueText25.setText(ArabicTextShaper.shape(data[13]));
                task.activity.valueText27.setText(ArabicTextShaper.shape(data[14]));
                task.activity.valueText29.setText(ArabicTextShaper.shape(data[15]));
                task.activity.valueText31.setText(ArabicTextShaper.shape(data[16]));
                // Fields 17 to 32 go to the even-numbered texts with 13 trailing spaces added
                // before shaping, while fields 1 to 16 fill the odd-numbered texts unpadded.
                task.activity.valueText2.setText(ArabicTextShaper.shape(data[17] + "             "));
                task.activity.valueText4.setText(ArabicTextShaper.shape(data[18] + "             "));
                task.activity.valueText6.setText(ArabicTextShaper.shape(data[19] + "             "));
                task.activity.valueText8.setText(ArabicTextShaper.shape(data[20] + "             "));
                task.activity.valueText10.setText(ArabicTextShaper.shape(data[21] + "             "));
                task.activity.valueText12.setText(ArabicTextShaper.shape(data[22] + "             "));
                task.activity.valueText14.setText(ArabicTextShaper.shape(data[23] + "             "));
                task.activity.valueText16.setText(ArabicTextShaper.shape(data[24] + "             "));
                task.activity.valueText18.setText(ArabicTextShaper.shape(data[25] + "             "));
                task.activity.valueText20.setText(ArabicTextShaper.shape(data[26] + "             "));
                task.activity.valueText22.setText(ArabicTextShaper.shape(data[27] + "             "));
                task.activity.valueText24.setText(ArabicTextShaper.shape(data[28] + "             "));
                task.activity.valueText26.setText(ArabicTextShaper.shape(data[29] + "             "));
                task.activity.valueText28.setText(ArabicTextShaper.shape(data[30] + "             "));
                task.activity.valueText30.setText(ArabicTextShaper.shape(data[31] + "             "));
                task.activity.valueText32.setText(ArabicTextShaper.shape(data[32] + "             "));
                // Field 34 goes to startDelayTimer and field 35 to applyButtonDrawables, both only
                // after every value text has been set.
                task.activity.startDelayTimer(data[34]);
                task.activity.applyButtonDrawables(data[35]);
                // Clearing the shared reply means that a stale reply is not parsed again, and
                // timer.cancel stops any further ticks.
                r16pradikal.userName = "";
                timer.cancel();
            }
        }
    }
}
