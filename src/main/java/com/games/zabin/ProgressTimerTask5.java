/*
 * Timer tick for groupformsahm's submit polling. Each run posts a new PollResultRunnable2 to the
 * UI thread and passes it the dialog, the timer and the five submit strings unchanged, so that
 * runnable can stop both and rebuild the request when it gives up.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class ProgressTimerTask5 extends TimerTask{
        /**
         * Package-private because PollResultRunnable2 reads form and increments form.pageIndex as
         * its poll counter.
         */
        final groupformsahm form;
        private final ProgressDialog dialog;
        private final Timer timer;
        private final String code;
        private final String nationalCode;
        private final String barge;
        private final String share;
        private final String token;

        ProgressTimerTask5(groupformsahm activity, ProgressDialog progressDialog, Timer timer1,
                          String code1, String nationalCode1, String barge1, String share1, String token1) {
            this.form = activity;
            this.dialog = progressDialog;
            this.timer = timer1;
            this.code = code1;
            this.nationalCode = nationalCode1;
            this.barge = barge1;
            this.share = share1;
            this.token = token1;
        }

        @Override
        public void run() {
            form.runOnUiThread(new PollResultRunnable2(this, dialog, timer,
                    code, nationalCode, barge, share, token));
        }
    }
