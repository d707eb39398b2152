/*
 * Countdown timer that writes the remaining time into the r15m form's timesView on each tick, and
 * a deadline-passed message when it finishes.
 */
package com.games.zabin;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

class RemainingTimeCountDownTimer extends CountDownTimer {

    final r15m form;

    RemainingTimeCountDownTimer(r15m form, long l, long l1) {
        super(l, l1);
        this.form = form;
    }

    @Override
    public void onFinish() {
        form.timesView.setText(" مهلت تمام شده اگر ثبت کنید  \n ممکن است برای روز بعد بیفتد");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long millis = millisUntilFinished;
        // Takes off whole days, hours and minutes in turn, subtracting each before the next unit,
        // so 90061000 ms shows 1 day, 1 hour, 1 minute and 1 second.
        long days = TimeUnit.MILLISECONDS.toDays(millis);
        millis -= TimeUnit.DAYS.toMillis(days);
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        millis -= TimeUnit.HOURS.toMillis(hours);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        millis -= TimeUnit.MINUTES.toMillis(minutes);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);
        form.timesView.setText(" مهلت باقیمانده \n" + days + " روز و " + hours + " ساعت و " + minutes + " دقیقه و " + seconds + " ثانیه ");
    }
}
