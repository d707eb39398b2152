/*
 * An Android screen that shows 42 check boxes in 14 consecutive triples (boxes 1–3, 4–6, up to
 * 40–42) and works out values from which boxes in each triple are checked. At creation it posts a
 * request through submitCheck, binds and styles the views, and loads saved records from db.unf in
 * G.dataDir. It goes to the login screen when the second saved record does not decode to a
 * non-empty value, and otherwise gives every box and the two images their own click listeners,
 * each holding this activity. extractText and scoreColumn read one triple each, computePayout
 * multiplies the triple counts, applyButtonImages sets a percentage image per box from a
 * "-"-separated string, and startCountdown starts a one-second countdown timer.
 */
package com.games.zabin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Base64;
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

public class r14m extends Activity {
    /**
     * Static, so it outlives any one instance of the activity; onCreate clears it before
     * loadSavedRecords adds up to five strings in file order, and only index 1 is read here.
     */
    public static final ArrayList records = new ArrayList<>();
    public static String cachedResult = "";
    public static String pendingCode = "";
    public String fontFileName = "BZarBd.ttf";
    /**
     * Set in onCreate from records index 1 through decodeBase64; when it stays empty, onCreate
     * opens the login screen.
     */
    public String decodedCode = "";
    public String statusMessage;
    int clickCount = 0;
    int resultCount = 0;
    private int spareCount1 = 0;
    private ImageView okImage;
    private int spareCount10 = 0;
    private int spareCount11 = 0;
    private int spareCount12 = 0;
    private int spareCount13 = 0;
    private int spareCount14 = 0;
    private int spareCount15 = 0;
    private int spareCount2 = 0;
    private int spareCount3 = 0;
    private int spareCount4 = 0;
    private int spareCount5 = 0;
    private int spareCount6 = 0;
    private int spareCount7 = 0;
    private int spareCount8 = 0;
    private int spareCount9 = 0;
    TextView timesLabel;
    /**
     * The boxes are used in fixed triples by number, so renumbering or reordering them changes
     * which boxes extractText, scoreColumn and computePayout group together.
     */
    CheckBox checkBox1, checkBox2, checkBox3,
             checkBox4, checkBox5, checkBox6,
             checkBox7, checkBox8, checkBox9,
             checkBox10, checkBox11, checkBox12,
             checkBox13, checkBox14, checkBox15,
             checkBox16, checkBox17, checkBox18,
             checkBox19, checkBox20, checkBox21,
             checkBox22, checkBox23, checkBox24,
             checkBox25, checkBox26, checkBox27,
             checkBox28, checkBox29, checkBox30,
             checkBox31, checkBox32, checkBox33,
             checkBox34, checkBox35, checkBox36,
             checkBox37, checkBox38, checkBox39,
             checkBox40, checkBox41, checkBox42;
    /**
     * bindViews binds all of these, and gives each numbered label a bold typeface from an asset
     * font at text size 20.
     */
    TextView moneyLabel, infoLabel1, infoLabel2, infoLabel3,
            infoLabel4, infoLabel5, infoLabel6,
            infoLabel7, infoLabel8, infoLabel9,
            infoLabel10, infoLabel11, infoLabel12,
            infoLabel13, infoLabel14, infoLabel15,
            infoLabel16, infoLabel17, infoLabel18,
            infoLabel19, infoLabel20, infoLabel21,
            infoLabel22, infoLabel23, infoLabel24,
            infoLabel25, infoLabel26, infoLabel27,
            infoLabel28;
    private ImageView clearImage;


