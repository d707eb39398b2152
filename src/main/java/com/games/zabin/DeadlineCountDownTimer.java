/*
 * Countdown that writes the remaining time into activity.timesText on every tick and replaces it
 * with a fixed message once the timer finishes; the duration and tick interval are passed through
 * to CountDownTimer.
 */
package com.games.zabin;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

class DeadlineCountDownTimer extends CountDownTimer {
    final r16p activity;
    DeadlineCountDownTimer(r16p activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    /**
     * Runs once when the countdown reaches zero, overwriting the last tick's text with a fixed
     * two-line message.
     */
    @Override
    public void onFinish() {
        activity.timesText.setText(" مهلت تمام شده اگر ثبت کنید  " + "\n" + " ممکن است برای روز بعد بیفتد");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Split the remaining time into days, hours, minutes and seconds
        long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
        // Each whole unit is subtracted before the next conversion so each field stays in range:
        // 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second.
        millisUntilFinished -= TimeUnit.DAYS.toMillis(days);
        long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
        millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
        millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);
        // The conversion truncates, so 1,999 ms left shows 1 second, and the last tick before
        // onFinish can show 0 seconds.
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
        activity.timesText.setText(" مهلت باقیمانده " + "\n" + days + " روز و " + hours + " ساعت و " + minutes + " دقیقه و " + seconds + " ثانیه ");
    }
}
