/*
 * Countdown that writes the remaining time into the activity's timesLabel on every tick, split
 * into days, hours, minutes and seconds. When the time runs out it replaces that text with a fixed
 * message.
 */
package com.games.zabin;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

class FormCountdownTimer extends CountDownTimer {
    final r16khord activity;

    FormCountdownTimer(r16khord activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    /**
     * CountDownTimer calls this once after millisInFuture has elapsed; it only updates the label
     * text.
     */
    public void onFinish() {
        this.activity.timesLabel.setText(" \u0645\u0647\u0644\u062a \u062a\u0645\u0627\u0645 \u0634\u062f\u0647 \u0627\u06af\u0631 \u062b\u0628\u062a \u06a9\u0646\u06cc\u062f  \n \u0645\u0645\u06a9\u0646 \u0627\u0633\u062a \u0628\u0631\u0627\u06cc \u0631\u0648\u0632 \u0628\u0639\u062f \u0628\u06cc\u0641\u062a\u062f");
    }

    public void onTick(long millisUntilFinished) {
        // Each unit is taken whole and its millis are subtracted before the next unit, so the
        // parts never overlap. For example, 90,061,500 ms gives 1 day, 1 hour, 1 minute and 1
        // second, and the leftover 500 ms is dropped by truncation.
        long day = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
        millisUntilFinished -= TimeUnit.DAYS.toMillis(day);
        long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
        millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
        millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
        this.activity.timesLabel.setText(" \u0645\u0647\u0644\u062a \u0628\u0627\u0642\u06cc\u0645\u0627\u0646\u062f\u0647 \n" + String.valueOf(day) + " \u0631\u0648\u0632 \u0648 " + String.valueOf(hours) + " \u0633\u0627\u0639\u062a \u0648 " + String.valueOf(minutes) + " \u062f\u0642\u06cc\u0642\u0647 \u0648 " + String.valueOf(seconds) + " \u062b\u0627\u0646\u06cc\u0647 ");
    }
}
