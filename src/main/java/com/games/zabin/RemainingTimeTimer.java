/*
 * Countdown that writes the remaining time into the activity's timesText on each tick and a fixed
 * notice when it ends. As with any CountDownTimer, p0 is the total length in milliseconds and p1
 * is the tick interval.
 */
package com.games.zabin;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

class RemainingTimeTimer extends CountDownTimer {
    final r15mradikal activity;

    RemainingTimeTimer(r15mradikal r155mradikal1, long p0, long p1) {
        super(p0, p1);
        this.activity = r155mradikal1;
    }

    @Override
    public void onFinish() {
        // Replaces the last countdown text once the time has run out.
        this.activity.timesText.setText(" \u0645\u0647\u0644\u062a \u062a\u0645\u0627\u0645 \u0634\u062f\u0647 \u0627\u06af\u0631 \u062b\u0628\u062a \u06a9\u0646\u06cc\u062f  \n \u0645\u0645\u06a9\u0646 \u0627\u0633\u062a \u0628\u0631\u0627\u06cc \u0631\u0648\u0632 \u0628\u0639\u062f \u0628\u06cc\u0641\u062a\u062f");
    }

    @Override
    public void onTick(long milis) {
        // Each unit is peeled off in turn: 90061000 ms gives 1 day, leaving 3661000 for 1 hour,
        // then 61000 for 1 minute, then 1000 for 1 second.
        long MilisPerDay = TimeUnit.MILLISECONDS.toDays(milis);
        long del = milis - TimeUnit.DAYS.toMillis(MilisPerDay);
        long MilisPerHour = TimeUnit.MILLISECONDS.toHours(del);
        long minusHour = del - TimeUnit.HOURS.toMillis(MilisPerHour);
        long MilisPerMin = TimeUnit.MILLISECONDS.toMinutes(minusHour);
        long minusMinute = minusHour - TimeUnit.MINUTES.toMillis(MilisPerMin);
        long MilisPerSec = TimeUnit.MILLISECONDS.toSeconds(minusMinute);
        this.activity.timesText.setText(" \u0645\u0647\u0644\u062a \u0628\u0627\u0642\u06cc\u0645\u0627\u0646\u062f\u0647 \n" + MilisPerDay + " \u0631\u0648\u0632 \u0648 " + MilisPerHour + " \u0633\u0627\u0639\u062a \u0648 " + MilisPerMin + " \u062f\u0642\u06cc\u0642\u0647 \u0648 " + MilisPerSec + " \u062b\u0627\u0646\u06cc\u0647 ");
    }
}