    // Encodes the checked state of a triple as "l" (checked) / "m" (unchecked); mode 0 adds a trailing comma
    String extractText(CheckBox first, CheckBox second, CheckBox third,
                                int mode) {
        // Starts empty and is returned as is when no branch matches, which happens when all three
        // boxes are unchecked and mode is not 5.
        String str = "";
        // Mode 5 is checked before any box, so the boxes' states are ignored and the result never
        // ends with a comma.
        if (mode == 5) {
            str = "m,m,m";
        } else if (first.isChecked() && second.isChecked() && third.isChecked()) {
            // Only mode 0 adds the trailing comma. For example, with the first box unchecked and
            // the other two checked, mode 0 gives "m,l,l," and mode 1 gives "m,l,l".
            str = mode == 0 ? "l,l,l," : "l,l,l";
        } else if ((!first.isChecked()) && (second.isChecked()) && (third.isChecked())) {
            str = mode == 0 ? "m,l,l," : "m,l,l";
        } else if ((first.isChecked()) && (!second.isChecked()) && (third.isChecked())) {
            str = mode == 0 ? "l,m,l," : "l,m,l";
        } else if ((first.isChecked()) && (second.isChecked()) && (!third.isChecked())) {
            str = mode == 0 ? "l,l,m," : "l,l,m";
        } else if ((!first.isChecked()) && (!second.isChecked()) && (third.isChecked())) {
            str = mode == 0 ? "m,m,l," : "m,m,l";
        } else if ((!first.isChecked()) && (second.isChecked()) && (!third.isChecked())) {
            str = mode == 0 ? "m,l,m," : "m,l,m";
        } else if ((first.isChecked()) && (!second.isChecked()) && (!third.isChecked())) {
            str = mode == 0 ? "l,m,m," : "l,m,m";
        }
        return str;
    }

    /**
     * The input's bytes are taken with the platform default charset and decoded with
     * Base64.DEFAULT, and the decoded bytes are turned back into a String with the default
     * charset. Input that is not valid Base64 makes Base64.decode throw IllegalArgumentException.
     */
    public static String decodeBase64(String encoded) {
        return new String(Base64.decode(encoded.getBytes(), Base64.DEFAULT));
    }

    // Rounds to the nearest int, truncating exact halves
    public static int roundToInt(float value) {
        // Adding 0.5 and casting truncates toward zero, which rounds positive values to nearest:
        // 3.7 becomes (int) 4.2 = 4, and 3.2 becomes (int) 3.7 = 3.
        int i = (int) (value + 0.5F);
        // The remainder is zero only when value + 0.5 was already a whole number, that is, for an
        // exact half. Then the plain cast is used: 2.5 first gives 3, then 0.5 + 2.5 - 3 = 0, so
        // the result is (int) 2.5 = 2.
        if ((0.5F + value - i) % 2.0F == 0.0F)
            i = (int) value;
        return i;
    }

    void submitRequest(String first, String second, String third, String fourth) {
        // The first two arguments are passed to FormSubmitTask6 in swapped order (second, then
        // first) after the URL. ReportTimerTask gets them in the same swapped order.
        new FormSubmitTask6(ApiEndpoints.m14Url, second, first, third, fourth).execute();
        // The dialog is shown right after the task is started and is not dismissed here. It is
        // passed, with the timer, to ReportTimerTask, so closing it and cancelling the timer are
        // left to that task.
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(ArabicTextShaper.shape("کمی صبر کنید"));
        dialog.show();
        Timer timer = new Timer();
        // The first run comes after 1 ms and the task then repeats every 1000 ms until something
        // cancels this timer.
        timer.scheduleAtFixedRate(
                new ReportTimerTask(this, dialog, timer, second, first, third, fourth), 1L, 1000L);
    }

    // Number of checked boxes in the triple; 0 when mode is 5
    private int scoreColumn(CheckBox first, CheckBox second, CheckBox third, int mode) {
        int i = 0;
        // The seven branches cover every state with at least one box checked, so all three
        // unchecked leaves 0, just as mode 5 does. Any triple that scores 0 makes computePayout
        // return 0.
        if (mode != 5) {
            if (first.isChecked() && second.isChecked() && third.isChecked()) {
                i = 3;
            } else if ((!first.isChecked()) && (second.isChecked()) && (third.isChecked())) {
                i = 2;
            } else if ((first.isChecked()) && (!second.isChecked()) && (third.isChecked())) {
                i = 2;
            } else if ((first.isChecked()) && (second.isChecked()) && (!third.isChecked())) {
                i = 2;
            } else if ((!first.isChecked()) && (!second.isChecked()) && (third.isChecked())) {
                i = 1;
            } else if ((!first.isChecked()) && (second.isChecked()) && (!third.isChecked())) {
                i = 1;
            } else if ((first.isChecked()) && (!second.isChecked()) && (!third.isChecked())) {
                i = 1;
            }
        }
        return i;
    }

