/*
 * CountDownTimer calls onTick each interval with the milliseconds left, which is split into days,
 * hours, minutes and seconds for timesText.
 */
package com.games.zabin;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

/**
 * Shows the time left until a deadline in the owner's times text, replacing it with a fixed
 * message once the timer ends.
 */
class TrialCountdownTimer extends CountDownTimer {
	final r15pradikal owner;

    /**
     * Both values go straight to CountDownTimer as total duration and tick interval in
     * milliseconds; start must still be called before any tick.
     */
    TrialCountdownTimer(r15pradikal r15pradikalvar, long longvar, long longvar1) {
		super(longvar, longvar1);
		owner = r15pradikalvar;
		
	}

	@Override
    public void onFinish() {
        owner.timesText.setText(" \u0645\u0647\u0644\u062A \u062A\u0645\u0627\u0645 \u0634\u062F\u0647 \u0627\u06AF\u0631 \u062B\u0628\u062A \u06A9\u0646\u06CC\u062F  " +
                "\n \u0645\u0645\u06A9\u0646 \u0627\u0633\u062A \u0628\u0631\u0627\u06CC \u0631\u0648\u0632 \u0628\u0639\u062F \u0628\u06CC\u0641\u062A\u062F");
    }

	@Override
    public void onTick(long l) {
        // Each unit is taken off before the next, so 90061000 ms gives 1 day, 1 hour, 1 minute and
        // 1 second; leftover milliseconds are dropped.
        long l1 = TimeUnit.MILLISECONDS.toDays(l);
        l -= TimeUnit.DAYS.toMillis(l1);
        long l2 = TimeUnit.MILLISECONDS.toHours(l);
        l -= TimeUnit.HOURS.toMillis(l2);
        long l3 = TimeUnit.MILLISECONDS.toMinutes(l);
        l -= TimeUnit.MINUTES.toMillis(l3);
        long l4 = TimeUnit.MILLISECONDS.toSeconds(l);
        String s = " \u0645\u0647\u0644\u062A \u0628\u0627\u0642\u06CC\u0645\u0627\u0646\u062F\u0647 \n" + l1 + " \u0631\u0648\u0632 \u0648 " +
                l2 + " \u0633\u0627\u0639\u062A \u0648 " + l3 + " \u062F\u0642\u06CC\u0642\u0647 \u0648 " + l4 + " \u062B\u0627\u0646\u06CC\u0647 ";
        owner.timesText.setText(s);
    }
}
