/*
 * Runs one Android screen built from 45 check boxes in 15 groups of three, thirty text labels, an
 * ok icon and a clear icon. On creation it starts a background request behind a wait dialog, binds
 * and styles the views, and reads the stored file db.unf under G.dataDir into the shared
 * savedEntries list. The sixth string read from that file, Base64-decoded, becomes userCode, and
 * an empty userCode sends the user to the login screen. Per-group helpers turn a group's ticks
 * into a count or an "l"/"m" string, and calculateTotal multiplies the 15 counts.
 * applyCheckDrawables paints one of 101 percentage images on every box from a dash-separated
 * result string, and startCountdown runs a timer up to 65 minutes before a given end time.
 */
package com.games.zabin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Base64;
import android.view.Display;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;

public class r15m extends Activity {
    /**
     * Static, so it is shared by every instance and outlives any one screen. loadSavedData only
     * appends to it, which is why onCreate clears it before loading. After a complete read it
     * holds five strings in file order, and index 1 is the Base64 text that becomes userCode.
     */
    public static final ArrayList savedEntries = new ArrayList<>();
    public static String lastInput = "";
    public static String lastOutput = "";
    public String fontFileName = "BZarBd.ttf";
    /**
     * Stays empty when db.unf is missing, when the file yields fewer than two kept strings, or
     * when the second one decodes to an empty string. onCreate treats empty as not logged in and
     * opens the login screen.
     */
    public String userCode = "";
    public String title;
    private ImageView clearIcon;
    private ImageView moneyIcon;
    private ImageView okIcon;
    TextView moneyView;
    TextView timesView;
    /**
     * The boxes are read as groups of three consecutive numbers, 1-3, 4-6 and so on up to 43-45,
     * giving 15 groups. countGroupValue and showSelectedNumbers take one group as three boxes in
     * that order, and applyCheckDrawables addresses all of them by number 1 to 45.
     */
    CheckBox checkBox1;
    CheckBox checkBox10;
    CheckBox checkBox11;
    CheckBox checkBox12;
    CheckBox checkBox13;
    CheckBox checkBox14;
    CheckBox checkBox15;
    CheckBox checkBox16;
    CheckBox checkBox17;
    CheckBox checkBox18;
    CheckBox checkBox19;
    CheckBox checkBox2;
    CheckBox checkBox20;
    CheckBox checkBox21;
    CheckBox checkBox22;
    CheckBox checkBox23;
    CheckBox checkBox24;
    CheckBox checkBox25;
    CheckBox checkBox26;
    CheckBox checkBox27;
    CheckBox checkBox28;
    CheckBox checkBox29;
    CheckBox checkBox3;
    CheckBox checkBox30;
    CheckBox checkBox31;
    CheckBox checkBox32;
    CheckBox checkBox33;
    CheckBox checkBox34;
    CheckBox checkBox35;
    CheckBox checkBox36;
    CheckBox checkBox37;
    CheckBox checkBox38;
    CheckBox checkBox39;
    CheckBox checkBox4;
    CheckBox checkBox40;
    CheckBox checkBox41;
    CheckBox checkBox42;
    CheckBox checkBox43;
    CheckBox checkBox44;
    CheckBox checkBox45;
    CheckBox checkBox5;
    CheckBox checkBox6;
    CheckBox checkBox7;
    CheckBox checkBox8;
    CheckBox checkBox9;
    /**
     * All thirty labels are looked up in bindViews and given the same bold font at 20sp.
     */
    TextView textView1;
    TextView textView10;
    TextView textView11;
    TextView textView12;
    TextView textView13;
    TextView textView14;
    TextView textView15;
    TextView textView16;
    TextView textView17;
    TextView textView18;
    TextView textView19;
    TextView textView2;
    TextView textView20;
    TextView textView21;
    TextView textView22;
    TextView textView23;
    TextView textView24;
    TextView textView25;
    TextView textView26;
    TextView textView27;
    TextView textView28;
    TextView textView29;
    TextView textView3;
    TextView textView30;
    TextView textView4;
    TextView textView5;
    TextView textView6;
    TextView textView7;
    TextView textView8;
    TextView textView9;
    int counter1 = 0;
    int counter10 = 0;
    int counter11 = 0;
    int counter12 = 0;
    int counter13 = 0;
    int counter14 = 0;
    int counter15 = 0;
    int counter16 = 0;
    int counter17 = 0;
    int counter2 = 0;
    int counter3 = 0;
    int counter4 = 0;
    int counter5 = 0;
    int counter6 = 0;
    int counter7 = 0;
    int counter8 = 0;
    int counter9 = 0;