    // The first "-"-separated value is the total; each box shows its value as a percentage of it
    final void applyButtonImages(String data) {
        // The array has 101 entries, for indexes 0 to 100, so the index computed for each box must
        // be a percentage from 0 to 100.
        Integer[] drawables = {Integer.valueOf(R.drawable.a0_min), Integer.valueOf(R.drawable.a1_min), Integer.valueOf(R.drawable.a2_min), Integer.valueOf(R.drawable.a3_min), Integer.valueOf(R.drawable.a4_min), Integer.valueOf(R.drawable.a5_min), Integer.valueOf(R.drawable.a6_min), Integer.valueOf(R.drawable.a7_min), Integer.valueOf(R.drawable.a8_min), Integer.valueOf(R.drawable.a9_min), Integer.valueOf(R.drawable.a10_min), Integer.valueOf(R.drawable.a11_min), Integer.valueOf(R.drawable.a12_min), Integer.valueOf(R.drawable.a13_min), Integer.valueOf(R.drawable.a14_min), Integer.valueOf(R.drawable.a15_min), Integer.valueOf(R.drawable.a16_min), Integer.valueOf(R.drawable.a17_min), Integer.valueOf(R.drawable.a18_min), Integer.valueOf(R.drawable.a19_min), Integer.valueOf(R.drawable.a20_min), Integer.valueOf(R.drawable.a21_min), Integer.valueOf(R.drawable.a22_min), Integer.valueOf(R.drawable.a23_min), Integer.valueOf(R.drawable.a24_min), Integer.valueOf(R.drawable.a25_min), Integer.valueOf(R.drawable.a26_min), Integer.valueOf(R.drawable.a27_min), Integer.valueOf(R.drawable.a28_min), Integer.valueOf(R.drawable.a29_min), Integer.valueOf(R.drawable.a30_min), Integer.valueOf(R.drawable.a31_min), Integer.valueOf(R.drawable.a32_min), Integer.valueOf(R.drawable.a33_min), Integer.valueOf(R.drawable.a34_min), Integer.valueOf(R.drawable.a35_min), Integer.valueOf(R.drawable.a36_min), Integer.valueOf(R.drawable.a37_min), Integer.valueOf(R.drawable.a38_min), Integer.valueOf(R.drawable.a39_min), Integer.valueOf(R.drawable.a40_min), Integer.valueOf(R.drawable.a41_min), Integer.valueOf(R.drawable.a42_min), Integer.valueOf(R.drawable.a43_min), Integer.valueOf(R.drawable.a44_min), Integer.valueOf(R.drawable.a45_min), Integer.valueOf(R.drawable.a46_min), Integer.valueOf(R.drawable.a47_min), Integer.valueOf(R.drawable.a48_min), Integer.valueOf(R.drawable.a49_min), Integer.valueOf(R.drawable.a50_min), Integer.valueOf(R.drawable.a51_min), Integer.valueOf(R.drawable.a52_min), Integer.valueOf(R.drawable.a53_min), Integer.valueOf(R.drawable.a54_min), Integer.valueOf(R.drawable.a55_min), Integer.valueOf(R.drawable.a56_min), Integer.valueOf(R.drawable.a57_min), Integer.valueOf(R.drawable.a58_min), Integer.valueOf(R.drawable.a59_min), Integer.valueOf(R.drawable.a60_min), Integer.valueOf(R.drawable.a61_min), Integer.valueOf(R.drawable.a62_min), Integer.valueOf(R.drawable.a63_min), Integer.valueOf(R.drawable.a64_min), Integer.valueOf(R.drawable.a65_min), Integer.valueOf(R.drawable.a66_min), Integer.valueOf(R.drawable.a67_min), Integer.valueOf(R.drawable.a68_min), Integer.valueOf(R.drawable.a69_min), Integer.valueOf(R.drawable.a70_min), Integer.valueOf(R.drawable.a71_min), Integer.valueOf(R.drawable.a72_min), Integer.valueOf(R.drawable.a73_min), Integer.valueOf(R.drawable.a74_min), Integer.valueOf(R.drawable.a75_min), Integer.valueOf(R.drawable.a76_min), Integer.valueOf(R.drawable.a77_min), Integer.valueOf(R.drawable.a78_min), Integer.valueOf(R.drawable.a79_min), Integer.valueOf(R.drawable.a80_min), Integer.valueOf(R.drawable.a81_min), Integer.valueOf(R.drawable.a82_min), Integer.valueOf(R.drawable.a83_min), Integer.valueOf(R.drawable.a84_min), Integer.valueOf(R.drawable.a85_min), Integer.valueOf(R.drawable.a86_min), Integer.valueOf(R.drawable.a87_min), Integer.valueOf(R.drawable.a88_min), Integer.valueOf(R.drawable.a89_min), Integer.valueOf(R.drawable.a90_min), Integer.valueOf(R.drawable.a91_min), Integer.valueOf(R.drawable.a92_min), Integer.valueOf(R.drawable.a93_min), Integer.valueOf(R.drawable.a94_min), Integer.valueOf(R.drawable.a95_min), Integer.valueOf(R.drawable.a96_min), Integer.valueOf(R.drawable.a97_min), Integer.valueOf(R.drawable.a98_min), Integer.valueOf(R.drawable.a99_min), Integer.valueOf(R.drawable.a100_min)};
        // data must hold at least 43 "-"-separated integers: the total at index 0, then one value
        // per box at indexes 1 to 42. Fewer parts throw ArrayIndexOutOfBoundsException in the loop
        // below.
        String[] parts = data.split("-");
        int total = Integer.parseInt(parts[0]);
        // A total of 0 is replaced by 1 so the division below cannot divide by zero. Each box's
        // percentage is then 100 times its raw value.
        if (total == 0)
            total = 1;
        // 43 slots so that a box's number equals its index in both this array and parts. Slot 0 is
        // left null and the loop never reads it.
        CheckBox[] boxes = new CheckBox[43];
        boxes[1] = this.checkBox1;
        boxes[2] = this.checkBox2;
        boxes[3] = this.checkBox3;
        boxes[4] = this.checkBox4;
        boxes[5] = this.checkBox5;
        boxes[6] = this.checkBox6;
        boxes[7] = this.checkBox7;
        boxes[8] = this.checkBox8;
        boxes[9] = this.checkBox9;
        boxes[10] = this.checkBox10;
        boxes[11] = this.checkBox11;
        boxes[12] = this.checkBox12;
        boxes[13] = this.checkBox13;
        boxes[14] = this.checkBox14;
        boxes[15] = this.checkBox15;
        boxes[16] = this.checkBox16;
        boxes[17] = this.checkBox17;
        boxes[18] = this.checkBox18;
        boxes[19] = this.checkBox19;
        boxes[20] = this.checkBox20;
        boxes[21] = this.checkBox21;
        boxes[22] = this.checkBox22;
        boxes[23] = this.checkBox23;
        boxes[24] = this.checkBox24;
        boxes[25] = this.checkBox25;
        boxes[26] = this.checkBox26;
        boxes[27] = this.checkBox27;
        boxes[28] = this.checkBox28;
        boxes[29] = this.checkBox29;
        boxes[30] = this.checkBox30;
        boxes[31] = this.checkBox31;
        boxes[32] = this.checkBox32;
        boxes[33] = this.checkBox33;
        boxes[34] = this.checkBox34;
        boxes[35] = this.checkBox35;
        boxes[36] = this.checkBox36;
        boxes[37] = this.checkBox37;
        boxes[38] = this.checkBox38;
        boxes[39] = this.checkBox39;
        boxes[40] = this.checkBox40;
        boxes[41] = this.checkBox41;
        boxes[42] = this.checkBox42;
        for (int index = 1; index < 43; index++) {
            // The division is integer division done before the float call, so roundToInt gets a
            // whole number and the result is truncated. For example, total 3 and value 1 give 100
            // / 3 = 33, so drawable a33_min is used. A value above the total gives an index over
            // 100, which is outside the array.
            boxes[index].setButtonDrawable(drawables[roundToInt(100 * Integer.parseInt(parts[index]) / total)].intValue());
        }
    }

