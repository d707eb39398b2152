/*
 * Handles the confirm button of the answer dialog on the soalfarhangi screen. It first builds an
 * encrypted string from the answer and choice. It then requires a connection and a checked radio
 * button, and posts the answer with the checked button's 1-based position and the activity's
 * thirdValue. With no connection it shows a toast and closes the activity; with nothing checked it
 * only shows a toast.
 */
package com.games.zabin;

import android.content.DialogInterface;
import android.view.View;

class SoalAnswerClickListener implements DialogInterface.OnClickListener {
        final soalfarhangi activity;
        private final String answer;
        private final int choice;

        SoalAnswerClickListener(soalfarhangi activity, String answer, int choice) {
            this.activity = activity;
            this.answer = answer;
            this.choice = choice;
        }

        public void onClick(DialogInterface dialog, int which) {
            // the encrypted value is not used afterwards
            Crypto cipher = new Crypto();
            try {
                cipher.encrypt(this.answer + "\u200d\u200d\u00acinjacodeastbarayedecodekardan" + String.valueOf(this.choice), Crypto.generateKey("YOUR_KEY"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (this.activity.checkConnection()) {


                if (this.activity.rdgp.getCheckedRadioButtonId() != -1) {
                    int selectedId = this.activity.rdgp.getCheckedRadioButtonId();

                    View radioButton = this.activity.rdgp.findViewById(selectedId);
                    // The position is counted among all children of rdgp, so a non-radio child
                    // placed before the buttons shifts it. The third child gives idx 2 and is
                    // posted as "3". An index above 3 posts nothing.
                    int idx = this.activity.rdgp.indexOfChild(radioButton);

                    if (idx == 0) {
                        this.activity.postAnswer(this.answer, "YOUR_APP_CODE", this.activity.thirdValue, "1");
                    } else if (idx == 1) {
                        this.activity.postAnswer(this.answer, "YOUR_APP_CODE", this.activity.thirdValue, "2");
                    } else if (idx == 2) {
                        this.activity.postAnswer(this.answer, "YOUR_APP_CODE", this.activity.thirdValue, "3");
                    } else if (idx == 3) {
                        this.activity.postAnswer(this.answer, "YOUR_APP_CODE", this.activity.thirdValue, "4");
                    }
                } else {
                    ToastHelper.showFailToast(this.activity.getApplicationContext(), " یک گزینه را انتخاب کنید ");
                }
            } else {
                ToastHelper.showFailToast(this.activity.getApplicationContext(), " به اینترنت متصل نیستید ");
                this.activity.finish();
            }
        }
    }
