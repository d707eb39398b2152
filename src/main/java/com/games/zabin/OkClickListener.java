/*
 * Handles the Ok button of r15m and works only through the shared activity. It first rebuilds
 * activity.title from fifteen showSelectedNumbers calls, each over three consecutive check boxes
 * from checkBox1 to checkBox45. It then recomputes the total into counter2. That total picks the
 * outcome: 972 or more sends title through sendFromData, exactly 0 shows one failure toast, and
 * any other value shows a different one. Each click overwrites both title and counter2.
 */
package com.games.zabin;

import android.view.View;

/*
 * شنونده کلیک دکمه  Ok  در r15m
 * اگر مجموع محاسبه شده حداقل 972 باشد فرم ارسال می شود
 * اگر مجموع صفر باشد پیغام خالی ماندن ردیف ها نمایش داده می شود
 * و در غیر این صورت پیغام امکان انتخاب بیشتر نمایش داده می شود
 */
class OkClickListener implements View.OnClickListener {
/**
 * Activity whose check boxes, title, counter2 and userCode this listener reads and writes; it
 * holds no other state.
 */
final r15m activity;

OkClickListener(final r15m activity) { //constructor
	this.activity = activity;
}

@Override
public void onClick(final View v) {
	// Cleared first so a repeated click does not append to the previous click's selections.
	activity.title = "" ;
	
	// Groups are appended in order, checkBox1 to checkBox45. The last argument is 0 for every
	// group.
	activity.title+=activity.showSelectedNumbers(activity.checkBox1, activity.checkBox2, activity.checkBox3, 0);
	activity.title+=activity.showSelectedNumbers(activity.checkBox4, activity.checkBox5, activity.checkBox6, 0);
	activity.title+=activity.showSelectedNumbers(activity.checkBox7, activity.checkBox8, activity.checkBox9, 0);
	activity.title+=activity.showSelectedNumbers(activity.checkBox10, activity.checkBox11, activity.checkBox12, 0);
	activity.title+=activity.showSelectedNumbers(activity.checkBox13, activity.checkBox14, activity.checkBox15, 0);
	activity.title+=activity.showSelectedNumbers(activity.checkBox16, activity.checkBox17, activity.checkBox18, 0);
	activity.title+=activity.showSelectedNumbers(activity.checkBox19, activity.checkBox20, activity.checkBox21, 0);
	activity.title+=activity.showSelectedNumbers(activity.checkBox22, activity.checkBox23, activity.checkBox24, 0);
	activity.title+=activity.showSelectedNumbers(activity.checkBox25, activity.checkBox26, activity.checkBox27, 0);
	activity.title+=activity.showSelectedNumbers(activity.checkBox28, activity.checkBox29, activity.checkBox30, 0);
	activity.title+=activity.showSelectedNumbers(activity.checkBox31, activity.checkBox32, activity.checkBox33, 0);
	activity.title+=activity.showSelectedNumbers(activity.checkBox34, activity.checkBox35, activity.checkBox36, 0);
	activity.title+=activity.showSelectedNumbers(activity.checkBox37, activity.checkBox38, activity.checkBox39, 0);
	activity.title+=activity.showSelectedNumbers(activity.checkBox40, activity.checkBox41, activity.checkBox42, 0);
	activity.title+=activity.showSelectedNumbers(activity.checkBox43, activity.checkBox44, activity.checkBox45, 0);
	
	// Recomputed at click time so the decision follows the boxes as they are now, not a total left
	// by an earlier listener.
	activity.counter2 = activity.calculateTotal();
	
	// Boundary example: a total of 972 sends, while 971 falls through to the last branch.
	if (activity.counter2 >= 972) {
		activity.sendFromData(activity.userCode,activity.title.toString(),"1" ,"0");

	} else if (activity.counter2 == 0) {
		ToastHelper.showFailToast(
			activity.getApplicationContext(), " \u0634\u0645\u0627 \u06cc\u06a9 \u06cc\u0627 \u0686\u0646\u062f \u0631\u062f\u06cc\u0641 \u0631\u0627 \u062e\u0627\u0644\u06cc \u0646\u06af\u0647 \u062f\u0627\u0634\u062a\u0647 \u0627\u06cc\u062f ");

	} else {
		// Reached for any total other than 0 that is below 972, for example 500.
		ToastHelper.showFailToast(activity.getApplicationContext(),
			" \u0634\u0645\u0627 \u06cc\u06a9 \u06cc\u0627 \u0686\u0646\u062f \u0627\u0646\u062a\u062e\u0627\u0628 \u062f\u06cc\u06af\u0631 \u0645\u06cc\u062a\u0648\u0627\u0646\u06cc\u062f \u062f\u0627\u0634\u062a\u0647 \u0628\u0627\u0634\u06cc\u062f ");
	}
}
}