    /**
     * Must run after setContentView, because every findViewById here searches the layout set in
     * onCreate.
     */
    private void bindViews() {
        ((TableLayout) findViewById(R.id.padding)).setPadding(((WindowManager) getSystemService("window")).getDefaultDisplay().getWidth() / 2, 0, 0, 0);
        this.okImage = (ImageView) findViewById(R.id.index_ok);
        this.clearImage = (ImageView) findViewById(R.id.index_clear);
        this.timesLabel = (TextView) findViewById(R.id.times);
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
        this.moneyLabel = (TextView) findViewById(R.id.moneym);
        this.infoLabel1 = (TextView) findViewById(R.id.T1);
        this.infoLabel2 = (TextView) findViewById(R.id.T2);
        this.infoLabel3 = (TextView) findViewById(R.id.T3);
        this.infoLabel4 = (TextView) findViewById(R.id.T4);
        this.infoLabel5 = (TextView) findViewById(R.id.T5);
        this.infoLabel6 = (TextView) findViewById(R.id.T6);
        this.infoLabel7 = (TextView) findViewById(R.id.T7);
        this.infoLabel8 = (TextView) findViewById(R.id.T8);
        this.infoLabel9 = (TextView) findViewById(R.id.T9);
        this.infoLabel10 = (TextView) findViewById(R.id.T10);
        this.infoLabel11 = (TextView) findViewById(R.id.T11);
        this.infoLabel12 = (TextView) findViewById(R.id.T12);
        this.infoLabel13 = (TextView) findViewById(R.id.T13);
        this.infoLabel14 = (TextView) findViewById(R.id.T14);
        this.infoLabel15 = (TextView) findViewById(R.id.T15);
        this.infoLabel16 = (TextView) findViewById(R.id.T16);
        this.infoLabel17 = (TextView) findViewById(R.id.T17);
        this.infoLabel18 = (TextView) findViewById(R.id.T18);
        this.infoLabel19 = (TextView) findViewById(R.id.T19);
        this.infoLabel20 = (TextView) findViewById(R.id.T20);
        this.infoLabel21 = (TextView) findViewById(R.id.T21);
        this.infoLabel22 = (TextView) findViewById(R.id.T22);
        this.infoLabel23 = (TextView) findViewById(R.id.T23);
        this.infoLabel24 = (TextView) findViewById(R.id.T24);
        this.infoLabel25 = (TextView) findViewById(R.id.T25);
        this.infoLabel26 = (TextView) findViewById(R.id.T26);
        this.infoLabel27 = (TextView) findViewById(R.id.T27);
        this.infoLabel28 = (TextView) findViewById(R.id.T28);
        // One Typeface is loaded once and shared by all 28 labels. Style 1 is Typeface.BOLD.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "BNazanin.ttf");
        this.infoLabel1.setTypeface(typeface, 1);
        this.infoLabel1.setTextSize(20.0F);
        this.infoLabel2.setTextSize(20.0F);
        this.infoLabel2.setTypeface(typeface, 1);
        this.infoLabel3.setTextSize(20.0F);
        this.infoLabel3.setTypeface(typeface, 1);
        this.infoLabel4.setTextSize(20.0F);
        this.infoLabel4.setTypeface(typeface, 1);
        this.infoLabel5.setTextSize(20.0F);
        this.infoLabel5.setTypeface(typeface, 1);
        this.infoLabel6.setTextSize(20.0F);
        this.infoLabel6.setTypeface(typeface, 1);
        this.infoLabel7.setTextSize(20.0F);
        this.infoLabel7.setTypeface(typeface, 1);
        this.infoLabel8.setTextSize(20.0F);
        this.infoLabel8.setTypeface(typeface, 1);
        this.infoLabel9.setTextSize(20.0F);
        this.infoLabel9.setTypeface(typeface, 1);
        this.infoLabel10.setTextSize(20.0F);
        this.infoLabel10.setTypeface(typeface, 1);
        this.infoLabel11.setTextSize(20.0F);
        this.infoLabel11.setTypeface(typeface, 1);
        this.infoLabel12.setTextSize(20.0F);
        this.infoLabel12.setTypeface(typeface, 1);
        this.infoLabel13.setTextSize(20.0F);
        this.infoLabel13.setTypeface(typeface, 1);
        this.infoLabel14.setTextSize(20.0F);
        this.infoLabel14.setTypeface(typeface, 1);
        this.infoLabel15.setTextSize(20.0F);
        this.infoLabel15.setTypeface(typeface, 1);
        this.infoLabel16.setTextSize(20.0F);
        this.infoLabel16.setTypeface(typeface, 1);
        this.infoLabel17.setTextSize(20.0F);
        this.infoLabel17.setTypeface(typeface, 1);
        this.infoLabel18.setTextSize(20.0F);
        this.infoLabel18.setTypeface(typeface, 1);
        this.infoLabel19.setTextSize(20.0F);
        this.infoLabel19.setTypeface(typeface, 1);
        this.infoLabel20.setTextSize(20.0F);
        this.infoLabel20.setTypeface(typeface, 1);
        this.infoLabel21.setTextSize(20.0F);
        this.infoLabel21.setTypeface(typeface, 1);
        this.infoLabel22.setTextSize(20.0F);
        this.infoLabel22.setTypeface(typeface, 1);
        this.infoLabel23.setTextSize(20.0F);
        this.infoLabel23.setTypeface(typeface, 1);
        this.infoLabel24.setTextSize(20.0F);
        this.infoLabel24.setTypeface(typeface, 1);
        this.infoLabel25.setTextSize(20.0F);
        this.infoLabel25.setTypeface(typeface, 1);
        this.infoLabel26.setTextSize(20.0F);
        this.infoLabel26.setTypeface(typeface, 1);
        this.infoLabel27.setTextSize(20.0F);
        this.infoLabel27.setTypeface(typeface, 1);
        this.infoLabel28.setTextSize(20.0F);
        this.infoLabel28.setTypeface(typeface, 1);
    }

