/*
 * Runs on the UI thread once per poll tick and acts on the reply SubmitFormTask stores in
 * r15pradikal.lastResult. Each tick is counted in the activity's pollCount; the 25th tick closes
 * the progress dialog, stops the timer and shows a failure toast. The reply is split on commas,
 * and its first field picks the outcome. An oks reply with a serial shows the serial and moves on
 * to the next form. Each error code closes the dialog, shows its own toast, clears lastResult and
 * stops the timer. An empty or unknown first field leaves the timer running, so the next tick
 * checks again.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;

class FormSubmitResultHandler2 implements Runnable {

	/**
	 * The poll task that posted this run; its activity field is the r15pradikal screen whose
	 * pollCount, views and form list are used.
	 */
	final ResultPollTask task;

	/**
	 * Every handled reply and the timeout close this dialog.
	 */
	private final ProgressDialog progressDialog;

	/**
	 * Drives the polls; cancelling it is what ends polling.
	 */
	private final Timer timer;

	/**
	 * tik, codeShakhs, codeM and darsad are used only to build the SubmitFormTask in the timeout
	 * branch.
	 */
	private final String tik;

	private final String codeShakhs;

	private final String codeM;

	private final String darsad;

	FormSubmitResultHandler2(ResultPollTask task,
			ProgressDialog progressDialog, Timer timer, String tik,
			String codeShakhs, String codeM, String darsad) {
		this.task = task;
		this.progressDialog = progressDialog;
		this.timer = timer;
		this.tik = tik;
		this.codeShakhs = codeShakhs;
		this.codeM = codeM;
		this.darsad = darsad;
	}

	@Override
	public void run() {

		// give up waiting for the server after 25 polls
		task.activity.pollCount++;
		// Equality makes the timeout branch run on exactly one tick, and the reply is still parsed
		// below on that same tick.
		if (task.activity.pollCount == 25) {
				progressDialog.cancel();
				timer.cancel();
				new SubmitFormTask(ApiEndpoints.p15Url, tik, codeShakhs, codeM, darsad)
						.cancel(true);

				ToastHelper.showFailToast(task.activity
						.getApplicationContext(), ArabicTextShaper.shape("خطا در برقراری ارتباط"));
		}

		// server reply fields are separated by ','
		String[] parts = r15pradikal.lastResult.split(",");
		// Only a non-empty first field is acted on; otherwise this tick changes nothing and
		// polling goes on.
		if (parts[0] != null && parts[0] != "") {
			if (parts[0].equals("oks")) {
				progressDialog.cancel();
				// Requires a serial in field 1; a bare "oks" reply with no ',' fails the length
				// check and polling continues.
				if (parts.length > 1 && parts[1] != "") {
					task.activity.moneyText.setText(ArabicTextShaper.shape(" سریال فرم ")
							+ parts[1]);
					parts[1] = "";

					// Clearing lastResult keeps a tick that is already queued from handling this
					// reply again.
					r15pradikal.lastResult = "";

					timer.cancel();

					// After a success, the next form is shown at currentIndex; once currentIndex
					// reaches the size of combinations, a toast is shown instead.
					if (task.activity.currentIndex < task.activity.combinations
							.size())

						task.activity.showForm(task.activity.currentIndex);

					else

						ToastHelper.showFailToast(task.activity
										.getApplicationContext(), "تمام شد");
				}

			} else if (parts[0].equals("shtamam")) {
				// This and each error code below take the same four steps: close the dialog, show
				// that code's toast, clear lastResult and stop the timer.
				progressDialog.cancel();
				ToastHelper
						.showFailToast(
								task.activity
										.getApplicationContext(),
										"سریال تمام شده با مدیر تماس بگیرید");
				r15pradikal.lastResult = "";
				timer.cancel();
			} else if (parts[0].equals("khali")) {
				progressDialog.cancel();
				ToastHelper
						.showFailToast(
								task.activity
										.getApplicationContext(),
										"احتمالا یکی از سطرها خالی است");
				r15pradikal.lastResult = "";
				timer.cancel();
			} else if (parts[0].equals("mojodi")) {
				progressDialog.cancel();
				ToastHelper
						.showFailToast(
								task.activity
										.getApplicationContext(),
										"شما موجودی کافی برای این فرم ندارید");
				r15pradikal.lastResult = "";
				timer.cancel();
			} else if (parts[0].equals("tekrar")) {
				progressDialog.cancel();
				ToastHelper.showFailToast(
								task.activity
										.getApplicationContext(),
										"فرم شما تکراری است");
				r15pradikal.lastResult = "";
				timer.cancel();
			} else if (parts[0].equals("gheirefaal")) {
				progressDialog.cancel();
				ToastHelper
						.showFailToast(
								task.activity
										.getApplicationContext(),
										"این فرم غیرفعال شده است");
				r15pradikal.lastResult = "";
				timer.cancel();
			} else if (parts[0].equals("khaliboda")) {
				progressDialog.cancel();
				ToastHelper.showFailToast(
								task.activity
										.getApplicationContext(),
										"مشکلی پیش آمده است");
				r15pradikal.lastResult = "";
				timer.cancel();
			} else if (parts[0].equals("rayegan")) {
				progressDialog.cancel();
				ToastHelper
						.showFailToast(
								task.activity
										.getApplicationContext(),
										"شما قبلا یک فرم رایگان ثبت کردید در هر دوره فقط یک فرم رایگان می توانید ثبت کنید");
				r15pradikal.lastResult = "";
				timer.cancel();
			} else if (parts[0].equals("rayegan5000")
					|| (parts.length > 1 && parts[1].equals("tekrar"))) {
				// Also reached by any reply whose second field is tekrar when no earlier code
				// matched the first field, e.g. "x,tekrar" lands here.
				progressDialog.cancel();
				ToastHelper
						.showFailToast(
								task.activity
										.getApplicationContext(),
										"شما نمیتوانید فرم رایگانتان بیشتر از 5000 توان باشد میتوانید با دادن هدیه با مبالغ بالاتری در مسابقه شرکت نمایید");
				r15pradikal.lastResult = "";
				timer.cancel();
			}
		}
	}
}
