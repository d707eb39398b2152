/*
 * Handles the donation dialog's buttons: only the positive button opens PaymentWebActivity, with
 * the page address and the person code encrypted under a key from Crypto.generateKey.
 */
package com.games.zabin;

import android.content.DialogInterface;
import android.content.Intent;

final class DonationListener implements android.content.DialogInterface.OnClickListener {
    final Indexs activity;

    DonationListener(Indexs indexs) {
        this.activity = indexs;
    }

    public void onClick(DialogInterface dialog, int which) {
        // -1, -2 and -3 are DialogInterface's positive, negative and neutral buttons, and every
        // value except -1 just returns.
        switch (which) {
            case -2:
            case -3:
            default:
                return;
            case -1:
                Intent intent = new Intent(this.activity, PaymentWebActivity.class);
                intent.putExtra("address", "mellatp.aspx");
                new Crypto();
                // If encryption throws, the stack trace is printed and the payment screen still
                // starts, only without the code_shakhs extra.
                try {
                    intent.putExtra("code_shakhs", Crypto.encrypt(this.activity.personCode, Crypto.generateKey("YOUR_ENCRYPTION_KEY")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.activity.startActivity(intent);
                return;
        }
    }
}