    // Rounds to the nearest int; an exact half rounds down.
    public static int roundToNearest(float x) {
        // Adding 0.5 and truncating gives the rounded-up candidate, and the next line measures
        // what truncation dropped. For 2.7, 3.2 truncates to 3 and leaves 0.2, so 3 is returned.
        // For 2.3, 2.8 truncates to 2 and leaves 0.8, so 2 is returned.
        int floor = (int) (x + 0.5f);
        // The leftover is zero only when x ends in exactly .5, so 3.5 gives (int) 3.5 = 3. For
        // whole inputs, such as the int quotients passed by applyCheckDrawables, the leftover is
        // always 0.5 and the input comes back unchanged: 33 becomes 33.5, truncates to 33, and 33
        // is returned.
        return ((x + 0.5f) - floor) % 2.0f == 0.0f ? (int) x : floor;
    }

    /**
     * Describes one group as three letters in box order, "l" for a ticked box and "m" for an
     * unticked one. Mode 5 ignores the boxes and returns "m,m,m". Mode 0 adds a trailing comma, so
     * concatenating several group strings gives one comma-separated list, and any other mode
     * returns the letters without it. For example, only box1 ticked with mode 0 gives "l,m,m,".
     */
    String showSelectedNumbers(CheckBox box1, CheckBox box2, CheckBox box3, int mode) {
        if (mode == 5) {
            return "m,m,m";
        }
        boolean firstChecked = box1.isChecked();
        if (firstChecked && box2.isChecked() && box3.isChecked()) {
            return mode == 0 ? "l,l,l," : "l,l,l";
        }
        if (!firstChecked && box2.isChecked() && box3.isChecked()) {
            return mode == 0 ? "m,l,l," : "m,l,l";
        }
        if (firstChecked && !box2.isChecked() && box3.isChecked()) {
            return mode == 0 ? "l,m,l," : "l,m,l";
        }
        if (firstChecked && box2.isChecked() && !box3.isChecked()) {
            return mode == 0 ? "l,l,m," : "l,l,m";
        }
        if (!firstChecked && !box2.isChecked() && box3.isChecked()) {
            return mode == 0 ? "m,m,l," : "m,m,l";
        }
        if (!firstChecked && box2.isChecked() && !box3.isChecked()) {
            return mode == 0 ? "m,l,m," : "m,l,m";
        }
        // Only two states reach this test: box1 alone, or nothing ticked. With nothing ticked the
        // condition holds and the result is empty for every mode except 5. With box1 alone it
        // fails and the method falls through to "l,m,m".
        if (!firstChecked || box2.isChecked() || box3.isChecked()) {
            return "";
        }
        return mode == 0 ? "l,m,m," : "l,m,m";
    }

    /**
     * onCreate uses this to turn the second saved entry into userCode. The input is first turned
     * into bytes with the default charset, so a null value throws NullPointerException from
     * getBytes.
     */
    public static String decodeBase64(String value) {
        // The decoded bytes are turned into a string with the platform default charset.
        return new String(Base64.decode(value.getBytes(), Base64.DEFAULT));
    }

    /**
     * Starts SendFormAltTask against ApiEndpoints.m15Url, then shows a wait dialog while a Timer
     * runs FormSubmitTask 1 ms later and every second after that. Both tasks receive age before
     * team, which is the reverse of this method's parameter order, so keep the two calls in step
     * when changing either. After this method returns, only FormSubmitTask holds references to the
     * dialog and the timer.
     */
    void sendFromData(String team, String age, String value, String count) {
        new SendFormAltTask(ApiEndpoints.m15Url, age, team, value, count).execute();
        ProgressDialog progressDialog = new ProgressDialog(this);
        // The message goes through ArabicTextShaper.shape before display, as in submitWithWait.
        progressDialog.setMessage(ArabicTextShaper.shape("\u06a9\u0645\u06cc \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f"));
        progressDialog.show();
        // java.util.Timer runs its tasks on its own background thread, not the UI thread, and
        // keeps firing at the fixed rate until it is cancelled.
        Timer timer = new Timer();
        timer.scheduleAtFixedRate(new FormSubmitTask(this, progressDialog, timer, age, team, value, count), 1L, 1000L);
    }

    /**
     * Returns how many of the three boxes are ticked, 0 to 3, by testing each combination in turn.
     * Mode 5 always yields 0, and every other mode is ignored. For example, box1 and box3 ticked
     * gives 2.
     */
    private int countGroupValue(CheckBox box1, CheckBox box2, CheckBox box3, int mode) {
        if (mode == 5) {
            return 0;
        }
        if (box1.isChecked() && box2.isChecked() && box3.isChecked()) {
            return 3;
        }
        if (!box1.isChecked() && box2.isChecked() && box3.isChecked()) {
            return 2;
        }
        if (box1.isChecked() && !box2.isChecked() && box3.isChecked()) {
            return 2;
        }
        if (box1.isChecked() && box2.isChecked() && !box3.isChecked()) {
            return 2;
        }
        if (!box1.isChecked() && !box2.isChecked() && box3.isChecked()) {
            return 1;
        }
        if (!box1.isChecked() && box2.isChecked() && !box3.isChecked()) {
            return 1;
        }
        // Only box1 alone or no box ticked reach here. With nothing ticked this test holds and 0
        // is returned, and box1 alone falls through to 1.
        if (!box1.isChecked() || box2.isChecked() || box3.isChecked()) {
            return 0;
        }
        return 1;
    }

