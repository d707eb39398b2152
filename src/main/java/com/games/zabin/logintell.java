/*
 * An activity that, when created, shows the device's line-1 phone number from TelephonyManager in
 * a long toast.
 */
package com.games.zabin;

import android.app.Activity;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.widget.Toast;

public class logintell extends Activity
{
    public static String phoneNumber;
    public String fontName;
    private int loadCount;

    public logintell() {
        this.fontName = "BZarBd.ttf";
        this.loadCount = 0;
    }

    static {
        logintell.phoneNumber = "";
    }

    private String getPhoneNumber() {
        // getLine1Number may return null or an empty string when the SIM does not store the
        // number, and reading it needs the phone-state permission.
        return ((TelephonyManager)this.getSystemService("phone")).getLine1Number();
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.logintell);
        Toast.makeText(this.getApplicationContext(), this.getPhoneNumber(), Toast.LENGTH_LONG).show();
    }
}
