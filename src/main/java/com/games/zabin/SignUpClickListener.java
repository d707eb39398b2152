/*
 * Opens the registration page in Opera after a passing connection check, sending register.aspx
 * under reg3554/ plus an ezafeh extra in query form built from the device location.
 */
package com.games.zabin;

import android.content.Intent;
import android.view.View;

class SignUpClickListener implements View.OnClickListener {
    final login activity;

    SignUpClickListener(login login) {
        this.activity = login;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.checkConnection()) {
            // Without a known location the registration page gets placeholder values
            if (!this.activity.gpsTracker.canGetLocation()) {
                Intent intent = new Intent(this.activity, Opera.class);
                intent.putExtra("address", new StringBuilder(String.valueOf("reg3554/")).append("register.aspx").toString());
                intent.putExtra("ezafeh", "ostan=sitem&city=sitem&latlong=0-0");
                this.activity.startActivity(intent);
                this.activity.finish();
            } else if (login.isEmpty(this.activity.gpsTracker.getProvince(this.activity))) {
                Intent intent2 = new Intent(this.activity, Opera.class);
                intent2.putExtra("address", new StringBuilder(String.valueOf("reg3554/")).append("register.aspx").toString());
                intent2.putExtra("ezafeh", "ostan=sitem&city=sitem&latlong=0-0");
                this.activity.startActivity(intent2);
                this.activity.finish();
            } else {
                Intent intent3 = new Intent(this.activity, Opera.class);
                intent3.putExtra("address", new StringBuilder(String.valueOf("reg3554/")).append("register.aspx").toString());
                // With latitude 35.7 and longitude 51.4 the extra ends in latlong=35.7-51.4, the
                // two values joined by a hyphen.
                intent3.putExtra("ezafeh", "ostan=" + this.activity.gpsTracker.getProvince(this.activity) + "&city=" + this.activity.gpsTracker.getCity(this.activity) + "&latlong=" + this.activity.gpsTracker.latitude + "-" + this.activity.gpsTracker.longitude);
                this.activity.startActivity(intent3);
                // Every branch finishes the login activity after launching Opera, so Back does not
                // return to the login screen.
                this.activity.finish();
            }
        }

    }
}
