/*
 * Drives the owner's timesLabel from an Android CountDownTimer: each tick rewrites the label with
 * the remaining time split into days, hours, minutes and seconds, and the finish callback replaces
 * it with a fixed message.
 */
package com.games.zabin;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

class CountdownTimer extends CountDownTimer {
    final r13khord owner;

    CountdownTimer(r13khord owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        this.owner.timesLabel.setText(" \u0645\u0647\u0644\u062a \u062a\u0645\u0627\u0645 \u0634\u062f\u0647 \u0627\u06af\u0631 \u062b\u0628\u062a \u06a9\u0646\u06cc\u062f  \n \u0645\u0645\u06a9\u0646 \u0627\u0633\u062a \u0628\u0631\u0627\u06cc \u0631\u0648\u0632 \u0628\u0639\u062f \u0628\u06cc\u0641\u062a\u062f");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Each unit is taken off in turn and subtracted, so the smaller units hold only the
        // remainder; for example 90,061,000 ms leaves 3,661,000 after one day, 61,000 after one
        // hour and 1,000 after one minute, giving 1 day, 1 hour, 1 minute and 1 second.
        long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
        millisUntilFinished -= TimeUnit.DAYS.toMillis(days);
        long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
        millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
        millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);
        this.owner.timesLabel.setText(" \u0645\u0647\u0644\u062a \u0628\u0627\u0642\u06cc\u0645\u0627\u0646\u062f\u0647 \n" + days + " \u0631\u0648\u0632 \u0648 " + hours + " \u0633\u0627\u0639\u062a \u0648 " + minutes + " \u062f\u0642\u06cc\u0642\u0647 \u0648 " + TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + " \u062b\u0627\u0646\u06cc\u0647 ");
    }
}