    /**
     * finish() only asks the system to close the activity and does not stop the calling method, so
     * code after a call here still runs.
     */
    final void closeActivity() {
        finish();
    }

    public int computePayout() {
        // Each triple adds a factor of 1, 2 or 3 for the number of its boxes that are checked, and
        // the product is doubled. For example, two triples with two boxes checked, three with
        // three, and nine with one give 2 × 2 × 2 × 3 × 3 × 3 = 216. One triple with no box
        // checked makes the result 0. The largest possible value is 2 × 3^14 = 9,565,938, which
        // fits in an int.
        return 2 * (scoreColumn(this.checkBox1, this.checkBox2, this.checkBox3, 0) * scoreColumn(this.checkBox4, this.checkBox5, this.checkBox6, 0) * scoreColumn(this.checkBox7, this.checkBox8, this.checkBox9, 0) * scoreColumn(this.checkBox10, this.checkBox11, this.checkBox12, 0) * scoreColumn(this.checkBox13, this.checkBox14, this.checkBox15, 0) * scoreColumn(this.checkBox16, this.checkBox17, this.checkBox18, 0) * scoreColumn(this.checkBox19, this.checkBox20, this.checkBox21, 0) * scoreColumn(this.checkBox22, this.checkBox23, this.checkBox24, 0) * scoreColumn(this.checkBox25, this.checkBox26, this.checkBox27, 0) * scoreColumn(this.checkBox28, this.checkBox29, this.checkBox30, 0) * scoreColumn(this.checkBox31, this.checkBox32, this.checkBox33, 0) * scoreColumn(this.checkBox34, this.checkBox35, this.checkBox36, 0) * scoreColumn(this.checkBox37, this.checkBox38, this.checkBox39, 0) * scoreColumn(this.checkBox40, this.checkBox41, this.checkBox42, 0));
    }