    /**
     * onCreate calls this before launching the login screen. finish only marks the activity to
     * close, so the code after the call still runs.
     */
    final void exitScreen() {
        finish();
    }

    /**
     * Expects resultString to be 46 dash-separated integers: a total followed by one count for
     * each box, box1 to box45. Each count becomes a whole percentage of the total, which picks one
     * of the images a0_min to a100_min. A count above the total pushes the index past 100 and
     * throws ArrayIndexOutOfBoundsException, as do fewer than 46 parts. A part that is not a
     * number throws NumberFormatException.
     */
    final void applyCheckDrawables(String resultString) {
        // Position i holds the image for i percent, so the array needs exactly 101 entries in
        // ascending order.
        Integer[] drawables = {Integer.valueOf(R.drawable.a0_min), Integer.valueOf(R.drawable.a1_min), Integer.valueOf(R.drawable.a2_min), Integer.valueOf(R.drawable.a3_min), Integer.valueOf(R.drawable.a4_min), Integer.valueOf(R.drawable.a5_min), Integer.valueOf(R.drawable.a6_min), Integer.valueOf(R.drawable.a7_min), Integer.valueOf(R.drawable.a8_min), Integer.valueOf(R.drawable.a9_min), Integer.valueOf(R.drawable.a10_min), Integer.valueOf(R.drawable.a11_min), Integer.valueOf(R.drawable.a12_min), Integer.valueOf(R.drawable.a13_min), Integer.valueOf(R.drawable.a14_min), Integer.valueOf(R.drawable.a15_min), Integer.valueOf(R.drawable.a16_min), Integer.valueOf(R.drawable.a17_min), Integer.valueOf(R.drawable.a18_min), Integer.valueOf(R.drawable.a19_min), Integer.valueOf(R.drawable.a20_min), Integer.valueOf(R.drawable.a21_min), Integer.valueOf(R.drawable.a22_min), Integer.valueOf(R.drawable.a23_min), Integer.valueOf(R.drawable.a24_min), Integer.valueOf(R.drawable.a25_min), Integer.valueOf(R.drawable.a26_min), Integer.valueOf(R.drawable.a27_min), Integer.valueOf(R.drawable.a28_min), Integer.valueOf(R.drawable.a29_min), Integer.valueOf(R.drawable.a30_min), Integer.valueOf(R.drawable.a31_min), Integer.valueOf(R.drawable.a32_min), Integer.valueOf(R.drawable.a33_min), Integer.valueOf(R.drawable.a34_min), Integer.valueOf(R.drawable.a35_min), Integer.valueOf(R.drawable.a36_min), Integer.valueOf(R.drawable.a37_min), Integer.valueOf(R.drawable.a38_min), Integer.valueOf(R.drawable.a39_min), Integer.valueOf(R.drawable.a40_min), Integer.valueOf(R.drawable.a41_min), Integer.valueOf(R.drawable.a42_min), Integer.valueOf(R.drawable.a43_min), Integer.valueOf(R.drawable.a44_min), Integer.valueOf(R.drawable.a45_min), Integer.valueOf(R.drawable.a46_min), Integer.valueOf(R.drawable.a47_min), Integer.valueOf(R.drawable.a48_min), Integer.valueOf(R.drawable.a49_min), Integer.valueOf(R.drawable.a50_min), Integer.valueOf(R.drawable.a51_min), Integer.valueOf(R.drawable.a52_min), Integer.valueOf(R.drawable.a53_min), Integer.valueOf(R.drawable.a54_min), Integer.valueOf(R.drawable.a55_min), Integer.valueOf(R.drawable.a56_min), Integer.valueOf(R.drawable.a57_min), Integer.valueOf(R.drawable.a58_min), Integer.valueOf(R.drawable.a59_min), Integer.valueOf(R.drawable.a60_min), Integer.valueOf(R.drawable.a61_min), Integer.valueOf(R.drawable.a62_min), Integer.valueOf(R.drawable.a63_min), Integer.valueOf(R.drawable.a64_min), Integer.valueOf(R.drawable.a65_min), Integer.valueOf(R.drawable.a66_min), Integer.valueOf(R.drawable.a67_min), Integer.valueOf(R.drawable.a68_min), Integer.valueOf(R.drawable.a69_min), Integer.valueOf(R.drawable.a70_min), Integer.valueOf(R.drawable.a71_min), Integer.valueOf(R.drawable.a72_min), Integer.valueOf(R.drawable.a73_min), Integer.valueOf(R.drawable.a74_min), Integer.valueOf(R.drawable.a75_min), Integer.valueOf(R.drawable.a76_min), Integer.valueOf(R.drawable.a77_min), Integer.valueOf(R.drawable.a78_min), Integer.valueOf(R.drawable.a79_min), Integer.valueOf(R.drawable.a80_min), Integer.valueOf(R.drawable.a81_min), Integer.valueOf(R.drawable.a82_min), Integer.valueOf(R.drawable.a83_min), Integer.valueOf(R.drawable.a84_min), Integer.valueOf(R.drawable.a85_min), Integer.valueOf(R.drawable.a86_min), Integer.valueOf(R.drawable.a87_min), Integer.valueOf(R.drawable.a88_min), Integer.valueOf(R.drawable.a89_min), Integer.valueOf(R.drawable.a90_min), Integer.valueOf(R.drawable.a91_min), Integer.valueOf(R.drawable.a92_min), Integer.valueOf(R.drawable.a93_min), Integer.valueOf(R.drawable.a94_min), Integer.valueOf(R.drawable.a95_min), Integer.valueOf(R.drawable.a96_min), Integer.valueOf(R.drawable.a97_min), Integer.valueOf(R.drawable.a98_min), Integer.valueOf(R.drawable.a99_min), Integer.valueOf(R.drawable.a100_min)};
        String[] resultBits = resultString.split("-");
        int totalLen = Integer.parseInt(resultBits[0]);
        // A zero total becomes 1 so the division below cannot throw ArithmeticException. With
        // every count at zero, every box then shows a0_min.
        if (totalLen == 0) {
            totalLen = 1;
        }
        // Result part i maps to boxes[i - 1], so this array must stay in numeric order from box1
        // to box45.
        CheckBox[] boxes = {this.checkBox1, this.checkBox2, this.checkBox3, this.checkBox4, this.checkBox5, this.checkBox6, this.checkBox7, this.checkBox8, this.checkBox9, this.checkBox10, this.checkBox11, this.checkBox12, this.checkBox13, this.checkBox14, this.checkBox15, this.checkBox16, this.checkBox17, this.checkBox18, this.checkBox19, this.checkBox20, this.checkBox21, this.checkBox22, this.checkBox23, this.checkBox24, this.checkBox25, this.checkBox26, this.checkBox27, this.checkBox28, this.checkBox29, this.checkBox30, this.checkBox31, this.checkBox32, this.checkBox33, this.checkBox34, this.checkBox35, this.checkBox36, this.checkBox37, this.checkBox38, this.checkBox39, this.checkBox40, this.checkBox41, this.checkBox42, this.checkBox43, this.checkBox44, this.checkBox45};
        // Each box shows the percentage of its count against the total
        for (int i = 1; i < 46; i++) {
            // Integer division truncates before rounding. With a total of 30 and a count of 10,
            // 1000 / 30 = 33, so the box gets a33_min, and roundToNearest returns the whole number
            // unchanged.
            boxes[i - 1].setButtonDrawable(drawables[roundToNearest((Integer.parseInt(resultBits[i]) * 100) / totalLen)].intValue());
        }
    }

