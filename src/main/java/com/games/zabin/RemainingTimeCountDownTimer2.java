/*
 * Countdown that rewrites the activity's timesLabel on each tick with the remaining days, hours,
 * minutes and seconds, and replaces it with an expiry notice when it finishes.
 */
package com.games.zabin;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

class RemainingTimeCountDownTimer2 extends CountDownTimer {
    final r15p activity;

    RemainingTimeCountDownTimer2(r15p activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.timesLabel.setText(" مهلت تمام شده اگر ثبت کنید  \n ممکن است برای روز بعد بیفتد");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Each unit is the whole count left after the larger units are removed: 90061000 ms gives
        // 1 day, 1 hour, 1 minute and 1 second.
        long dayMilli = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
        long s = millisUntilFinished - (TimeUnit.DAYS.toMillis(dayMilli));
        long hourMilli = TimeUnit.MILLISECONDS.toHours(s);
        long s1 = s - (TimeUnit.HOURS.toMillis(hourMilli));
        long minuteMilli = TimeUnit.MILLISECONDS.toMinutes(s1);
        long s2 = s1 - (TimeUnit.MINUTES.toMillis(minuteMilli));
        long secondMilli = TimeUnit.MILLISECONDS.toSeconds(s2);


            activity.timesLabel.setText(" مهلت باقیمانده " + '\n' + dayMilli + " روز و " + hourMilli + " ساعت و " + minuteMilli + " دقیقه و " + secondMilli + " ثانیه ");

    }
}
