/*
 * Checks the group-form submit reply once per timer tick, on the UI thread. Each run counts the
 * tick in scoreA and gives up on the 25th. It reads the raw reply that FormSubmitTask4 left in
 * selectionA and splits it on commas; the first field is a status code. The recognised codes close
 * the dialog and, except "oks" without a serial, show their result, clear selectionA and cancel
 * the timer. An empty or unrecognised reply leaves the timer running, so the next tick checks
 * again.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;

class FormResultRunnable2 implements Runnable {
	final FormPollTask4 task;
	private final ProgressDialog dialog;
	private final Timer timer;
	private final String s;
	private final String personCode;
	private final String formCode;
	private final String percent;
	private final String share;

	FormResultRunnable2(FormPollTask4 formPollTask4, ProgressDialog dialog,
			Timer timer, String s, String personCode, String formCode,
			String percent, String share) {
		this.task = formPollTask4;
		this.dialog = dialog;
		this.timer = timer;
		this.s = s;
		this.personCode = personCode;
		this.formCode = formCode;
		this.percent = percent;
		this.share = share;
	}

	@Override
	public void run() {
		// scoreA counts ticks across runs. Because the test is == 25, the timeout branch runs only
		// once, on the 25th tick.
		task.activity.scoreA = task.activity.scoreA + 1;
		if (task.activity.scoreA == 25) {
			dialog.cancel();
			timer.cancel();
			FormSubmitTask4 pr13T = new FormSubmitTask4(ApiEndpoints.r13GroupUrl,
					 s,personCode,formCode,percent,share);

			pr13T.cancel(true);
			// Unlike the status toasts below, this message goes through ArabicTextShaper.shape.
			// The reply parsing below still runs on this same tick.
			ToastHelper.showFailToast(task.activity
					.getApplicationContext(),
					 ArabicTextShaper.shape("خطا در برقراری ارتباط"));
		}
		String pm = task.activity.selectionA;
		// For example, a reply of "oks,1234" splits to ["oks", "1234"]. An empty reply splits to a
		// single empty element, so arr[0] always exists.
		String[] arr = pm.split(",");
		if (arr[0] != null && (arr[0] != "")) {
			// With "oks" but no serial, only the dialog closes. selectionA and the timer are left
			// as they are, so later ticks read the same reply again.
			if (arr[0].equals("oks")) {
				dialog.cancel();
				// The serial is shown only when the reply carries a non-empty second field.
				if (arr.length > 1 && !arr[1].isEmpty()) {
					task.activity.moneyText
							.setText(ArabicTextShaper
									.shape(" سریال فرم ")
									+ arr[1]);
							arr[1] = "";
							// Clearing the shared reply stops a later queued run from showing the
							// serial a second time.
							task.activity.selectionA = "";
							timer.cancel();
						}

					}
			else if (arr[0].equals("shtamam")) {
				dialog.cancel();
				String smtext = "سریال تمام شده با مدیر تماس بگیرید";
				ToastHelper.showFailToast(task.activity.getApplicationContext(),										
						smtext);
				task.activity.selectionA = "";
				timer.cancel();
			}
			else if (arr[0].equals("khali")) {
				dialog.cancel();
				String smtext = "احتمالا یکی از سطرها خالی است";
				ToastHelper.showFailToast(task.activity.getApplicationContext(),
						smtext);
				task.activity.selectionA = "";
				timer.cancel();
			}
			else if (arr[0].equals("mojodi")) {
				dialog.cancel();
				String smtext = "شما موجودی کافی برای این فرم ندارید";
				ToastHelper.showFailToast(task.activity.getApplicationContext(),
						smtext);
				task.activity.selectionA = "";
				timer.cancel();
			}
			else if (arr[0].equals("tekrar")) {
				dialog.cancel();
				String smtext = "فرم شما تکراری است";
				ToastHelper.showFailToast(task.activity.getApplicationContext(),										
						smtext);
				task.activity.selectionA = "";
				timer.cancel();
			}
			else if (arr[0].equals("gheirefaal")) {
				dialog.cancel();
				String smtext = "این فرم غیرفعال شده است";
				ToastHelper.showFailToast(task.activity.getApplicationContext(),
						smtext);
				task.activity.selectionA = "";
				timer.cancel();
			}
			else if (arr[0].equals("khaliboda")) {
				dialog.cancel();
				String smtext = "مشکلی پیش آمده است";
				ToastHelper.showFailToast(task.activity.getApplicationContext(),
						smtext);
				
				task.activity.selectionA = "";
				timer.cancel();
			}
			else if (arr[0].equals("rayegani")) {
				dialog.cancel();
				String smtext = "یا قبلا فرمی ثبت کرده اید یا کاپیتان نیستید";
				ToastHelper.showFailToast(task.activity.getApplicationContext(),
						smtext);
				task.activity.selectionA = "";
				timer.cancel();

			}
			else if (arr[0].equals("rayegan")) {
				dialog.cancel();
				String smtext = "شما فقط یک فرم تیمی غیرفعال میتوانید ثبت کنید";
				ToastHelper.showFailToast(task.activity.getApplicationContext(),										
						smtext);
				task.activity.selectionA = "";
				timer.cancel();

			}
			else if (arr[0].equals("mojodisahm")) {
				dialog.cancel();
				String smtext = "شما به این میزان موجودی ندارید";
				ToastHelper.showFailToast(task.activity.getApplicationContext(),										
						smtext);
				task.activity.selectionA = "";
				timer.cancel();

			}
			else if (arr[0].equals("notcap")) {
				dialog.cancel();
				String smtext = "شما کاپیتان نیستید";
				ToastHelper.showFailToast(task.activity.getApplicationContext(),										
						smtext);
				task.activity.selectionA = "";
				timer.cancel();

			}
			else if (arr[0].equals("rayegan5000") || (arr.length > 1 && arr[1].equals("tekrar"))) {
				dialog.cancel();
				String smtext = "شما نمیتوانید فرم رایگانتان بیشتر از 10000 توان باشد"+" "+
				"میتوانید با دادن هدیه با مبالغ بالاتری در مسابقه شرکت نمایید";
				ToastHelper.showFailToast(task.activity.getApplicationContext(),										
						smtext);
				task.activity.selectionA = "";
				timer.cancel();

			}

		}
	}
}