    /**
     * Must run after setContentView, because every lookup goes through findViewById on the
     * inflated layout. An id missing from the layout gives null, and the first setTextSize or
     * setTypeface call on that label then throws.
     */
    private void bindViews() {
        // "window" is the value of Context.WINDOW_SERVICE. Display.getWidth reports pixels, so the
        // padding table is indented by half the screen width, for example 540 pixels on a display
        // 1080 pixels wide.
        WindowManager wm = (WindowManager) getSystemService("window");
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();
        TableLayout linearLayout = (TableLayout) findViewById(R.id.padding);
        linearLayout.setPadding(width / 2, 0, 0, 0);
        this.okIcon = (ImageView) findViewById(R.id.index_ok);
        this.clearIcon = (ImageView) findViewById(R.id.index_clear);
        this.moneyIcon = (ImageView) findViewById(R.id.index_mony);
        this.timesView = (TextView) findViewById(R.id.times);
        this.checkBox1 = (CheckBox) findViewById(R.id.C1);
        this.checkBox2 = (CheckBox) findViewById(R.id.C2);
        this.checkBox3 = (CheckBox) findViewById(R.id.C3);
        this.checkBox4 = (CheckBox) findViewById(R.id.C4);
        this.checkBox5 = (CheckBox) findViewById(R.id.C5);
        this.checkBox6 = (CheckBox) findViewById(R.id.C6);
        this.checkBox7 = (CheckBox) findViewById(R.id.C7);
        this.checkBox8 = (CheckBox) findViewById(R.id.C8);
        this.checkBox9 = (CheckBox) findViewById(R.id.C9);
        this.checkBox10 = (CheckBox) findViewById(R.id.C10);
        this.checkBox11 = (CheckBox) findViewById(R.id.C11);
        this.checkBox12 = (CheckBox) findViewById(R.id.C12);
        this.checkBox13 = (CheckBox) findViewById(R.id.C13);
        this.checkBox14 = (CheckBox) findViewById(R.id.C14);
        this.checkBox15 = (CheckBox) findViewById(R.id.C15);
        this.checkBox16 = (CheckBox) findViewById(R.id.C16);
        this.checkBox17 = (CheckBox) findViewById(R.id.C17);
        this.checkBox18 = (CheckBox) findViewById(R.id.C18);
        this.checkBox19 = (CheckBox) findViewById(R.id.C19);
        this.checkBox20 = (CheckBox) findViewById(R.id.C20);
        this.checkBox21 = (CheckBox) findViewById(R.id.C21);
        this.checkBox22 = (CheckBox) findViewById(R.id.C22);
        this.checkBox23 = (CheckBox) findViewById(R.id.C23);
        this.checkBox24 = (CheckBox) findViewById(R.id.C24);
        this.checkBox25 = (CheckBox) findViewById(R.id.C25);
        this.checkBox26 = (CheckBox) findViewById(R.id.C26);
        this.checkBox27 = (CheckBox) findViewById(R.id.C27);
        this.checkBox28 = (CheckBox) findViewById(R.id.C28);
        this.checkBox29 = (CheckBox) findViewById(R.id.C29);
        this.checkBox30 = (CheckBox) findViewById(R.id.C30);
        this.checkBox31 = (CheckBox) findViewById(R.id.C31);
        this.checkBox32 = (CheckBox) findViewById(R.id.C32);
        this.checkBox33 = (CheckBox) findViewById(R.id.C33);
        this.checkBox34 = (CheckBox) findViewById(R.id.C34);
        this.checkBox35 = (CheckBox) findViewById(R.id.C35);
        this.checkBox36 = (CheckBox) findViewById(R.id.C36);
        this.checkBox37 = (CheckBox) findViewById(R.id.C37);
        this.checkBox38 = (CheckBox) findViewById(R.id.C38);
        this.checkBox39 = (CheckBox) findViewById(R.id.C39);
        this.checkBox40 = (CheckBox) findViewById(R.id.C40);
        this.checkBox41 = (CheckBox) findViewById(R.id.C41);
        this.checkBox42 = (CheckBox) findViewById(R.id.C42);
        this.checkBox43 = (CheckBox) findViewById(R.id.C43);
        this.checkBox44 = (CheckBox) findViewById(R.id.C44);
        this.checkBox45 = (CheckBox) findViewById(R.id.C45);
        this.moneyView = (TextView) findViewById(R.id.moneym);
        this.textView1 = (TextView) findViewById(R.id.T1);
        this.textView2 = (TextView) findViewById(R.id.T2);
        this.textView3 = (TextView) findViewById(R.id.T3);
        this.textView4 = (TextView) findViewById(R.id.T4);
        this.textView5 = (TextView) findViewById(R.id.T5);
        this.textView6 = (TextView) findViewById(R.id.T6);
        this.textView7 = (TextView) findViewById(R.id.T7);
        this.textView8 = (TextView) findViewById(R.id.T8);
        this.textView9 = (TextView) findViewById(R.id.T9);
        this.textView10 = (TextView) findViewById(R.id.T10);
        this.textView11 = (TextView) findViewById(R.id.T11);
        this.textView12 = (TextView) findViewById(R.id.T12);
        this.textView13 = (TextView) findViewById(R.id.T13);
        this.textView14 = (TextView) findViewById(R.id.T14);
        this.textView15 = (TextView) findViewById(R.id.T15);
        this.textView16 = (TextView) findViewById(R.id.T16);
        this.textView17 = (TextView) findViewById(R.id.T17);
        this.textView18 = (TextView) findViewById(R.id.T18);
        this.textView19 = (TextView) findViewById(R.id.T19);
        this.textView20 = (TextView) findViewById(R.id.T20);
        this.textView21 = (TextView) findViewById(R.id.T21);
        this.textView22 = (TextView) findViewById(R.id.T22);
        this.textView23 = (TextView) findViewById(R.id.T23);
        this.textView24 = (TextView) findViewById(R.id.T24);
        this.textView25 = (TextView) findViewById(R.id.T25);
        this.textView26 = (TextView) findViewById(R.id.T26);
        this.textView27 = (TextView) findViewById(R.id.T27);
        this.textView28 = (TextView) findViewById(R.id.T28);
        this.textView29 = (TextView) findViewById(R.id.T29);
        this.textView30 = (TextView) findViewById(R.id.T30);
        // The font is loaded from the app's assets once and shared by all thirty labels. Unit 2 in
        // setTextSize is TypedValue.COMPLEX_UNIT_SP, so the labels follow the user's font size
        // setting.
        Typeface fontSB = Typeface.createFromAsset(getAssets(), "BNazanin.ttf");
        this.textView1.setTypeface(fontSB, Typeface.BOLD);
        this.textView1.setTextSize(2, 20.0f);
        this.textView2.setTextSize(2, 20.0f);
        this.textView2.setTypeface(fontSB, Typeface.BOLD);
        this.textView3.setTextSize(2, 20.0f);
        this.textView3.setTypeface(fontSB, Typeface.BOLD);
        this.textView4.setTextSize(2, 20.0f);
        this.textView4.setTypeface(fontSB, Typeface.BOLD);
        this.textView5.setTextSize(2, 20.0f);
        this.textView5.setTypeface(fontSB, Typeface.BOLD);
        this.textView6.setTextSize(2, 20.0f);
        this.textView6.setTypeface(fontSB, Typeface.BOLD);
        this.textView7.setTextSize(2, 20.0f);
        this.textView7.setTypeface(fontSB, Typeface.BOLD);
        this.textView8.setTextSize(2, 20.0f);
        this.textView8.setTypeface(fontSB, Typeface.BOLD);
        this.textView9.setTextSize(2, 20.0f);
        this.textView9.setTypeface(fontSB, Typeface.BOLD);
        this.textView10.setTextSize(2, 20.0f);
        this.textView10.setTypeface(fontSB, Typeface.BOLD);
        this.textView11.setTextSize(2, 20.0f);
        this.textView11.setTypeface(fontSB, Typeface.BOLD);
        this.textView12.setTextSize(2, 20.0f);
        this.textView12.setTypeface(fontSB, Typeface.BOLD);
        this.textView13.setTextSize(2, 20.0f);
        this.textView13.setTypeface(fontSB, Typeface.BOLD);
        this.textView14.setTextSize(2, 20.0f);
        this.textView14.setTypeface(fontSB, Typeface.BOLD);
        this.textView15.setTextSize(2, 20.0f);
        this.textView15.setTypeface(fontSB, Typeface.BOLD);
        this.textView16.setTextSize(2, 20.0f);
        this.textView16.setTypeface(fontSB, Typeface.BOLD);
        this.textView17.setTextSize(2, 20.0f);
        this.textView17.setTypeface(fontSB, Typeface.BOLD);
        this.textView18.setTextSize(2, 20.0f);
        this.textView18.setTypeface(fontSB, Typeface.BOLD);
        this.textView19.setTextSize(2, 20.0f);
        this.textView19.setTypeface(fontSB, Typeface.BOLD);
        this.textView20.setTextSize(2, 20.0f);
        this.textView20.setTypeface(fontSB, Typeface.BOLD);
        this.textView21.setTextSize(2, 20.0f);
        this.textView21.setTypeface(fontSB, Typeface.BOLD);
        this.textView22.setTextSize(2, 20.0f);
        this.textView22.setTypeface(fontSB, Typeface.BOLD);
        this.textView23.setTextSize(2, 20.0f);
        this.textView23.setTypeface(fontSB, Typeface.BOLD);
        this.textView24.setTextSize(2, 20.0f);
        this.textView24.setTypeface(fontSB, Typeface.BOLD);
        this.textView25.setTextSize(2, 20.0f);
        this.textView25.setTypeface(fontSB, Typeface.BOLD);
        this.textView26.setTextSize(2, 20.0f);
        this.textView26.setTypeface(fontSB, Typeface.BOLD);
        this.textView27.setTextSize(2, 20.0f);
        this.textView27.setTypeface(fontSB, Typeface.BOLD);
        this.textView28.setTextSize(2, 20.0f);
        this.textView28.setTypeface(fontSB, Typeface.BOLD);
        this.textView29.setTextSize(2, 20.0f);
        this.textView29.setTypeface(fontSB, Typeface.BOLD);
        this.textView30.setTextSize(2, 20.0f);
        this.textView30.setTypeface(fontSB, Typeface.BOLD);
    }

