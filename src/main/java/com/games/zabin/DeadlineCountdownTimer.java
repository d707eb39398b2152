/*
 * Counts down to a deadline and writes the time left into the shared r14p screen's timesLabel on
 * each tick. When the countdown ends, onFinish replaces that text with a fixed message. The caller
 * supplies the total length and the tick interval through the constructor.
 */
package com.games.zabin;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

class DeadlineCountdownTimer extends CountDownTimer {
    final r14p activity;

    DeadlineCountdownTimer(r14p activity, long totalMillis, long tickMillis) {
        super(totalMillis, tickMillis);
        this.activity = activity;
    }

    public void onFinish() {
        activity.timesLabel.setText(" \u0645\u0647\u0644\u062a \u062a\u0645\u0627\u0645 \u0634\u062f\u0647 \u0627\u06af\u0631 \u062b\u0628\u062a \u06a9\u0646\u06cc\u062f  \n \u0645\u0645\u06a9\u0646 \u0627\u0633\u062a \u0628\u0631\u0627\u06cc \u0631\u0648\u0632 \u0628\u0639\u062f \u0628\u06cc\u0641\u062a\u062f");
    }

    public void onTick(long remainingMillis) {
        long days = TimeUnit.MILLISECONDS.toDays(remainingMillis);
        // Each unit is taken whole and subtracted before the next is computed; for example,
        // 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second.
        long dayRemainder = remainingMillis - TimeUnit.DAYS.toMillis(days);
        long hours = TimeUnit.MILLISECONDS.toHours(dayRemainder);
        long hourRemainder = dayRemainder - TimeUnit.HOURS.toMillis(hours);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(hourRemainder);
        long minuteRemainder = hourRemainder - TimeUnit.MINUTES.toMillis(minutes);
        // Milliseconds below a whole second are dropped, so 1,999 ms shows as 1 second.
        long seconds = TimeUnit.MILLISECONDS.toSeconds(minuteRemainder);

        activity.timesLabel.setText(" \u0645\u0647\u0644\u062a \u0628\u0627\u0642\u06cc\u0645\u0627\u0646\u062f\u0647 \n" + days + " \u0631\u0648\u0632 \u0648 " + hours + " \u0633\u0627\u0639\u062a \u0648 " + minutes + " \u062f\u0642\u06cc\u0642\u0647 \u0648 " + seconds + " \u062b\u0627\u0646\u06cc\u0647 ");
    }
}
