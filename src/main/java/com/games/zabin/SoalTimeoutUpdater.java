/*
 * Runs on the UI thread at each tick of the question-fetch timer. It counts ticks in the
 * activity's shared choice field and checks the static soalfarhangi.defaultName reply. A reply
 * starting with ok fills in the question and four options, and keeps a seventh field for the later
 * answer post. A reply starting with notsoal, or any other non-empty first field, ends the wait
 * without a question. Each branch closes the progress dialog, clears the shared reply and stops
 * the timer.
 */
package com.games.zabin;

import android.app.ProgressDialog;
import android.view.View;

import java.util.Timer;

class SoalTimeoutUpdater implements Runnable {
        final SoalTimeoutTask task;
        private final ProgressDialog dialog;
        private final Timer timer;
        private final String key;

        SoalTimeoutUpdater(SoalTimeoutTask owner, ProgressDialog dialog, Timer timer, String key) {
            this.task = owner;
            this.dialog = dialog;
            this.timer = timer;
            this.key = key;
        }

        public void run() {
            // give up waiting for the server after 25 ticks
            task.activity.choice = task.activity.choice + 1;
            // Only the exact value 25 triggers the give-up, so choice must start below 25; the
            // reply check below still runs on that same tick.
            if (task.activity.choice == 25) {
                dialog.cancel();
                timer.cancel();
                CodeShakhsSoalPostTask alogintask2 = new CodeShakhsSoalPostTask(ApiEndpoints.culturalQuestionUrl, this.key);
                alogintask2.cancel(true);
                ToastHelper.showFailToast(task.activity.getApplicationContext(), "خطا در برقراری ارتباط");
            }
            // server reply fields are separated by '<'
            String Name = soalfarhangi.defaultName;
            // defaultName must be non-null for split. split drops trailing empty fields, so
            // "notsoal<" gives a one-element array.
            String[] value = Name.split("<");
            if (!(value[0] == null || value[0] == "")) {
                // With no active question it shows a fixed text and hides the answer controls.
                if (value[0].equals("notsoal")) {
                    dialog.cancel();
                    soalfarhangi.defaultName = "";

                    // Works with one field or more, for example "notsoal" or "notsoal<x".
                    if (value.length < 2 || value[1] != "") {
                        ToastHelper.showFailToast(task.activity.getApplicationContext(), " فعلا سوال فعالی وجود ندارد ");
                        task.activity.soalfarhangi.setText("\u067e\u064a\u0627\u0645\u0628\u0631 \u0635\u0644\u0649 \u0627\u0644\u0644\u0647 \u0639\u0644\u064a\u0647 \u0648\u0622\u0644\u0647 :\u0627\u064e\u0644\u0635\u0651\u064e\u062f\u064e\u0642\u064e\u0629\u064f \u0639\u064e\u0644\u0649\u200f \u0648\u064e\u062c\u0647\u0650\u0647\u0627 \u0648 \u064e\u0627\u0635\u0637\u0650\u0646\u0627\u0639\u064f \u0627\u0644\u0645\u064e\u0639\u0631\u0648\u0641\u0650 \u0648\u064e \u0628\u0650\u0631\u0651\u064f \u0627\u0644\u0648\u0627\u0644\u0650\u062f\u064e\u064a\u0646\u0650 \u0648 \u064e\u0635\u0650\u0644\u064e\u0629\u064f \u0627\u0644\u0631\u0651\u064e\u062d\u0650\u0645\u0650 \u062a\u064f\u062d\u064e\u0648\u0651\u0650\u0644\u064f \u0627\u0644\u0634\u0651\u0650\u0642\u0627\u0621\u064e \u0633\u064e\u0639\u0627\u062f\u064e\u0629\u064b \u0648\u064e \u062a\u064e\u0632\u064a\u062f\u064f \u0641\u0650\u0649 \u0627\u0644\u0639\u064f\u0645\u0631\u0650 \u0648\u064e \u062a\u064e\u0642\u0649 \u0645\u064e\u0635\u0627\u0631\u0650 \u0639\u064e \u0627\u0644\u0633\u0651\u064f\u0648\u0621\u0650\u061b\u0635\u062f\u0642\u0647 \u0628\u062c\u0627\u060c \u0646\u064a\u0643\u0648\u0643\u0627\u0631\u0649\u060c \u0646\u064a\u0643\u0649 \u0628\u0647 \u067e\u062f\u0631 \u0648 \u0645\u0627\u062f\u0631 \u0648 \u0635\u0644\u0647 \u0631\u062d\u0645\u060c \u0628\u062f\u0628\u062e\u062a\u0649 \u0631\u0627 \u0628\u0647 \u062e\u0648\u0634\u200f\u0628\u062e\u062a\u0649 \u062a\u0628\u062f\u064a\u0644 \u0648 \u0639\u0645\u0631 \u0631\u0627 \u0632\u064a\u0627\u062f \u0648 \u0627\u0632 \u067e\u064a\u0634\u0627\u0645\u062f\u0647\u0627\u0649 \u0628\u062f \u062c\u0644\u0648\u06af\u064a\u0631\u0649 \u0645\u0649 \u200f\u0643\u0646\u062f.\u0646\u0647\u062c \u0627\u0644\u0641\u0635\u0627\u062d\u0647 \u0635549 \u060c \u062d 1869");
                        if (value.length > 1) value[1] = "";
                        // The answer button, the four option views and kodamteamod0 are hidden, so
                        // the screen offers nothing to answer.
                        task.activity.button1.setVisibility(View.GONE);
                        task.activity.goz1.setVisibility(View.GONE);
                        task.activity.goz2.setVisibility(View.GONE);
                        task.activity.goz3.setVisibility(View.GONE);
                        task.activity.goz4.setVisibility(View.GONE);
                        task.activity.kodamteamod0.setVisibility(View.GONE);

                    }
                    // In the notsoal branch the timer is stopped whether or not the inner check
                    // passed.
                    timer.cancel();

                } else if (value[0].equals("ok")) {
                    dialog.cancel();
                    // An ok reply needs at least seven '<' fields. For example "ok<Q<a<b<c<d<42"
                    // puts a to d into goz1 to goz4, Q into the question text and 42 into
                    // thirdValue. With fewer fields the indexing throws
                    // ArrayIndexOutOfBoundsException before the timer is stopped.
                    task.activity.goz1.setText(value[2]);
                    task.activity.goz2.setText(value[3]);
                    task.activity.goz3.setText(value[4]);
                    task.activity.goz4.setText(value[5]);
                    task.activity.soalfarhangi.setText(value[1]);
                    // SoalAnswerClickListener later passes thirdValue to postAnswer when the
                    // answer is sent.
                    task.activity.thirdValue = value[6];
                    timer.cancel();
                    soalfarhangi.defaultName = "";
                } else {
                    // Any other non-empty first field is treated as a server problem: an error
                    // text replaces the question and the same controls are hidden.
                    dialog.cancel();
                    task.activity.soalfarhangi.setText("مشکلی وجود دارد بعدا مراجعه فرمایید");
                    soalfarhangi.defaultName = "";
                    if (value.length > 1) value[1] = "";
                    task.activity.button1.setVisibility(View.GONE);
                    task.activity.goz1.setVisibility(View.GONE);
                    task.activity.goz2.setVisibility(View.GONE);
                    task.activity.goz3.setVisibility(View.GONE);
                    task.activity.goz4.setVisibility(View.GONE);
                    task.activity.kodamteamod0.setVisibility(View.GONE);
                    timer.cancel();


                }


            }

        }
    }
