/*
 * Runs on the UI thread on each poll tick of the team request and reacts to the reply held in the
 * shared static r13radikal.lastCode, split on "<". A "noteam" reply shows a toast, closes the
 * screen and stops polling. Any other non-empty reply fills the 26 team text cells, starts the
 * countdown and sets the button drawables, then clears lastCode and cancels the timer. Ticks are
 * counted in the activity's spareCounterA, which the form poll handler also increments.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;

class PollResultHandler2 implements Runnable
{
    private final ProgressDialog progressDialog;
    private final Timer timer;
    final PollingTask task;
    private final String requestData;

    PollResultHandler2(PollingTask task, ProgressDialog progressDialog, Timer timer, String requestData)
    {
        this.task = task;
        this.progressDialog = progressDialog;
        this.timer = timer;
        this.requestData = requestData;
    }

    @Override
    public void run()
    {
        // The timeout check uses equality, so it fires only on the tick where the shared counter
        // is exactly 25.
        task.activity.spareCounterA += 1;
        // give up after 25 polls without an answer
        if (task.activity.spareCounterA == 25)
        {
            progressDialog.cancel();
            timer.cancel();
            new NoePostTask(ApiEndpoints.teamUrl, requestData, "r13rad").cancel(true);
            ToastHelper.showFailToast(task.activity.getApplicationContext(), "خطا در برقراری ارتباط");
        }

        String[] teamCodes = r13radikal.lastCode.split("<");

        if (teamCodes[0] != null && teamCodes[0] != "")
        {
            if (teamCodes[0].equals("noteam"))
            {
                progressDialog.cancel();
                // Reading part 1 requires the reply to carry a "<" after "noteam".
                if (teamCodes[1] != "")
                {
                    ToastHelper.showFailToast(task.activity.getApplicationContext(), " فعلا بازی فعالی برای این مسابقه وجود ندارد ");
                    teamCodes[1] = "";
                }
                // The screen is closed whether or not the toast was shown.
                task.activity.closeScreen();
                timer.cancel();
            } else
            {
                // The reply must have at least 30 parts. Parts 1 to 13 go to the odd-numbered
                // cells, parts 14 to 26 go to the even-numbered cells, part 28 goes to
                // startCountdown and part 29 goes to setButtonDrawables; part 27 is not read.
                progressDialog.cancel();
                task.activity.cellText1.setText(ArabicTextShaper.shape(teamCodes[1]));
                task.activity.cellText3.setText(ArabicTextShaper.shape(teamCodes[2]));
                task.activity.cellText5.setText(ArabicTextShaper.shape(teamCodes[3]));
                task.activity.cellText7.setText(ArabicTextShaper.shape(teamCodes[4]));
                task.activity.cellText9.setText(ArabicTextShaper.shape(teamCodes[5]));
                task.activity.cellText11.setText(ArabicTextShaper.shape(teamCodes[6]));
                task.activity.cellText13.setText(ArabicTextShaper.shape(teamCodes[7]));
                task.activity.cellText15.setText(ArabicTextShaper.shape(teamCodes[8]));
                task.activity.cellText17.setText(ArabicTextShaper.shape(teamCodes[9]));
                task.activity.cellText19.setText(ArabicTextShaper.shape(teamCodes[10]));
                task.activity.cellText21.setText(ArabicTextShaper.shape(teamCodes[11]));
                task.activity.cellText23.setText(ArabicTextShaper.shape(teamCodes[12]));
                task.activity.cellText25.setText(ArabicTextShaper.shape(teamCodes[13]));
                task.activity.cellText2.setText(ArabicTextShaper.shape(teamCodes[14]));
                task.activity.cellText4.setText(ArabicTextShaper.shape(teamCodes[15]));
                task.activity.cellText6.setText(ArabicTextShaper.shape(teamCodes[16]));
                task.activity.cellText8.setText(ArabicTextShaper.shape(teamCodes[17]));
                task.activity.cellText10.setText(ArabicTextShaper.shape(teamCodes[18]));
                task.activity.cellText12.setText(ArabicTextShaper.shape(teamCodes[19]));
                task.activity.cellText14.setText(ArabicTextShaper.shape(teamCodes[20]));
                task.activity.cellText16.setText(ArabicTextShaper.shape(teamCodes[21]));
                task.activity.cellText18.setText(ArabicTextShaper.shape(teamCodes[22]));
                task.activity.cellText20.setText(ArabicTextShaper.shape(teamCodes[23]));
                task.activity.cellText22.setText(ArabicTextShaper.shape(teamCodes[24]));
                task.activity.cellText24.setText(ArabicTextShaper.shape(teamCodes[25]));
                task.activity.cellText26.setText(ArabicTextShaper.shape(teamCodes[26]));
                task.activity.startCountdown(teamCodes[28]);
                task.activity.setButtonDrawables(teamCodes[29]);
                // Clearing lastCode and cancelling the timer keep a later tick from filling the
                // cells again.
                r13radikal.lastCode = "";
                timer.cancel();
            }
        }
    }
}