    @Override
    public void onBackPressed() {
        // Going back opens index1 as a new activity and then finishes this one, instead of only
        // popping this screen.
        startActivity(new Intent(this, index1.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.r14m);
        // The request and its dialog are started before the views are bound, so the dialog is
        // already showing while bindViews runs.
        submitCheck("4");
        bindViews();
        // The same path is built again in loadSavedRecords, so both places must change together.
        if (new File(new StringBuilder(String.valueOf(G.dataDir)).append("/db.unf").toString()).exists()) {
            // The list is static and may still hold entries from an earlier instance. Without this
            // clear, index 1 could be a stale value.
            records.clear();
            loadSavedRecords();
            // The size check guards against a partial read: loadSavedRecords stops adding at the
            // first IOException, and index 1 exists only after it has read two strings.
            this.decodedCode = records.size() > 1 ? decodeBase64((String) records.get(1)) : "";
        } else {
            // finish() does not return from onCreate. With no file, decodedCode keeps its ""
            // initial value, so the login branch below also runs and the listeners are still set.
            finish();
        }
        if (this.decodedCode.isEmpty()) {
            Intent intent = new Intent(this, login.class);
            // The finish request comes before startActivity, but since finish does not end the
            // method, the login intent is still started and the listener setup below still runs.
            closeActivity();
            startActivity(intent);
        }
        // Each box gets its own listener class, and every listener holds this activity. Changing a
        // box's number means moving its listener line too.
        this.okImage.setOnClickListener(new SubmitClickListener3(this));
        this.checkBox1.setOnClickListener(new RadioAmountListener11(this));
        this.checkBox2.setOnClickListener(new GiftOptionLowerJListener(this));
        this.checkBox3.setOnClickListener(new GiftOptionLowerKListener(this));
        this.checkBox4.setOnClickListener(new Option1ClickListener(this));
        this.checkBox5.setOnClickListener(new Option2ClickListener(this));
        this.checkBox6.setOnClickListener(new Option3ClickListener(this));
        this.checkBox7.setOnClickListener(new Option4ClickListener(this));
        this.checkBox8.setOnClickListener(new Option5ClickListener(this));
        this.checkBox9.setOnClickListener(new RadioAmountListener1(this));
        this.checkBox10.setOnClickListener(new RadioAmountListener2(this));
        this.checkBox11.setOnClickListener(new RadioAmountListener3(this));
        this.checkBox12.setOnClickListener(new RadioAmountListener4(this));
        this.checkBox13.setOnClickListener(new RadioAmountListener5(this));
        this.checkBox14.setOnClickListener(new RadioAmountListener6(this));
        this.checkBox15.setOnClickListener(new RadioAmountListener7(this));
        this.checkBox16.setOnClickListener(new RadioAmountListener8(this));
        this.checkBox17.setOnClickListener(new RadioAmountListener9(this));
        this.checkBox18.setOnClickListener(new RadioAmountListener10(this));
        this.checkBox19.setOnClickListener(new RadioAmountListener12(this));
        this.checkBox20.setOnClickListener(new RadioAmountListener13(this));
        this.checkBox21.setOnClickListener(new RadioAmountListener14(this));
        this.checkBox22.setOnClickListener(new GiftOptionDListener(this));
        this.checkBox23.setOnClickListener(new GiftOptionEListener(this));
        this.checkBox24.setOnClickListener(new GiftOptionFListener(this));
        this.checkBox25.setOnClickListener(new GiftOptionG2Listener(this));
        this.checkBox26.setOnClickListener(new GiftOptionHListener(this));
        this.checkBox27.setOnClickListener(new GiftOptionIListener(this));
        this.checkBox28.setOnClickListener(new GiftOptionJListener(this));
        this.checkBox29.setOnClickListener(new GiftOptionKListener(this));
        this.checkBox30.setOnClickListener(new GiftOptionLListener(this));
        this.checkBox31.setOnClickListener(new GiftOptionMListener(this));
        this.checkBox32.setOnClickListener(new GiftOptionNListener(this));
        this.checkBox33.setOnClickListener(new GiftOptionOListener(this));
        this.checkBox34.setOnClickListener(new GiftOptionPListener(this));
        this.checkBox35.setOnClickListener(new GiftOptionQListener(this));
        this.checkBox36.setOnClickListener(new GiftOptionRListener(this));
        this.checkBox37.setOnClickListener(new GiftOptionSListener(this));
        this.checkBox38.setOnClickListener(new GiftOptionTListener(this));
        this.checkBox39.setOnClickListener(new GiftOptionUListener(this));
        this.checkBox40.setOnClickListener(new GiftOptionVListener(this));
        this.checkBox41.setOnClickListener(new GiftOptionWListener(this));
        this.checkBox42.setOnClickListener(new GiftOptionXListener(this));
        // The clear image gets its listener last, after every check box has one.
        this.clearImage.setOnClickListener(new ClearSelectionListener(this));
    }


    /**
     * Reads a fixed sequence of ints and UTF strings from the ObjectInputStream and keeps only the
     * 3rd, 7th, 10th, 12th and 15th items. The sequence must match the order in which the file was
     * written, item for item. Any mismatch shows up as an IOException.
     */
    private void loadSavedRecords() {
        ObjectInputStream inStream = null;

        try {
            String path = String.valueOf(G.dataDir) + "/db.unf";
            // The ObjectInputStream constructor reads the stream header at once, so a file without
            // that header fails here, before any item is read.
            inStream = new ObjectInputStream(new FileInputStream(path));
            inStream.readInt();
            inStream.readUTF();
            // Becomes records index 0. The string added after the next three skipped reads becomes
            // index 1, which onCreate decodes.
            records.add(inStream.readUTF());
            inStream.readUTF();
            inStream.readUTF();
            inStream.readUTF();
            records.add(inStream.readUTF());
            inStream.readInt();
            inStream.readUTF();
            records.add(inStream.readUTF());
            inStream.readUTF();
            records.add(inStream.readUTF());
            inStream.readInt();
            inStream.readUTF();
            records.add(inStream.readUTF());
            inStream.readUTF();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The close sits in finally so the stream is released on both the success and failure
            // paths. inStream is still null if opening the file failed.
            try {
                if (inStream != null)
                    inStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void submitCheck(String value) {
        // The given value is posted to the team14MaleUrl endpoint together with the fixed tag
        // "m14".
        new NoePostTask(ApiEndpoints.team14MaleUrl, value, "m14").execute();
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(ArabicTextShaper.shape("لطفا صبر کنید"));
        dialog.show();
        Timer timer = new Timer();
        // As in submitRequest, the dialog and the timer are handed to ProgressDismissTask, which
        // runs after 1 ms and then every second with the same value.
        timer.scheduleAtFixedRate(new ProgressDismissTask(this, dialog, timer, value), 1L, 1000L);
    }

    // Counts down to 65 minutes before the given "year,month,day,hour,minute" time
    final void startCountdown(String targetTime) {
        // The current time is formatted as six colon-separated fields in year, month, day, hour,
        // minute, second order, then read back as integers by position. Changing the pattern's
        // field order breaks the indexes used below.
        String[] nowParts = new SimpleDateFormat("yyyy:MM:dd:HH:mm:ss").format(new Date()).split(":");
        Calendar hereCalendar = Calendar.getInstance();
        // Both calendars are filled from the numeric fields in the same way, with the 1-based month
        // converted to Calendar's 0-based month, so their difference in millis is the time left. It
        // is negative once the target has passed.
        hereCalendar.set(Integer.valueOf(nowParts[0]).intValue(), Integer.valueOf(nowParts[1]).intValue() - 1, Integer.valueOf(nowParts[2]).intValue(), Integer.valueOf(nowParts[3]).intValue(), Integer.valueOf(nowParts[4]).intValue(), Integer.valueOf(nowParts[5]).intValue());
        Calendar thereCalendar = Calendar.getInstance();
        // targetTime needs at least five comma-separated integers, or the indexing below throws.
        // The seconds are always set to 0.
        String[] targetParts = targetTime.split(",");
        thereCalendar.set(Integer.valueOf(targetParts[0]).intValue(), Integer.valueOf(targetParts[1]).intValue() - 1, Integer.valueOf(targetParts[2]).intValue(), Integer.valueOf(targetParts[3]).intValue(), Integer.valueOf(targetParts[4]).intValue(), 0);
        // This moves the target 65 minutes earlier. A target of
        // 20:00 counts down to 18:55.
        thereCalendar.add(Calendar.MINUTE, -65);
        long nowMillis = hereCalendar.getTimeInMillis();
        // The countdown gets the time remaining in milliseconds and a one-second tick interval.
        // Its length is negative when the target minus 65 minutes has already passed.
        new RegistrationCountdownTimer2(this, thereCalendar.getTimeInMillis() - nowMillis, 1000L).start();
    }
}
