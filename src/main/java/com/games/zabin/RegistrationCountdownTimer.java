/*
 * Shows a countdown in the activity's timesText. Each tick rewrites the remaining time split into
 * days, hours, minutes and seconds. onFinish replaces that text with a fixed message.
 */
package com.games.zabin;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

class RegistrationCountdownTimer extends CountDownTimer {
    final r16pradikal activity;

    RegistrationCountdownTimer(r16pradikal activity, long totalMs, long intervalMs) {
        super(totalMs, intervalMs);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.timesText.setText(" مهلت تمام شده اگر ثبت کنید "+ " \n" + " ممکن است برای روز بعد بیفتد");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Each unit is taken and then subtracted, so the next one sees only the remainder:
        // 90,061,000 ms gives 1 day, leaving 3,661,000, then 1 hour, leaving 61,000, then 1
        // minute, leaving 1,000, then 1 second.
        long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
        millisUntilFinished -= TimeUnit.DAYS.toMillis(days);

        long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
        millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);

        long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
        millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);

        long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
        activity.timesText.setText(" مهلت باقیمانده " + "\n" + days + " روز و " + hours + " ساعت و " + minutes + " دقیقه " + "و " + seconds + " ثانیه ");
    }
}
