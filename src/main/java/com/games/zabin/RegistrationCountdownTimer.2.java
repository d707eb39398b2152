/*
 * Counts down the remaining registration time on the owner's timesText. On every tick it rewrites
 * the text as days, hours, minutes and seconds, and when the time runs out it replaces the text
 * with a closing message.
 */
package com.games.zabin;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

final class RegistrationCountdownTimer extends CountDownTimer {
    final r13radikal owner;

    RegistrationCountdownTimer(r13radikal owner, long millis, long interval) {
        super(millis, interval);
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        owner.timesText.setText(" مهلت تمام شده اگر ثبت کنید  \n ممکن است برای روز بعد بیفتد");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // split the remaining time into days, hours, minutes and seconds
        long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
        // Each unit is subtracted before the next smaller one is taken, so only the remainder is
        // split further. For example, 90061000 ms gives 1 day, leaving 3661000 ms, which then
        // gives 1 hour, 1 minute and 1 second.
        millisUntilFinished -= TimeUnit.DAYS.toMillis(days);
        long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
        millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
        millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
        owner.timesText.setText(" مهلت باقیمانده \n" + days + " روز و " + hours + " ساعت و " + minutes + " دقیقه و " + seconds + " ثانیه ");
    }
}