    /**
     * endDate is comma-separated as year, month, day, hour, minute, with a 1-based month, and its
     * seconds are set to zero. The current time is formatted to text and parsed back, so "now" is
     * set field by field down to the second. The timer runs until 65 minutes before the end: with
     * an end of 20:00 and a current time of 18:00 it gets 55 minutes, 3,300,000 ms, and ticks
     * every 1000 ms.
     */
    final void startCountdown(String endDate) {
        String currentDateTime = new SimpleDateFormat("yyyy:MM:dd:HH:mm:ss").format(new Date());
        Calendar date = Calendar.getInstance();
        String[] split = currentDateTime.split(":");
        // SimpleDateFormat's MM is 1-based, but Calendar.set takes a 0-based month, so one is
        // subtracted. endDate months are also 1-based and are converted the same way.
        date.set(Integer.valueOf(split[0]).intValue(), Integer.valueOf(split[1]).intValue() - 1, Integer.valueOf(split[2]).intValue(), Integer.valueOf(split[3]).intValue(), Integer.valueOf(split[4]).intValue(), Integer.valueOf(split[5]).intValue());
        Calendar end = Calendar.getInstance();
        // Fewer than five parts throws ArrayIndexOutOfBoundsException, and a part that is not a
        // number throws NumberFormatException.
        String[] endParts = endDate.split(",");
        end.set(Integer.valueOf(endParts[0]).intValue(), Integer.valueOf(endParts[1]).intValue() - 1, Integer.valueOf(endParts[2]).intValue(), Integer.valueOf(endParts[3]).intValue(), Integer.valueOf(endParts[4]).intValue(), 0);
        // The countdown stops 65 minutes before the given end time
        end.add(Calendar.MINUTE, -65);
        long nowMillis = date.getTimeInMillis();
        // Zero or negative once the cutoff has passed. It is handed to the timer as it is.
        long remainingMillis = end.getTimeInMillis() - nowMillis;
        new RemainingTimeCountDownTimer(this, remainingMillis, 1000L).start();
    }

