/*
 * A CountDownTimer that writes the time left into the r13 instance's timesText on each tick, as
 * days, hours, minutes and seconds. When the count runs out, it replaces that with a fixed
 * message. The caller sets the total and the interval.
 */
package com.games.zabin;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

class CountdownTickTimer extends CountDownTimer {

    final r13 activity;

    CountdownTickTimer( r13 activity,
                        long millisTotal, long millisInterval) {
        super(millisTotal, millisInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.timesText.setText(" مهلت تمام شده اگر ثبت کنید  \n "
                + "ممکن است برای روز بعد بیفتد");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Each unit is taken whole and its millis are subtracted before the next unit. For
        // example, 90061000 ms gives 1 day with 3661000 left, then 1 hour with 61000 left, then 1
        // minute with 1000 left, then 1 second. Leftover millis below a second are dropped.
        long daysLeft = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
        long remaining = millisUntilFinished
                - TimeUnit.DAYS.toMillis(daysLeft);
        long hoursLeft = TimeUnit.MILLISECONDS.toHours(remaining);
        remaining = remaining
                - TimeUnit.HOURS.toMillis(hoursLeft);
        long minutesLeft = TimeUnit.MILLISECONDS.toMinutes(remaining);
        remaining = remaining
                - TimeUnit.MINUTES.toMillis(minutesLeft);
        long secondsLeft = TimeUnit.MILLISECONDS.toSeconds(remaining);
        activity.timesText.setText(" مهلت باقیمانده \n"
                + daysLeft
                + " روز و "
                + hoursLeft
                + " ساعت و "
                + minutesLeft
                + " دقیقه و "
                + secondsLeft
                + " ثانیه ");
    }
}
