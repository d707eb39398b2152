/*
 * Countdown that rewrites the r14m timesLabel on every tick with the remaining time in days,
 * hours, minutes and seconds. When it finishes, it shows an end-of-deadline message.
 */
package com.games.zabin;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

class RegistrationCountdownTimer2 extends CountDownTimer {
   final r14m activity;

   RegistrationCountdownTimer2(final r14m activity, long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
      this.activity = activity;
   }

   @Override
   public void onFinish() {
      this.activity.timesLabel.setText(" مهلت تمام شده اگر ثبت کنید  \n ممکن است برای روز بعد بیفتد");
   }

   @Override
   public void onTick(long millisUntilFinished) {
      // Each unit is subtracted before the next smaller one is taken, so every part stays in
      // range. For example, 90061000 ms gives 1 day with 3661000 left, then 1 hour with 61000
      // left, then 1 minute and 1 second.
      long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
      long remaining = millisUntilFinished - TimeUnit.DAYS.toMillis(days);
      long hours = TimeUnit.MILLISECONDS.toHours(remaining);
      remaining -= TimeUnit.HOURS.toMillis(hours);
      long minutes = TimeUnit.MILLISECONDS.toMinutes(remaining);
      remaining -= TimeUnit.MINUTES.toMillis(minutes);
      long seconds = TimeUnit.MILLISECONDS.toSeconds(remaining);
      this.activity.timesLabel.setText(" مهلت باقیمانده \n" + days + " روز و " + hours + " ساعت و " + minutes + " دقیقه و " + seconds + " ثانیه ");
   }
}
