/*
 * Countdown that writes the time left into r13group's timesText on every tick. onFinish replaces
 * it with a fixed message once the time runs out.
 */
package com.games.zabin;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

class TrialCountdownTimer2 extends CountDownTimer {

	final r13group activity;

	TrialCountdownTimer2(r13group groupPageForm, long start, long interval) {
		// start is the total duration and interval is the tick period, both in milliseconds as
		// CountDownTimer expects.
		super(start, interval);
		this.activity = groupPageForm;
	}

	public void onFinish() {
		activity.timesText.setText(" مهلت تمام شده اگر ثبت کنید  "
				+ "\n" + " ممکن است برای روز بعد بیفتد");
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Each unit is subtracted before the next smaller one is taken. For example, 90,061,000 ms
		// gives 1 day, 1 hour, 1 minute and 1 second.
		long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
		millisUntilFinished -= TimeUnit.DAYS.toMillis(days);

		long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
		millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);

		long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
		millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);

		long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);

		activity.timesText
				.setText(" (فقط کاپیتان ثبت کند)"
						+ "مهلت باقیمانده "
						+ "\n"
						+ days + " روز و " + hours + " ساعت و "
						+ minutes + " دقیقه و " + seconds + " ثانیه ");

	}

}
