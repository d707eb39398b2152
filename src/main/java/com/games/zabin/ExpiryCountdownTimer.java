/*
 * Counts down to a deadline and rewrites owner.timesView on every tick with the remaining days,
 * hours, minutes and seconds, then shows a fixed message when time runs out.
 */
package com.games.zabin;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

class ExpiryCountdownTimer extends CountDownTimer {
    final r20pm owner;
	    
	    /**
	     * param1 is the total duration and param2 the tick interval, both in milliseconds, as
	     * CountDownTimer expects.
	     */
	    ExpiryCountdownTimer(r20pm activity, long param1, long param2) {
	    	super(param1, param2);
	    	owner = activity;
	    }
	
	    @Override
	    public void onFinish() {
	    	owner.timesView.setText(" مهلت تمام شده اگر ثبت کنید  "
			   	      + "\n" +" ممکن است برای روز بعد بیفتد"); 
	    }
	
	    @Override
	    public void onTick(long millisUntilFinished) {
	    	// Peels off whole units from largest to smallest, subtracting each before the next:
	    	// 90061000 ms gives 1 day, 1 hour, 1 minute, 1 second.
	    	long days  = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
	    	millisUntilFinished -= TimeUnit.DAYS.toMillis(days);

	    	long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
	    	millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);

	    	long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished); 
	    	millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);

	    	long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
	    	
	        owner.timesView.setText(" مهلت باقیمانده "
	               + "\n" + days + " روز و "
	               + hours + " ساعت و "
	               + minutes +" دقیقه و "
	               + seconds + " ثانیه "); 
	    }
}
