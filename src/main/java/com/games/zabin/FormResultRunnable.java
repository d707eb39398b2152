/*
 * Runs on the UI thread once per FormTimerTask tick and checks whether FormSubmitTask3 has written
 * its reply into the static r20pm.lastSelection. The reply is split on commas and its first piece
 * picks the outcome: a serial number is shown, one of several failure toasts appears, or nothing
 * matches and the next tick checks again. Each branch that ends the wait closes the progress
 * dialog, clears lastSelection and cancels the shared Timer so no further ticks arrive. The
 * activity's spareCounterA counts ticks and ends the wait at the 25th.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;

class FormResultRunnable implements Runnable {
	final FormTimerTask task;
    private final Timer timer;
    private final String ticketCode;
    private final String personCode;
    private final String courseCode;
    private final String percent;
    private final ProgressDialog progressDialog;
	FormResultRunnable(
	        final FormTimerTask task,
	        final ProgressDialog progressDialog,
	        final Timer timer,
	        final String ticketCode,
	        final String personCode,
	        final String courseCode,
	        final String percent) {
	    this.task = task;
	    this.progressDialog = progressDialog;
		this.timer = timer;
		this.ticketCode = ticketCode;
		this.personCode = personCode;
		this.courseCode = courseCode;
		this.percent = percent;
	}
	public void run() {
		String[] ts;
		// The tick count lives on the activity rather than here because FormTimerTask builds a new
		// runnable for every tick.
		task.activity.spareCounterA++;
		// Give up after 25 polls without a response
		if (task.activity.spareCounterA == 25) {
			progressDialog.cancel();
			// Cancelling the Timer stops later ticks but not this run, so the reply check below
			// still executes on the 25th tick.
			timer.cancel();
			FormSubmitTask3 poster = new FormSubmitTask3(ApiEndpoints.pm20Url, ticketCode, personCode, courseCode, percent);
			poster.cancel(true);
		    ToastHelper.showFailToast(
		            task.activity.getApplicationContext(),
		            ArabicTextShaper.shape("خطا در برقراری ارتباط"));
		}

		// Example: a reply "oks,4711" splits into ["oks", "4711"], so the first branch shows the
		// shaped label followed by 4711 in moneyView.
		ts = r20pm.lastSelection.split(",");
		if (ts[0] != null && ts[0] != "") {
			
			// A bare "oks" with no serial closes the dialog but leaves lastSelection and the timer
			// untouched, so the next tick sees the same reply again.
			if (ts[0].equals("oks")) {
			    progressDialog.cancel();
				if (ts.length > 1 && !ts[1].isEmpty()) {
				    task.activity.moneyView.setText(ArabicTextShaper.shape(" سریال فرم ") + ts[1]); 
					ts[1] = "";
				    r20pm.lastSelection = "";
					timer.cancel();
				}
				} else if (ts[0].equals("shtamam")) {
			    progressDialog.cancel();
			    ToastHelper.showFailToast(task.activity.getApplicationContext(), "سریال تمام شده با مدیر تماس بگیرید");
			    r20pm.lastSelection = "";
			    timer.cancel();
			} else if (ts[0].equals("khali")) {
			    progressDialog.cancel();
			    ToastHelper.showFailToast(task.activity.getApplicationContext(), "احتمالا یکی از سطرها خالی است");
			    r20pm.lastSelection = "";
			    timer.cancel();
			}else if (ts[0].equals("mojodi")) {
			    progressDialog.cancel();
			    ToastHelper.showFailToast(task.activity.getApplicationContext(), "شما موجودی کافی برای این فرم ندارید");
			    r20pm.lastSelection = "";
			    timer.cancel();
			}else if (ts[0].equals("tekrar")) {
			    progressDialog.cancel();
			    ToastHelper.showFailToast(task.activity.getApplicationContext(), "فرم شما تکراری است");
			    r20pm.lastSelection = "";
			    timer.cancel();
			}else if (ts[0].equals("gheirefaal")) {
			    progressDialog.cancel();
			    ToastHelper.showFailToast(task.activity.getApplicationContext(), "این فرم غیرفعال شده است");
			    r20pm.lastSelection = "";
			    timer.cancel();
			}else if (ts[0].equals("khaliboda")) {
			    progressDialog.cancel();
			    ToastHelper.showFailToast(task.activity.getApplicationContext(), "مشکلی پیش آمده است");
			    r20pm.lastSelection = "";
			    timer.cancel();
			}else if (ts[0].equals("rayegan")) {
			    progressDialog.cancel();
			    ToastHelper.showFailToast(task.activity.getApplicationContext(), "شما قبلا یک فرم رایگان ثبت کردید در هر دوره فقط یک فرم رایگان می توانید ثبت کنید");
			    r20pm.lastSelection = "";
			    timer.cancel();
			}else if (ts[0].equals("rayegan5000") || (ts.length > 1 && ts[1].equals("tekrar"))) {
			    progressDialog.cancel();
			    ToastHelper.showFailToast(task.activity.getApplicationContext(), "شما نمیتوانید فرم رایگانتان بیشتر از 5000 توان باشد میتوانید با دادن هدیه با مبالغ بالاتری در مسابقه شرکت نمایید");
			    r20pm.lastSelection = "";
			    timer.cancel();
			}
		}
	}
}
