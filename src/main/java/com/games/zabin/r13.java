/*
 * Runs a form screen of 39 check boxes in 13 groups of three, plus 26 text labels, and sends the
 * choices and fetches data through background tasks. onCreate fixes the order: lay out the screen,
 * start a fetch, bind views, load db.unf into the static records list, and decode one record into
 * decodedToken. With no token, the screen closes and opens login. computeTotal and buildPattern
 * turn each group of three boxes into a factor or an "l"/"m" pattern. submitWithProgress and
 * fetchWithProgress each pair a background task with a progress dialog and a one-second Timer that
 * polls.
 */
package com.games.zabin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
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

public class r13 extends Activity {
    /**
     * Static, so it is shared by every instance and outlives the activity. onCreate clears it
     * before each load, so entries from an earlier screen don't shift the indexes. loadDatabase
     * appends the kept strings in file order, and index 1 is the one decoded into decodedToken.
     */
    public static final ArrayList records=new ArrayList();
    /**
     * Public and static, so any class can read or write it. The static block below starts it and
     * pendingTitle as empty strings, not null.
     */
    public static String pendingMessage;
    public static String pendingTitle;
    /**
     * Sets field defaults before onCreate runs. Each slotValues array gets 13 entries of "0", the
     * same count as the box triples that computeTotal multiplies.
     */
    public r13() {
        this.fontFileName = "BZarBd.ttf";
        this.decodedToken = "";
        this.tickCount=0;
        this.selectedCount=0;
        this.serverCode=null;
        this.slotValues=new String[]{"0","0","0","0","0","0","0","0","0","0","0","0","0"};
        this.slotValuesB=new String[]{"0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};

        this.slotValuesC=new String[]{"0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};

        this.slotValuesD=new String[]{"0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};
        this.pendingItems=new ArrayList();
    }

    static {
        r13.pendingMessage ="";
        r13.pendingTitle = "";

    }

    /**
     * Rounds half up, except when value + 0.5 lands exactly on a whole number, where the truncated
     * value is returned. For 2.7: pos = 3, y = 0.2, so it returns 3. For 2.5: pos = 3, y = 0, y %
     * 2 == 0, so it returns 2. A whole number such as 25 gives y = 0.5 and comes back unchanged.
     */
    public static int roundToInt(float value){
        int pos=(int) (value + 0.5f);
        float y=value+0.5f-pos;
        if (y%2==0){
            return (int)value;
        }
        return pos;
    }

    /**
     * Maps three boxes to a pattern in which a checked box gives "l" and an unchecked box gives
     * "m". When uu is 0 a trailing comma is added, for joining patterns; any other uu gives none.
     * When uu is 5, the boxes are ignored and "m,m,m" is returned.
     */
    String buildPattern(final CheckBox box1, final CheckBox box2, final CheckBox box3,int uu) {
        String result = "";
        if (uu==5) {
            result = "m,m,m";
            return result;
        }
        // The first four tests cover three checked boxes and each case of exactly one unchecked
        // box. The branches below handle one or zero checked boxes.
        if ((box1.isChecked() && box2.isChecked()) && box3.isChecked()) {
            if(uu==0)
            result = "l,l,l,";
            else
                result="l,l,l";
            return result;
        }
        if ((!box1.isChecked() && box2.isChecked()) && box3.isChecked()) {
            if(uu==0)
                result = "m,l,l,";
            else
                result="m,l,l";
            return result;
        }
        if ((box1.isChecked() && !box2.isChecked()) && box3.isChecked()) {
            if(uu==0)
                result = "l,m,l,";
            else
                result="l,m,l";
            return result;
        }
        if ((box1.isChecked() && box2.isChecked()) && !box3.isChecked()) {
            if(uu==0)
                result = "l,l,m,";
            else
                result="l,l,m";
            return result;
        }
        // This is false only for the case where just box3 is checked, which falls through to
        // "m,m,l" at the end. Every other case with one or zero checks enters here.
        if (!(!box1.isChecked() && !box2.isChecked()) || !box3.isChecked()) {
            if (!box1.isChecked() && box2.isChecked() && !box3.isChecked()) {
                if(uu==0)
                    result = "m,l,m,";
                else
                    result="m,l,m";
                return result;
            }
            // The only case that skips this return is box1 alone checked, giving "l,m,m". When no
            // box is checked it returns the empty result, so an empty group adds nothing, not even
            // a comma.
            if (!(box1.isChecked() && !box2.isChecked()) || box3.isChecked()) {
                return result;
            }
            if(uu==0)
                result = "l,m,m,";
            else
                result="l,m,m";
            return result;
        }
        // Reached only when box3 is the single checked box.
        if(uu==0)
            result = "m,m,l,";
        else
            result="m,m,l";
        return result;
    }

    /**
     * Decodes with Android's Base64 in DEFAULT mode and builds the string with the platform
     * charset. Malformed Base64 makes Base64.decode throw IllegalArgumentException, which this
     * method doesn't catch.
     */
    public static String decodeBase64(String parameter) {
        return new String(Base64.decode(parameter.getBytes(), Base64.DEFAULT));
    }


    /**
     * Starts the form post to r13Url with the code, choice string, time and type, then shows a
     * progress dialog while it runs.
     */
    void submitWithProgress(final String betString,final String code,final String time,final String type) {
        final PostFormTaskThree loadItemsTask = new PostFormTaskThree(ApiEndpoints.r13Url , code,betString,time,type);
        loadItemsTask.execute();

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(ArabicTextShaper.shape("\u06a9\u0645\u06cc \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f"));
        progressDialog.show();

        // Polls every 1000 ms, starting after 1 ms. PollStartTask gets this activity, the dialog,
        // the timer and the same four form values, so it has what it needs to react to the post.
        final Timer timer = new Timer();
        timer.scheduleAtFixedRate(new PollStartTask(this, progressDialog, timer,code,betString,time,type), 1, 1000);
    }

    /**
     * Returns how many of the three boxes are checked, from 0 to 3, so a group's factor equals its
     * number of picks. When system is 5 the result is 0 whatever is checked.
     */
    private int countFactor(final CheckBox box1, final CheckBox box2, final CheckBox box3,int system) {
        int result = 0;
        if(system==5)return result;
        if (box1.isChecked() && box2.isChecked() && box3.isChecked())
            return 3;
        if (!box1.isChecked() && box2.isChecked() && box3.isChecked())
            return 2;
        if (box1.isChecked() && !box2.isChecked() && box3.isChecked())
            return 2;
        if (box1.isChecked() && box2.isChecked() && !box3.isChecked())
            return 2;
        if (!box1.isChecked() && !box2.isChecked() && box3.isChecked())
            return 1;
        if (!box1.isChecked() && box2.isChecked() && !box3.isChecked())
            return 1;
        if (box1.isChecked() && !box2.isChecked() && !box3.isChecked())
            return 1;

        // Reached only when no box is checked (or from the system == 5 return above). A 0 here
        // makes the product in computeTotal 0.
        return result;
    }


    /**
     * Wraps finish() so the screen can be closed from code that holds only this activity.
     */
    final void closeScreen() {
        finish();
    }

    final void applyBoxImages(String s){
        // The index into this array is a percentage from 0 to 100. Entry i is drawable ai_min, so
        // the array must stay in that order with 101 entries.
        Integer[] boxes={R.drawable.a0_min,
                R.drawable.a1_min,
                R.drawable.a2_min,
                R.drawable.a3_min,
                R.drawable.a4_min,
                R.drawable.a5_min,
                R.drawable.a6_min,
                R.drawable.a7_min,
                R.drawable.a8_min,
                R.drawable.a9_min,
                R.drawable.a10_min,
                R.drawable.a11_min,
                R.drawable.a12_min,
                R.drawable.a13_min,
                R.drawable.a14_min,
                R.drawable.a15_min,
                R.drawable.a16_min,
                R.drawable.a17_min,
                R.drawable.a18_min,
                R.drawable.a19_min,
                R.drawable.a20_min,
                R.drawable.a21_min,
                R.drawable.a22_min,
                R.drawable.a23_min,
                R.drawable.a24_min,
                R.drawable.a25_min,
                R.drawable.a26_min,
                R.drawable.a27_min,
                R.drawable.a28_min,
                R.drawable.a29_min,
                R.drawable.a30_min,
                R.drawable.a31_min,
                R.drawable.a32_min,
                R.drawable.a33_min,
                R.drawable.a34_min,
                R.drawable.a35_min,
                R.drawable.a36_min,
                R.drawable.a37_min,
                R.drawable.a38_min,
                R.drawable.a39_min,
                R.drawable.a40_min,
                R.drawable.a41_min,
                R.drawable.a42_min,
                R.drawable.a43_min,
                R.drawable.a44_min,
                R.drawable.a45_min,
                R.drawable.a46_min,
                R.drawable.a47_min,
                R.drawable.a48_min,
                R.drawable.a49_min,
                R.drawable.a50_min,
                R.drawable.a51_min,
                R.drawable.a52_min,
                R.drawable.a53_min,
                R.drawable.a54_min,
                R.drawable.a55_min,
                R.drawable.a56_min,
                R.drawable.a57_min,
                R.drawable.a58_min,
                R.drawable.a59_min,
                R.drawable.a60_min,
                R.drawable.a61_min,
                R.drawable.a62_min,
                R.drawable.a63_min,
                R.drawable.a64_min,
                R.drawable.a65_min,
                R.drawable.a66_min,
                R.drawable.a67_min,
                R.drawable.a68_min,
                R.drawable.a69_min,
                R.drawable.a70_min,
                R.drawable.a71_min,
                R.drawable.a72_min,
                R.drawable.a73_min,
                R.drawable.a74_min,
                R.drawable.a75_min,
                R.drawable.a76_min,
                R.drawable.a77_min,
                R.drawable.a78_min,
                R.drawable.a79_min,
                R.drawable.a80_min,
                R.drawable.a81_min,
                R.drawable.a82_min,
                R.drawable.a83_min,
                R.drawable.a84_min,
                R.drawable.a85_min,
                R.drawable.a86_min,
                R.drawable.a87_min,
                R.drawable.a88_min,
                R.drawable.a89_min,
                R.drawable.a90_min,
                R.drawable.a91_min,
                R.drawable.a92_min,
                R.drawable.a93_min,
                R.drawable.a94_min,
                R.drawable.a95_min,
                R.drawable.a96_min,
                R.drawable.a97_min,
                R.drawable.a98_min,
                R.drawable.a99_min,
                R.drawable.a100_min};

        // s must hold at least 40 dash-separated integers: a total in field 0, then one count for
        // each of the 39 boxes in order. Fewer fields throw ArrayIndexOutOfBoundsException, and a
        // field that isn't a number throws NumberFormatException.
        String[] boxesdata=s.split("-");
        int sumData=Integer.parseInt(boxesdata[0]);
        // A total of 0 is treated as 1 to avoid dividing by zero. The counts are then used
        // directly as percentages.
        if(sumData==0)sumData=1;
        CheckBox[] boxes1= {this.checkBox1, this.checkBox2, this.checkBox3, this.checkBox4, this.checkBox5,
                this.checkBox6, this.checkBox7, this.checkBox8, this.checkBox9, this.checkBox10,
                this.checkBox11, this.checkBox12, this.checkBox13, this.checkBox14, this.checkBox15,
                this.checkBox16, this.checkBox17, this.checkBox18, this.checkBox19, this.checkBox20,
                this.checkBox21, this.checkBox22, this.checkBox23, this.checkBox24,
                this.checkBox25, this.checkBox26, this.checkBox27, this.checkBox28, this.checkBox29,
                this.checkBox30, this.checkBox31, this.checkBox32, this.checkBox33, this.checkBox34,
                this.checkBox35, this.checkBox36, this.checkBox37, this.checkBox38, this.checkBox39};

        // each box gets the drawable for its percentage of the total in the first field
        for(int i=1;i<40;i++){
            int m=Integer.parseInt(boxesdata[i]);
            // Integer division comes first, so roundToInt gets a whole number and returns it as
            // is. For example, a total of 200 and a count of 50 give 50 * 100 / 200 = 25, which
            // selects a25_min.
            int boxNumber=roundToInt(m*100/sumData);
            boxes1[i-1].setButtonDrawable(boxes[boxNumber]);
        }

    }

            /**
             * Must run after setContentView, because every findViewById here depends on the r13
             * layout. Must also run before onCreate attaches listeners, or those fields are still
             * null.
             */
            private void bindViews() {
                WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                  TableLayout index = (TableLayout) findViewById(R.id.padding);
         int width = wm.getDefaultDisplay().getWidth();
         // Pushes the table's contents right by half the screen width, measured in pixels from the
         // default display.
         index.setPadding(width/2 ,0, 0, 0);

        this.okImage=(ImageView)findViewById(R.id.index_ok);
        this.clearImage=(ImageView)findViewById(R.id.index_clear);
        this.timesText=(TextView)findViewById(R.id.times);
        this.checkBox1=(CheckBox)findViewById(R.id.C1);

        this.checkBox2=(CheckBox)findViewById(R.id.C2);
        this.checkBox3=(CheckBox)findViewById(R.id.C3);
        this.checkBox4=(CheckBox)findViewById(R.id.C4);
        this.checkBox5=(CheckBox)findViewById(R.id.C5);

        this.checkBox6=(CheckBox)findViewById(R.id.C6);
        this.checkBox7=(CheckBox)findViewById(R.id.C7);
        this.checkBox8=(CheckBox)findViewById(R.id.C8);

        this.checkBox9=(CheckBox)findViewById(R.id.C9);
        this.checkBox10=(CheckBox)findViewById(R.id.C10);
        this.checkBox11=(CheckBox)findViewById(R.id.C11);
        this.checkBox12=(CheckBox)findViewById(R.id.C12);
        this.checkBox13=(CheckBox)findViewById(R.id.C13);
        this.checkBox14=(CheckBox)findViewById(R.id.C14);
        this.checkBox15=(CheckBox)findViewById(R.id.C15);
        this.checkBox16=(CheckBox)findViewById(R.id.C16);
        this.checkBox17=(CheckBox)findViewById(R.id.C17);
        this.checkBox18=(CheckBox)findViewById(R.id.C18);

        this.checkBox19=(CheckBox)findViewById(R.id.C19);
        this.checkBox20=(CheckBox)findViewById(R.id.C20);
        this.checkBox21=(CheckBox)findViewById(R.id.C21);
        this.checkBox22=(CheckBox)findViewById(R.id.C22);
        this.checkBox23=(CheckBox)findViewById(R.id.C23);
        this.checkBox24=(CheckBox)findViewById(R.id.C24);
        this.checkBox25=(CheckBox)findViewById(R.id.C25);
        this.checkBox26=(CheckBox)findViewById(R.id.C26);

        this.checkBox27=(CheckBox)findViewById(R.id.C27);
        this.checkBox28=(CheckBox)findViewById(R.id.C28);
        this.checkBox29=(CheckBox)findViewById(R.id.C29);
        this.checkBox30=(CheckBox)findViewById(R.id.C30);
        this.checkBox31=(CheckBox)findViewById(R.id.C31);
        this.checkBox32=(CheckBox)findViewById(R.id.C32);
        this.checkBox33=(CheckBox)findViewById(R.id.C33);
        this.checkBox34=(CheckBox)findViewById(R.id.C34);
        this.checkBox35=(CheckBox)findViewById(R.id.C35);
        this.checkBox36=(CheckBox)findViewById(R.id.C36);
        this.checkBox37=(CheckBox)findViewById(R.id.C37);
        this.checkBox38=(CheckBox)findViewById(R.id.C38);
        this.checkBox39=(CheckBox)findViewById(R.id.C39);
        this.moneyText=(TextView)findViewById(R.id.moneym);
        this.textView1=(TextView)findViewById(R.id.T1);
        this.textView2=(TextView)findViewById(R.id.T2);
        this.textView3=(TextView)findViewById(R.id.T3);
        this.textView4=(TextView)findViewById(R.id.T4);
        this.textView5=(TextView)findViewById(R.id.T5);
        this.textView6=(TextView)findViewById(R.id.T6);
        this.textView7=(TextView)findViewById(R.id.T7);
        this.textView8=(TextView)findViewById(R.id.T8);
        this.textView9=(TextView)findViewById(R.id.T9);
        this.textView10=(TextView)findViewById(R.id.T10);
        this.textView11=(TextView)findViewById(R.id.T11);
        this.textView12=(TextView)findViewById(R.id.T12);
        this.textView13=(TextView)findViewById(R.id.T13);
        this.textView14=(TextView)findViewById(R.id.T14);
        this.textView15=(TextView)findViewById(R.id.T15);
        this.textView16=(TextView)findViewById(R.id.T16);
        this.textView17=(TextView)findViewById(R.id.T17);
        this.textView18=(TextView)findViewById(R.id.T18);
        this.textView19=(TextView)findViewById(R.id.T19);
        this.textView20=(TextView)findViewById(R.id.T20);
        this.textView21=(TextView)findViewById(R.id.T21);
        this.textView22=(TextView)findViewById(R.id.T22);
        this.textView23=(TextView)findViewById(R.id.T23);
        this.textView24=(TextView)findViewById(R.id.T24);
        this.textView25=(TextView)findViewById(R.id.T25);
        this.textView26=(TextView)findViewById(R.id.T26);

        // Resets slotValuesB to "0" whenever views are bound, matching the constructor's defaults.
        this.slotValuesB[0] ="0";
        this.slotValuesB[1] ="0";
        this.slotValuesB[2] ="0";
        this.slotValuesB[3] ="0";
        this.slotValuesB[4] ="0";
        this.slotValuesB[5] ="0";
        this.slotValuesB[6] ="0";
        this.slotValuesB[7] ="0";
        this.slotValuesB[8] ="0";
        this.slotValuesB[9] ="0";
        this.slotValuesB[10] ="0";
        this.slotValuesB[11] ="0";
        this.slotValuesB[12] ="0";
        // Loads the typeface from assets once and shares it across all 26 labels. Style 1 is
        // Typeface.BOLD, and the size of 20 is in the default sp unit.
        final Typeface msyhTypeface = Typeface.createFromAsset(this.getAssets(), "BNazanin.ttf");
        this.textView1.setTypeface(msyhTypeface, 1);
        this.textView1.setTextSize(20);
        textView2.setTextSize(20);
        this.textView2.setTypeface(msyhTypeface, 1);

        this.textView3.setTextSize(20);
        this.textView3.setTypeface(msyhTypeface, 1);
        this.textView4.setTextSize(20);
        this.textView4.setTypeface(msyhTypeface, 1);

        this.textView5.setTextSize(20);
        this.textView5.setTypeface(msyhTypeface, 1);
        this.textView6.setTextSize(20);
        this.textView6.setTypeface(msyhTypeface, 1);
        this.textView7.setTextSize(20);
        this.textView7.setTypeface(msyhTypeface, 1);
        this.textView8.setTextSize(20);
        this.textView8.setTypeface(msyhTypeface, 1);

        this.textView9.setTextSize(20);
        this.textView9.setTypeface(msyhTypeface, 1);
        this.textView10.setTextSize(20);
        this.textView10.setTypeface(msyhTypeface, 1);
        this.textView11.setTextSize(20);
        this.textView11.setTypeface(msyhTypeface, 1);
        this.textView12.setTextSize(20);
        this.textView12.setTypeface(msyhTypeface, 1);
        this.textView13.setTextSize(20);
        this.textView13.setTypeface(msyhTypeface, 1);

        this.textView14.setTextSize(20);
        this.textView14.setTypeface(msyhTypeface, 1);
        this.textView15.setTextSize(20);
        this.textView15.setTypeface(msyhTypeface, 1);
        this.textView16.setTextSize(20);
        this.textView16.setTypeface(msyhTypeface, 1);
        this.textView17.setTextSize(20);
        this.textView17.setTypeface(msyhTypeface, 1);

        this.textView18.setTextSize(20);
        this.textView18.setTypeface(msyhTypeface, 1);
        this.textView19.setTextSize(20);
        this.textView19.setTypeface(msyhTypeface, 1);
        this.textView20.setTextSize(20);
        this.textView20.setTypeface(msyhTypeface, 1);
        this.textView21.setTextSize(20);
        this.textView21.setTypeface(msyhTypeface, 1);

        this.textView22.setTextSize(20);
        this.textView22.setTypeface(msyhTypeface, 1);
        this.textView23.setTextSize(20);
        this.textView23.setTypeface(msyhTypeface, 1);
        this.textView24.setTextSize(20);
        this.textView24.setTypeface(msyhTypeface, 1);
        this.textView25.setTextSize(20);
        this.textView25.setTypeface(msyhTypeface, 1);
        this.textView26.setTextSize(20);
        this.textView26.setTypeface(msyhTypeface, 1);
    }

    /**
     * string holds comma-separated year, month (1-based), day, hour and minute. Seconds are set to
     * 0. The countdown runs until 35 minutes before that moment, ticking every second.
     */
    final void startCountdown(final String string) {
                    // Formats the current time to text and parses the fields back into a Calendar.
                    // Calendar.set leaves the millisecond field as it was from getInstance.
                    final String[] split = new SimpleDateFormat("yyyy:MM:dd:HH:mm:ss").format(new Date()).split(":");
                    final Calendar instance = Calendar.getInstance();
                    instance.set(Integer.valueOf(split[0]), Integer.valueOf(split[1]) - 1, Integer.valueOf(split[2]), Integer.valueOf(split[3]), Integer.valueOf(split[4]),Integer.valueOf(split[5]));
                    final Calendar instance2 = Calendar.getInstance();
                    final String[] split2 = string.split(",");
                    // Subtracts 1 from the month because Calendar months start at 0.
                    instance2.set(Integer.valueOf(split2[0]),Integer.valueOf(split2[1]) - 1, Integer.valueOf(split2[2]),
                            Integer.valueOf(split2[3]), Integer.valueOf(split2[4]),0);
                     // Moves the target 35 minutes earlier. A deadline of 18:00 becomes 17:25.
                     instance2.add(Calendar.MINUTE, -35);
                    final long n = instance.getTimeInMillis();
                    // In milliseconds. With the example above, at 17:00 this is 25 minutes, or
                    // 1,500,000 ms. It is negative once the shifted time has passed.
                    final long remainingTime = instance2.getTimeInMillis() - n;
                    new CountdownTickTimer(this, remainingTime, 1000L).start();
                }

    /**
     * Reads db.unf in one fixed order and keeps five of the UTF strings in records. The skipped
     * reads only move the stream forward, so the order of readInt and readUTF calls must match the
     * order in which the file was written.
     */
    private void loadDatabase() {
                    ObjectInputStream objectInputStream = null;

                    try {
                        objectInputStream = new ObjectInputStream(new FileInputStream(G.dataDir+"/db.unf"));
                        objectInputStream.readInt();
                        objectInputStream.readUTF();
                        // Kept values go to records indexes 0 through 4, in read order. The string
                        // kept at index 1 is the one onCreate decodes into the token.
                        records.add(objectInputStream.readUTF());
                        objectInputStream.readUTF();
                        objectInputStream.readUTF();
                        objectInputStream.readUTF();
                        records.add(objectInputStream.readUTF());
                        objectInputStream.readInt();
                        objectInputStream.readUTF();
                        records.add(objectInputStream.readUTF());
                        objectInputStream.readUTF();
                        records.add(objectInputStream.readUTF());
                        objectInputStream.readInt();
                        objectInputStream.readUTF();
                        records.add(objectInputStream.readUTF());
                        objectInputStream.readUTF();
                    } catch (FileNotFoundException fileNotFoundEx) {
                        fileNotFoundEx.printStackTrace();
                    } catch (IOException ioEx) {
                        ioEx.printStackTrace();
                    } finally {
                        // Closes the stream in finally so that it is released whether or not a
                        // read fails.
                        try {
                            if (objectInputStream != null)
                                objectInputStream.close();
                        } catch (IOException ioEx) {
                            ioEx.printStackTrace();
                        }
                    }
                }

    /**
     * Posts queryName to team13Url with the tag "r13" in a background task. It shows a progress
     * dialog and polls every second through UiPollTask, which gets the dialog, the timer and the
     * query.
     */
    private void fetchWithProgress(final String queryName) {
                    final NoePostTask loadItemsTask = new NoePostTask(ApiEndpoints.team13Url, queryName,"r13");
                    loadItemsTask.execute();

                    final ProgressDialog progressDialog = new ProgressDialog(this);
                    progressDialog.setMessage(ArabicTextShaper.shape("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f"));
                    progressDialog.show();

                    final Timer timer = new Timer();
                    timer.scheduleAtFixedRate(new UiPollTask(this, progressDialog, timer, queryName), 1, 1000);
                }

    /**
     * Multiplies the pick count of each of the 13 groups, then multiplies by 5. All single picks
     * give 5. Two groups with two picks each give 2 * 2 * 5 = 20. A group with no pick makes the
     * whole total 0.
     */
    public int computeTotal() {
               int result= countFactor(this.checkBox1, this.checkBox2, this.checkBox3,0) *
                countFactor(this.checkBox4, this.checkBox5, this.checkBox6,0) *
                countFactor(this.checkBox7, this.checkBox8, this.checkBox9,0) *
                countFactor(this.checkBox10, this.checkBox11, this.checkBox12,0)*
                countFactor(this.checkBox13, this.checkBox14, this.checkBox15,0)*
               countFactor(this.checkBox16, this.checkBox17, this.checkBox18,0) *
               countFactor(this.checkBox19, this.checkBox20, this.checkBox21,0) *
               countFactor(this.checkBox22, this.checkBox23, this.checkBox24,0)*
               countFactor(this.checkBox25, this.checkBox26, this.checkBox27,0)*
               countFactor(this.checkBox28, this.checkBox29, this.checkBox30,0) *
               countFactor(this.checkBox31, this.checkBox32, this.checkBox33,0) *
               countFactor(this.checkBox34, this.checkBox35, this.checkBox36,0)*
               countFactor(this.checkBox37, this.checkBox38, this.checkBox39,0)*5;
        return result;
    }

    TextView textView1,textView2,textView3,textView4,textView5,textView6,textView7,textView8,textView9;
    TextView textView10,textView11,textView12,textView13;
    TextView textView21,textView22,textView23,textView24,
            textView25,textView26,textView14,textView15,textView16,textView17,
            textView18,textView19,textView20;
    private String[] slotValuesD;
    private String[] slotValuesC;
    private String[] slotValuesB;
    /**
     * Package-private, unlike the B, C and D arrays, so classes in this package can read and write
     * it directly. It starts as 13 "0" entries.
     */
    String[] slotValues;
    TextView moneyText;
    TextView timesText;
    /**
     * Both counters start at 0 in the constructor, and none of the methods shown here changes
     * them.
     */
    int tickCount;
    int selectedCount;

    private ImageView okImage;
    private ImageView clearImage;
    CheckBox checkBox1;
    CheckBox checkBox2;
    CheckBox checkBox3;
    CheckBox checkBox4;
    CheckBox checkBox5;
    CheckBox checkBox6;
    CheckBox checkBox7;
    CheckBox checkBox8;
    CheckBox checkBox9;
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
    /**
     * Starts as an empty list in the constructor. Its field is package-private, so listeners in
     * this package can reach it.
     */
    ArrayList pendingItems;
    /**
     * Null until something outside the constructor assigns it.
     */
    public String serverCode;

    public String fontFileName;
    public String decodedToken;

    @Override
    public void onBackPressed() {
        // Back always opens index1 and closes this screen, so this screen is never left on the
        // back stack.
        final Intent intent = new Intent(this, index1.class);
                this.startActivity(intent);
                this.finish();
    }

    protected void onCreate(final Bundle bundle) {
                super.onCreate(bundle);
                this.setContentView(R.layout.r13);
                // Starts the fetch before bindViews. The dialog and timer run alongside view
                // setup.
                this.fetchWithProgress("9");
                this.bindViews();

                // Without db.unf there is no token to read, so the screen is asked to close.
                if (new File(G.dataDir+"/db.unf").exists()) {
                    r13.records.clear();
                    this.loadDatabase();
                    // Needs at least two records. A shorter database read leaves the token empty.
                    this.decodedToken = r13.records.size() > 1 ? r13.decodeBase64((String)r13.records.get(1)) : "";
                }else{
                    // finish() only requests closing. The code below still runs with decodedToken
                    // at its default of "", so the login branch that follows is taken as well.
                    finish();
                }

                if (this.decodedToken.equals("")) {
                    final Intent intent = new Intent(this, login.class);
                    // Closes this screen before opening login, so returning from login doesn't
                    // land back here.
                    this.closeScreen();
                    this.startActivity(intent);
                }

                // Each box and image has its own listener instance, and each instance is given
                // this activity. The listeners are attached only after bindViews has set these
                // fields, so changing the order in onCreate would attach them to null fields.
                this.okImage.setOnClickListener(new BuildResultTextListener(this));
                checkBox1.setOnClickListener(new PriceCheckListener1(this));
                checkBox2.setOnClickListener(new OptionLowerLClickListener(this));
                checkBox3.setOnClickListener(new OptionMLowerClickListener(this));
                checkBox4.setOnClickListener(new DonationChoice1Listener(this));
                checkBox5.setOnClickListener(new DonationChoice2Listener(this));
                checkBox6.setOnClickListener(new DonationChoice3Listener(this));
                checkBox7.setOnClickListener(new DonationChoice4Listener(this));
                checkBox8.setOnClickListener(new DonationChoice5Listener(this));
                checkBox9.setOnClickListener(new PriceCheckListener9(this));
                checkBox10.setOnClickListener(new PriceCheckListener10(this));
                checkBox11.setOnClickListener(new PriceCheckListener11(this));
                checkBox12.setOnClickListener(new PriceCheckListener12(this));
                checkBox13.setOnClickListener(new PriceCheckListener13(this));
                checkBox14.setOnClickListener(new PriceCheckListener14(this));
                checkBox15.setOnClickListener(new PriceCheckListener15(this));
                checkBox16.setOnClickListener(new PriceCheckListener16(this));
                checkBox17.setOnClickListener(new PriceCheckListener17(this));
                checkBox18.setOnClickListener(new PriceCheckListener18(this));
                checkBox19.setOnClickListener(new PriceCheckListener19(this));
                checkBox20.setOnClickListener(new PriceCheckListener20(this));
                checkBox21.setOnClickListener(new PriceCheckListener21(this));
                checkBox22.setOnClickListener(new PriceCheckListener22(this));
                checkBox23.setOnClickListener(new PriceCheckListener23(this));
                checkBox24.setOnClickListener(new PriceCheckListener24(this));
                checkBox25.setOnClickListener(new PriceCheckListener25(this));
                checkBox26.setOnClickListener(new OptionJClickListener(this));
                checkBox27.setOnClickListener(new OptionKClickListener(this));
                checkBox28.setOnClickListener(new OptionLClickListener2(this));
                checkBox29.setOnClickListener(new OptionMClickListener2(this));
                checkBox30.setOnClickListener(new OptionNClickListener2(this));
                checkBox31.setOnClickListener(new OptionOClickListener2(this));
                checkBox32.setOnClickListener(new OptionPClickListener2(this));
                checkBox33.setOnClickListener(new OptionQClickListener(this));
                checkBox34.setOnClickListener(new OptionRClickListener(this));
                checkBox35.setOnClickListener(new OptionSClickListener(this));
                checkBox36.setOnClickListener(new OptionTClickListener(this));
                checkBox37.setOnClickListener(new OptionUClickListener3(this));
                checkBox38.setOnClickListener(new OptionVClickListener2(this));
                checkBox39.setOnClickListener(new OptionWClickListener2(this));
                // The clear image gets its own listener, passed this activity like the others.
                clearImage.setOnClickListener(new ClearAllOptionsListener(this));

            }


}