    /**
     * Reads db.unf in a fixed sequence of three ints and thirteen strings, and that order and
     * those types must match what wrote the file or later values are misread. Of the thirteen
     * strings, the 2nd, 6th, 8th, 10th and 12th are appended to savedEntries in that order. Values
     * that are not kept must still be read, to move the stream on to the next kept field.
     */
    private void loadSavedData() {
        FileNotFoundException e;
        IOException ex;
        ObjectInputStream input = null;
        try {
            try {
                String path = G.dataDir + "/db.unf";
                // The ObjectInputStream constructor reads and checks a stream header, so a file
                // not written by ObjectOutputStream fails here with an IOException.
                input = new ObjectInputStream(new FileInputStream(path));
                input.readInt();
                input.readUTF();
                savedEntries.add(input.readUTF());
                input.readUTF();
                input.readUTF();
                input.readUTF();
                savedEntries.add(input.readUTF());
                input.readInt();
                input.readUTF();
                savedEntries.add(input.readUTF());
                input.readUTF();
                savedEntries.add(input.readUTF());
                input.readInt();
                input.readUTF();
                savedEntries.add(input.readUTF());
                input.readUTF();
                try {
                    input.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            } catch (FileNotFoundException e3) {
                e = e3;
                e.printStackTrace();
                try {
                    if (input != null) {
                        input.close();
                    }
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            } catch (IOException e5) {
                ex = e5;
                ex.printStackTrace();
                try {
                    if (input != null) {
                        input.close();
                    }
                } catch (IOException e6) {
                    e6.printStackTrace();
                }
            }
        } catch (Throwable th) {
            try {
                if (input != null) {
                    input.close();
                }
            } catch (IOException e7) {
                e7.printStackTrace();
            }
            throw th;
        }
    }

    /**
     * onCreate calls this with "5". It starts NoePostTask against ApiEndpoints.team15MaleUrl with
     * the serial and the fixed tag "m15". It then shows a wait dialog and runs PollTask 1 ms later
     * and every 1000 ms after that, giving it the dialog and the timer.
     */
    private void submitWithWait(String serial) {
        new NoePostTask(ApiEndpoints.team15MaleUrl, serial, "m15").execute();
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(ArabicTextShaper.shape("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f"));
        progressDialog.show();
        Timer timer = new Timer();
        timer.scheduleAtFixedRate(new PollTask(this, progressDialog, timer, serial), 1L, 1000L);
    }

    /**
     * Multiplies the tick counts of all 15 groups, so any empty group makes the result 0. If every
     * group has one tick except two that have two each, the result is 2 × 2 = 4. The maximum, all
     * 45 boxes ticked, is 3^15 = 14,348,907, well within int range. Groups 37-45 are multiplied in
     * on the return line, and the order of factors does not change the product.
     */
    public int calculateTotal() {
        int totalValue = countGroupValue(this.checkBox1, this.checkBox2, this.checkBox3, 0) * countGroupValue(this.checkBox4, this.checkBox5, this.checkBox6, 0) * countGroupValue(this.checkBox7, this.checkBox8, this.checkBox9, 0) * countGroupValue(this.checkBox10, this.checkBox11, this.checkBox12, 0) * countGroupValue(this.checkBox13, this.checkBox14, this.checkBox15, 0) * countGroupValue(this.checkBox16, this.checkBox17, this.checkBox18, 0) * countGroupValue(this.checkBox19, this.checkBox20, this.checkBox21, 0) * countGroupValue(this.checkBox22, this.checkBox23, this.checkBox24, 0) * countGroupValue(this.checkBox25, this.checkBox26, this.checkBox27, 0) * countGroupValue(this.checkBox28, this.checkBox29, this.checkBox30, 0) * countGroupValue(this.checkBox31, this.checkBox32, this.checkBox33, 0) * countGroupValue(this.checkBox34, this.checkBox35, this.checkBox36, 0);
        return countGroupValue(this.checkBox43, this.checkBox44, this.checkBox45, 0) * totalValue * countGroupValue(this.checkBox37, this.checkBox38, this.checkBox39, 0) * countGroupValue(this.checkBox40, this.checkBox41, this.checkBox42, 0);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called. Back opens index1 and finishes this screen, so it is
        // not kept on the back stack.
        Intent intent = new Intent(this, index1.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.r15m);
        // The request and its wait dialog start before the views are bound and before the login
        // check, so they are already running even when the screen finishes below.
        submitWithWait("5");
        bindViews();
        // Checks the same path that loadSavedData opens.
        boolean exists = new File(G.dataDir + "/db.unf").exists();
        if (!exists) {
            // finish() does not return from onCreate. The lines below still run, with
            // userCode left empty, which then starts the login screen.
            finish();
        } else {
            // Clearing first keeps entries from an earlier instance out of the list, because
            // loadSavedData only appends.
            savedEntries.clear();
            loadSavedData();
            // Index 1 exists only when the file yielded at least two of the five kept strings, so
            // a short read leaves userCode empty instead of throwing.
            this.userCode = savedEntries.size() > 1 ? decodeBase64((String) savedEntries.get(1)) : "";
        }
        if ("".equals(this.userCode)) {
            Intent intent = new Intent(this, login.class);
            // Calling finish before startActivity still lets the login screen open, because the
            // activity only closes after onCreate returns. The listeners below are attached either
            // way.
            exitScreen();
            startActivity(intent);
        }
        // Each box and icon gets its own listener instance, built with this activity as its only
        // argument.
        this.okIcon.setOnClickListener(new OkClickListener(this));
        this.checkBox1.setOnClickListener(new CheckBoxClickListener1(this));
        this.checkBox2.setOnClickListener(new PriceOption960ListenerLowerK(this));
        this.checkBox3.setOnClickListener(new PriceOption960ListenerLowerL(this));
        this.checkBox4.setOnClickListener(new DonationOption1ClickListener(this));
        this.checkBox5.setOnClickListener(new DonationOption2ClickListener(this));
        this.checkBox6.setOnClickListener(new DonationOption3ClickListener(this));
        this.checkBox7.setOnClickListener(new DonationOption4ClickListener(this));
        this.checkBox8.setOnClickListener(new DonationOption5ClickListener(this));
        this.checkBox9.setOnClickListener(new CheckBoxClickListener92(this));
        this.checkBox10.setOnClickListener(new CheckBoxClickListener102(this));
        this.checkBox11.setOnClickListener(new CheckBoxClickListener112(this));
        this.checkBox12.setOnClickListener(new CheckBoxClickListener122(this));
        this.checkBox13.setOnClickListener(new CheckBoxClickListener132(this));
        this.checkBox14.setOnClickListener(new CheckBoxClickListener142(this));
        this.checkBox15.setOnClickListener(new CheckBoxClickListener152(this));
        this.checkBox16.setOnClickListener(new CheckBoxClickListener162(this));
        this.checkBox17.setOnClickListener(new CheckBoxClickListener172(this));
        this.checkBox18.setOnClickListener(new CheckBoxClickListener182(this));
        this.checkBox19.setOnClickListener(new CheckBoxClickListener192(this));
        this.checkBox20.setOnClickListener(new CheckBoxClickListener202(this));
        this.checkBox21.setOnClickListener(new PriceOption960ListenerD(this));
        this.checkBox22.setOnClickListener(new PriceOption960ListenerE(this));
        this.checkBox23.setOnClickListener(new PriceOption960ListenerF(this));
        this.checkBox24.setOnClickListener(new PriceOption960ListenerG2(this));
        this.checkBox25.setOnClickListener(new PriceOption960ListenerH(this));
        this.checkBox26.setOnClickListener(new PriceOption960ListenerI(this));
        this.checkBox27.setOnClickListener(new PriceOption960ListenerJ(this));
        this.checkBox28.setOnClickListener(new PriceOption960ListenerK(this));
        this.checkBox29.setOnClickListener(new PriceOption960ListenerL(this));
        this.checkBox30.setOnClickListener(new PriceOption960ListenerM(this));
        this.checkBox31.setOnClickListener(new PriceOption960ListenerN(this));
        this.checkBox32.setOnClickListener(new PriceOption960ListenerO(this));
        this.checkBox33.setOnClickListener(new PriceOption960ListenerP(this));
        this.checkBox34.setOnClickListener(new PriceOption960ListenerQ(this));
        this.checkBox35.setOnClickListener(new PriceOption960ListenerR(this));
        this.checkBox36.setOnClickListener(new PriceOption960ListenerS(this));
        this.checkBox37.setOnClickListener(new PriceOption960ListenerT(this));
        this.checkBox38.setOnClickListener(new PriceOption960ListenerU(this));
        this.checkBox39.setOnClickListener(new PriceOption960ListenerV(this));
        this.checkBox40.setOnClickListener(new PriceOption972ListenerW(this));
        this.checkBox41.setOnClickListener(new PriceOption972ListenerX(this));
        this.checkBox42.setOnClickListener(new PriceOption972ListenerY(this));
        this.checkBox43.setOnClickListener(new PriceOption972ListenerZ(this));
        this.checkBox44.setOnClickListener(new PriceOption972ListenerAa(this));
        this.checkBox45.setOnClickListener(new PriceOption972ListenerAb(this));
        this.clearIcon.setOnClickListener(new ResetFormClickListener(this));
    }
}
