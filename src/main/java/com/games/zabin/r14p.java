/*
 * Runs a screen of 42 check boxes read as 14 consecutive triples, plus 28 styled labels, backed by
 * a local record file and two background requests. onCreate sets the layout, starts the first
 * request with its progress dialog and polling Timer, and binds the views. It then reloads the
 * shared static records list from the file and decodes the session key from its second entry,
 * opening the login screen when that key is empty. Each triple feeds tripleScore, which
 * computeTotal multiplies into one number, and buildPattern, which spells the same triple as l/m
 * tokens. applyButtonImages redraws every box from a dash-separated list of counts, and
 * startCountdown turns a comma-separated cutoff into a countdown length.
 */
package com.games.zabin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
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

public class r14p extends Activity {

	/**
	 * Static, so one list is shared by every instance; onCreate clears it before loadDatabase
	 * appends five strings, and index 1 holds the Base64-encoded session key.
	 */
	public static final ArrayList<String> records = new ArrayList<String>();
	public static String pendingLabel = "";
	public static String pendingCode = "";
	public String statusText;
	private ImageView okImage;
	private ImageView clearImage;
	TextView timesLabel;
	TextView moneyLabel;

	/**
	 * Boxes are read in consecutive triples (1-3, 4-6, up to 40-42); computeTotal and
	 * applyButtonImages both depend on this numbering matching the layout ids C1 to C42.
	 */
	CheckBox choiceBox1;
	CheckBox choiceBox2;
	CheckBox choiceBox3;
	CheckBox choiceBox4;
	CheckBox choiceBox5;
	CheckBox choiceBox6;
	CheckBox choiceBox7;
	CheckBox choiceBox8;
	CheckBox choiceBox9;
	CheckBox choiceBox10;
	CheckBox choiceBox11;
	CheckBox choiceBox12;
	CheckBox choiceBox13;
	CheckBox choiceBox14;
	CheckBox choiceBox15;
	CheckBox choiceBox16;
	CheckBox choiceBox17;
	CheckBox choiceBox18;
	CheckBox choiceBox19;
	CheckBox choiceBox20;
	CheckBox choiceBox21;
	CheckBox choiceBox22;
	CheckBox choiceBox23;
	CheckBox choiceBox24;
	CheckBox choiceBox25;
	CheckBox choiceBox26;
	CheckBox choiceBox27;
	CheckBox choiceBox28;
	CheckBox choiceBox29;
	CheckBox choiceBox30;
	CheckBox choiceBox31;
	CheckBox choiceBox32;
	CheckBox choiceBox33;
	CheckBox choiceBox34;
	CheckBox choiceBox35;
	CheckBox choiceBox36;
	CheckBox choiceBox37;
	CheckBox choiceBox38;
	CheckBox choiceBox39;
	CheckBox choiceBox40;
	CheckBox choiceBox41;
	CheckBox choiceBox42;
	
	/**
	 * Labels T1 to T28; bindViews gives every one of them the same bold typeface and text size 20.
	 */
	TextView label1;
	TextView label2;
	TextView label3;
	TextView label4;
	TextView label5;
	TextView label6;
	TextView label7;
	TextView label8;
	TextView label9;
	TextView label10;
	TextView label11;
	TextView label12;
	TextView label13;
	TextView label14;
	TextView label15;
	TextView label16;
	TextView label17;
	TextView label18;
	TextView label19;
	TextView label20;
	TextView label21;
	TextView label22;
	TextView label23;
	TextView label24;
	TextView label25;
	TextView label26;
	TextView label27;
	TextView label28;
	public String fontFileName = "BZarBd.ttf";
	
	/**
	 * Replaced in onCreate by the decoded second record; if it is still empty afterwards, the
	 * screen closes and the login screen opens.
	 */
	public String sessionKey = "";
	
	// Rounds a non-negative value to the nearest int, halves rounding down.
	public static int roundToInt(float x) {
		  int r = (int)(x + 0.5f);
		  // The remainder is exactly 0 only when x + 0.5 is whole, i.e. x ends in .5. Examples:
		  // 2.3 gives r = 2 and returns 2; 2.5 gives r = 3 with remainder 0, so (int)2.5 = 2 is
		  // returned; a whole input such as 37.0 leaves remainder 0.5 and returns 37.
		  return ((x+0.5f)-r)%2==0? (int)x : r;
	}
	
	/**
	 * Turns one triple into three comma-separated tokens in box order, l for a checked box and m
	 * for an unchecked one. acd 5 forces m,m,m whatever the boxes show; acd 0 adds a trailing
	 * comma and any other value leaves it off. With no box checked and acd not 5, no branch
	 * matches and the empty string is returned. Example: only the middle box checked with acd 0
	 * gives m,l,m, with the trailing comma.
	 */
	String buildPattern(final CheckBox em, final CheckBox ham, final CheckBox pa, final int acd) {
		String pt = "";
		
		if (acd == 5) {
			pt="m,m,m";
		} else {
			
			if (em.isChecked() && ham.isChecked() && pa.isChecked() ) {
				pt = acd==0 ? "l,l,l,": "l,l,l";
			} else if (!em.isChecked() && ham.isChecked() && pa.isChecked() ) {
				pt = acd==0 ? "m,l,l,": "m,l,l";
			} else if (em.isChecked() && !ham.isChecked() && pa.isChecked() ) {
				pt = acd==0 ? "l,m,l,": "l,m,l";
			} else if (em.isChecked() && ham.isChecked() && !pa.isChecked() ) {
				pt = acd==0 ? "l,l,m,": "l,l,m";
			} else if (!em.isChecked() && !ham.isChecked() && pa.isChecked() ) {
				pt = acd==0 ? "m,m,l,": "m,m,l";
			} else if (!em.isChecked() && ham.isChecked() && !pa.isChecked() ) {
				pt = acd==0 ? "m,l,m,": "m,l,m";
			} else if (em.isChecked() && !ham.isChecked() && !pa.isChecked() ) {
				pt = acd==0 ? "l,m,m,": "l,m,m";
			}
			
		}
		
		return pt;
	}
	
	
	public static String base64Decode(String lf) {
	     // Both getBytes and the String constructor use the platform default charset; input that
	     // is not valid Base64 makes Base64.decode throw IllegalArgumentException.
	     return new String(Base64.decode(lf.getBytes(), Base64.DEFAULT));
	}

	/**
	 * Calls execute() on a post task for ApiEndpoints.p14Url and, without waiting for it, shows a
	 * progress dialog and schedules a SubmitTimerTask2. That task is constructed with the dialog,
	 * the Timer and the same four values as the post task.
	 */
	void submitAndWait(final String sessionKey, final String sarbaz, final String ot, final String st) {
		PostFormTask2 sendTask = new PostFormTask2(ApiEndpoints.p14Url, sarbaz, sessionKey,ot,st);
		sendTask.execute();

		final ProgressDialog busy = new ProgressDialog(this);
		busy.setMessage(ArabicTextShaper.shape("کمی صبر کنید"));
		busy.show();

		final Timer watchdog = new Timer();
		final SubmitTimerTask2 submitTimerTask = new SubmitTimerTask2(this,busy,watchdog,sarbaz,sessionKey,ot,st);

		// java.util.Timer runs the task on its own thread, first after 1 ms and then every 1000
		// ms; with fixed-rate scheduling a delayed run is followed by catch-up runs.
		watchdog.scheduleAtFixedRate(submitTimerTask, 1, 1000);
	}

	/**
	 * Counts how many of the three boxes are checked, giving 1 to 3, or 0 when none is checked or
	 * acd is 5. Unlike buildPattern, acd 0 changes nothing here.
	 */
	private int tripleScore(final CheckBox em, final CheckBox ham, final CheckBox pa, final int acd) {
		int value = 0;
		
		if (acd != 5) {
			if (em.isChecked() && ham.isChecked() && pa.isChecked() ) {
				value = 3;
			} else if (!em.isChecked() && ham.isChecked() && pa.isChecked() ) {
				value = 2;
			} else if (em.isChecked() && !ham.isChecked() && pa.isChecked() ) {
				value = 2;
			} else if (em.isChecked() && ham.isChecked() && !pa.isChecked() ) {
				value = 2;
			} else if (!em.isChecked() && !ham.isChecked() && pa.isChecked()) {
				value = 1;
			} else if (!em.isChecked() && ham.isChecked() && !pa.isChecked() ) {
				value = 1;
			} else if (em.isChecked() && !ham.isChecked() && !pa.isChecked() ) {
				value = 1;
			}
		}
		
		return value;
	}
	
	/**
	 * Multiplies the checked counts of all fourteen triples, so one triple with nothing checked
	 * makes the whole result 0. Example: two triples with two checks, one with three and the rest
	 * with one give 2*2*3 = 12. The largest possible value, 3^14 = 4,782,969, fits in an int.
	 */
	public int computeTotal() {
		
		int norm = tripleScore(choiceBox1, choiceBox2, choiceBox3, 0);
		int dmd = tripleScore(choiceBox4, choiceBox5, choiceBox6, 0);
		int din = tripleScore(choiceBox7, choiceBox8, choiceBox9, 0);
		int shl = tripleScore(choiceBox10, choiceBox11, choiceBox12, 0);
		int shw = tripleScore(choiceBox13, choiceBox14, choiceBox15, 0);
		int zhv = tripleScore(choiceBox16, choiceBox17, choiceBox18, 0);
		int zbh = tripleScore(choiceBox19, choiceBox20, choiceBox21, 0);
		int asl = tripleScore(choiceBox22, choiceBox23, choiceBox24, 0);
		int and = tripleScore(choiceBox25, choiceBox26, choiceBox27, 0);
		int dvm = tripleScore(choiceBox28, choiceBox29, choiceBox30, 0);
		int dlr = tripleScore(choiceBox31, choiceBox32, choiceBox33, 0);
		int asd = tripleScore(choiceBox34, choiceBox35, choiceBox36, 0);
		int sar = tripleScore(choiceBox37, choiceBox38, choiceBox39, 0);
		int chr = tripleScore(choiceBox40, choiceBox41, choiceBox42, 0);
		
		return norm*dmd*din*shl*shw*zhv*zbh*asl*and*dvm*dlr*asd*sar*chr;
	}
	
	/**
	 * Wraps finish() so onCreate can close this screen before starting the login activity.
	 */
	final void closeScreen() {
		finish();
	}
	
	/**
	 * Expects a dash-separated string of at least 43 integers: a total in piece 0, then one count
	 * per box. Each box gets the drawable whose index is its count as a percentage of the total,
	 * already floored by integer division before roundToInt sees it.
	 */
	final void applyButtonImages(String serialized) {
		final int[] mapping = new int[]{
				R.drawable.a0_min, R.drawable.a1_min, R.drawable.a2_min, R.drawable.a3_min, R.drawable.a4_min, R.drawable.a5_min, R.drawable.a6_min, R.drawable.a7_min, R.drawable.a8_min, R.drawable.a9_min,
				R.drawable.a10_min, R.drawable.a11_min, R.drawable.a12_min, R.drawable.a13_min, R.drawable.a14_min, R.drawable.a15_min, R.drawable.a16_min, R.drawable.a17_min, R.drawable.a18_min, R.drawable.a19_min,
				R.drawable.a20_min, R.drawable.a21_min, R.drawable.a22_min, R.drawable.a23_min, R.drawable.a24_min, R.drawable.a25_min, R.drawable.a26_min, R.drawable.a27_min, R.drawable.a28_min, R.drawable.a29_min,
				R.drawable.a30_min, R.drawable.a31_min, R.drawable.a32_min, R.drawable.a33_min, R.drawable.a34_min, R.drawable.a35_min, R.drawable.a36_min, R.drawable.a37_min, R.drawable.a38_min, R.drawable.a39_min,
				R.drawable.a40_min, R.drawable.a41_min, R.drawable.a42_min, R.drawable.a43_min, R.drawable.a44_min, R.drawable.a45_min, R.drawable.a46_min, R.drawable.a47_min, R.drawable.a48_min, R.drawable.a49_min,
				R.drawable.a50_min, R.drawable.a51_min, R.drawable.a52_min, R.drawable.a53_min, R.drawable.a54_min, R.drawable.a55_min, R.drawable.a56_min, R.drawable.a57_min, R.drawable.a58_min, R.drawable.a59_min,
				R.drawable.a60_min, R.drawable.a61_min, R.drawable.a62_min, R.drawable.a63_min, R.drawable.a64_min, R.drawable.a65_min, R.drawable.a66_min, R.drawable.a67_min, R.drawable.a68_min, R.drawable.a69_min,
				R.drawable.a70_min, R.drawable.a71_min, R.drawable.a72_min, R.drawable.a73_min, R.drawable.a74_min, R.drawable.a75_min, R.drawable.a76_min, R.drawable.a77_min, R.drawable.a78_min, R.drawable.a79_min,
				R.drawable.a80_min, R.drawable.a81_min, R.drawable.a82_min, R.drawable.a83_min, R.drawable.a84_min, R.drawable.a85_min, R.drawable.a86_min, R.drawable.a87_min, R.drawable.a88_min, R.drawable.a89_min,
				R.drawable.a90_min, R.drawable.a91_min, R.drawable.a92_min, R.drawable.a93_min, R.drawable.a94_min, R.drawable.a95_min, R.drawable.a96_min, R.drawable.a97_min, R.drawable.a98_min, R.drawable.a99_min,
				R.drawable.a100_min};
		
		// Fewer than 43 pieces throws ArrayIndexOutOfBoundsException and a non-numeric piece
		// throws NumberFormatException; neither is caught here.
		String[] pieces = serialized.split("-");
		int totalMembers = Integer.parseInt(pieces[0]);

		// A total of 0 is raised to 1 so the division below cannot fail; every count is then used
		// as a raw percentage.
		if (totalMembers == 0)
			totalMembers = 1;
		
		CheckBox[] butns = new CheckBox[]{choiceBox1, choiceBox2, choiceBox3, choiceBox4, choiceBox5, choiceBox6, choiceBox7, choiceBox8, choiceBox9, choiceBox10, choiceBox11, choiceBox12, choiceBox13, choiceBox14, choiceBox15, choiceBox16, choiceBox17, choiceBox18, choiceBox19, choiceBox20,
									choiceBox21, choiceBox22, choiceBox23,choiceBox24,choiceBox25,choiceBox26,choiceBox27,choiceBox28,choiceBox29,choiceBox30,choiceBox31,choiceBox32,choiceBox33,choiceBox34,choiceBox35,choiceBox36,
									choiceBox37,choiceBox38,choiceBox39,choiceBox40,choiceBox41,choiceBox42};
		
		int pepCount;
		int index;
		
		for (int g=1;g<=42;g++) {
			 pepCount = Integer.parseInt(pieces[g]);
			 // Example: total 8 and count 3 give 300/8 = 37 in integer arithmetic, so that box
			 // gets a37_min. The index stays within the 101 entries (0 to 100) only while each
			 // count is between 0 and the total.
			 index = roundToInt(pepCount*100/totalMembers);
			 
			 // Piece g goes to box g-1 because piece 0 holds the total.
			 butns[g-1].setButtonDrawable(mapping[index]);
		}
	}
	
	/**
	 * Must run after setContentView, since every findViewById here searches the inflated r14p
	 * layout; an id that is not found yields null and the later setTypeface or listener call
	 * throws NullPointerException.
	 */
	private void bindViews() {
		TableLayout tableLayout = (TableLayout) findViewById(R.id.padding);
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		
		// Indents the table on its left side by half the default display's width in pixels.
		tableLayout.setPadding(display.getWidth()/2,0,0,0);
		
		okImage = (ImageView) findViewById(R.id.index_ok);
		clearImage = (ImageView) findViewById(R.id.index_clear);
		timesLabel = (TextView) findViewById(R.id.times);
		
		choiceBox1 = (CheckBox) findViewById(R.id.C1);
		choiceBox2 = (CheckBox) findViewById(R.id.C2);
		choiceBox3 = (CheckBox) findViewById(R.id.C3);
		choiceBox4 = (CheckBox) findViewById(R.id.C4);
		choiceBox5 = (CheckBox) findViewById(R.id.C5);
		choiceBox6 = (CheckBox) findViewById(R.id.C6);
		choiceBox7 = (CheckBox) findViewById(R.id.C7);
		choiceBox8 = (CheckBox) findViewById(R.id.C8);
		choiceBox9 = (CheckBox) findViewById(R.id.C9);
		choiceBox10 = (CheckBox) findViewById(R.id.C10);
		choiceBox11 = (CheckBox) findViewById(R.id.C11);
		choiceBox12 = (CheckBox) findViewById(R.id.C12);
		choiceBox13 = (CheckBox) findViewById(R.id.C13);
		choiceBox14 = (CheckBox) findViewById(R.id.C14);
		choiceBox15 = (CheckBox) findViewById(R.id.C15);
		choiceBox16 = (CheckBox) findViewById(R.id.C16);
		choiceBox17 = (CheckBox) findViewById(R.id.C17);
		choiceBox18 = (CheckBox) findViewById(R.id.C18);
		choiceBox19 = (CheckBox) findViewById(R.id.C19);
		choiceBox20 = (CheckBox) findViewById(R.id.C20);
		choiceBox21 = (CheckBox) findViewById(R.id.C21);
		choiceBox22 = (CheckBox) findViewById(R.id.C22);
		choiceBox23 = (CheckBox) findViewById(R.id.C23);
		choiceBox24 = (CheckBox) findViewById(R.id.C24);
		choiceBox25 = (CheckBox) findViewById(R.id.C25);
		choiceBox26 = (CheckBox) findViewById(R.id.C26);
		choiceBox27 = (CheckBox) findViewById(R.id.C27);
		choiceBox28 = (CheckBox) findViewById(R.id.C28);
		choiceBox29 = (CheckBox) findViewById(R.id.C29);
		choiceBox30 = (CheckBox) findViewById(R.id.C30);
		choiceBox31 = (CheckBox) findViewById(R.id.C31);
		choiceBox32 = (CheckBox) findViewById(R.id.C32);
		choiceBox33 = (CheckBox) findViewById(R.id.C33);
		choiceBox34 = (CheckBox) findViewById(R.id.C34);
		choiceBox35 = (CheckBox) findViewById(R.id.C35);
		choiceBox36 = (CheckBox) findViewById(R.id.C36);
		choiceBox37 = (CheckBox) findViewById(R.id.C37);
		choiceBox38 = (CheckBox) findViewById(R.id.C38);
		choiceBox39 = (CheckBox) findViewById(R.id.C39);
		choiceBox40 = (CheckBox) findViewById(R.id.C40);
		choiceBox41 = (CheckBox) findViewById(R.id.C41);
		choiceBox42 = (CheckBox) findViewById(R.id.C42);
		moneyLabel = (TextView) findViewById(R.id.moneym);
		
		label1 = (TextView) findViewById(R.id.T1);
		label2 = (TextView) findViewById(R.id.T2);
		label3 = (TextView) findViewById(R.id.T3);
		label4 = (TextView) findViewById(R.id.T4);
		label5 = (TextView) findViewById(R.id.T5);
		label6 = (TextView) findViewById(R.id.T6);
		label7 = (TextView) findViewById(R.id.T7);
		label8 = (TextView) findViewById(R.id.T8);
		label9 = (TextView) findViewById(R.id.T9);
		label10 = (TextView) findViewById(R.id.T10);
		label11 = (TextView) findViewById(R.id.T11);
		label12 = (TextView) findViewById(R.id.T12);
		label13 = (TextView) findViewById(R.id.T13);
		label14 = (TextView) findViewById(R.id.T14);
		label15 = (TextView) findViewById(R.id.T15);
		label16 = (TextView) findViewById(R.id.T16);
		label17 = (TextView) findViewById(R.id.T17);
		label18 = (TextView) findViewById(R.id.T18);
		label19 = (TextView) findViewById(R.id.T19);
		label20 = (TextView) findViewById(R.id.T20);
		label21 = (TextView) findViewById(R.id.T21);
		label22 = (TextView) findViewById(R.id.T22);
		label23 = (TextView) findViewById(R.id.T23);
		label24 = (TextView) findViewById(R.id.T24);
		label25 = (TextView) findViewById(R.id.T25);
		label26 = (TextView) findViewById(R.id.T26);		
		label27 = (TextView) findViewById(R.id.T27);
		label28 = (TextView) findViewById(R.id.T28);
		
		// One Typeface is loaded from assets and shared by all 28 labels.
		Typeface zc = Typeface.createFromAsset(getAssets(),"BNazanin.ttf");
		label1.setTypeface(zc, Typeface.BOLD);
		label1.setTextSize(20);
		label2.setTextSize(20);
		label2.setTypeface(zc, Typeface.BOLD);
		label3.setTextSize(20);
		label3.setTypeface(zc, Typeface.BOLD);
		label4.setTextSize(20);
		label4.setTypeface(zc, Typeface.BOLD);
		label5.setTextSize(20);
		label5.setTypeface(zc, Typeface.BOLD);
		label6.setTextSize(20);
		label6.setTypeface(zc, Typeface.BOLD);
		label7.setTextSize(20);
		label7.setTypeface(zc, Typeface.BOLD);
		label8.setTextSize(20);
		label8.setTypeface(zc, Typeface.BOLD);
		label9.setTextSize(20);
		label9.setTypeface(zc, Typeface.BOLD);
		label10.setTextSize(20);
		label10.setTypeface(zc, Typeface.BOLD);
		label11.setTextSize(20);
		label11.setTypeface(zc, Typeface.BOLD);
		label12.setTextSize(20);
		label12.setTypeface(zc, Typeface.BOLD);
		label13.setTextSize(20);
		label13.setTypeface(zc, Typeface.BOLD);
		label14.setTextSize(20);
		label14.setTypeface(zc, Typeface.BOLD);
		label15.setTextSize(20);
		label15.setTypeface(zc, Typeface.BOLD);
		label16.setTextSize(20);
		label16.setTypeface(zc, Typeface.BOLD);
		label17.setTextSize(20);
		label17.setTypeface(zc, Typeface.BOLD);
		label18.setTextSize(20);
		label18.setTypeface(zc, Typeface.BOLD);
		label19.setTextSize(20);
		label19.setTypeface(zc, Typeface.BOLD);
		label20.setTextSize(20);
		label20.setTypeface(zc, Typeface.BOLD);
		label21.setTextSize(20);
		label21.setTypeface(zc, Typeface.BOLD);
		label22.setTextSize(20);
		label22.setTypeface(zc, Typeface.BOLD);
		label23.setTextSize(20);
		label23.setTypeface(zc, Typeface.BOLD);
		label24.setTextSize(20);
		label24.setTypeface(zc, Typeface.BOLD);
		label25.setTextSize(20);
		label25.setTypeface(zc, Typeface.BOLD);
		label26.setTextSize(20);
		label26.setTypeface(zc, Typeface.BOLD);
		label27.setTextSize(20);
		label27.setTypeface(zc, Typeface.BOLD);
		label28.setTextSize(20);
		label28.setTypeface(zc, Typeface.BOLD);

		
	}

	/**
	 * Builds the current time and the cutoff as Calendars, moves the cutoff 65 minutes earlier and
	 * hands the difference in milliseconds to a DeadlineCountdownTimer with a 1000 ms interval.
	 * The cutoff string must hold year, month, day, hour and minute separated by commas, with a
	 * 1-based month; seconds are set to 0.
	 */
	final void startCountdown(String cutoffDate) {
		// The colon pattern always yields exactly six numeric parts, from year to second, which
		// the set call below reads by position.
		final String today = new SimpleDateFormat("yyyy:MM:dd:HH:mm:ss").format(new Date());

		final String[] parts = today.split(":");

		final Calendar c1 = Calendar.getInstance();
		// The month fields of both calendars are converted from 1-based to Calendar's 0-based
		// month. The difference stays consistent only if the cutoff string uses the same month
		// numbering as the formatted current date.
		c1.set(Integer.valueOf(parts[0]), Integer.valueOf(parts[1]) - 1, Integer.valueOf(parts[2]), Integer.valueOf(parts[3]), Integer.valueOf(parts[4]), Integer.valueOf(parts[5]));

		final Calendar c2 = Calendar.getInstance();
		// These fixed values never reach the difference, because the next set call overwrites all
		// six fields.
		c2.set(2017,8,13,20,10,10);

		final String[] items = cutoffDate.split(",");

		c2.set(Integer.valueOf(items[0]), Integer.valueOf(items[1]) - 1, Integer.valueOf(items[2]), Integer.valueOf(items[3]), Integer.valueOf(items[4]),0);
		// Example: a cutoff at 20:10 becomes 19:05, so at 19:00 the countdown starts at 5 minutes,
		// 300000 ms.
		c2.add(Calendar.MINUTE,-65);
		// calculate remaining time
		final long diff = c2.getTimeInMillis() - c1.getTimeInMillis();
		
		// diff is passed unchanged and is negative once the current time is past the shifted
		// cutoff.
		DeadlineCountdownTimer downTimer = new DeadlineCountdownTimer(this,diff,1000);
		
		downTimer.start();
	}

	/**
	 * Reads the record file as a fixed sequence: an int, six UTF strings, an int, four strings, an
	 * int and three strings. It keeps the 2nd, 6th, 8th, 10th and 12th strings in records, in that
	 * order. The read order must match the order in which the file was written exactly, or every
	 * later field is misread.
	 */
	private void loadDatabase() {
		ObjectInputStream inputStream = null;

		try {

			// Construct the ObjectInputStream object
			inputStream = new ObjectInputStream(new FileInputStream(G.dataDir + "/db.unf"));

			int disposable = inputStream.readInt();
			String balctime = inputStream.readUTF();
			String tik = inputStream.readUTF();
			records.add(tik);
			String tok = inputStream.readUTF();
			String fet = inputStream.readUTF();
			inputStream.readUTF();
			String seq = inputStream.readUTF();
			records.add(seq);
			disposable = inputStream.readInt();
			inputStream.readUTF();
			String birthday = inputStream.readUTF();
			records.add(birthday);
			String nothing = inputStream.readUTF();
			String node = inputStream.readUTF();
			records.add(node);
			disposable = inputStream.readInt();
			inputStream.readUTF();
			String cx = inputStream.readUTF();
			records.add(cx);
			String z2 = inputStream.readUTF();


		} catch (FileNotFoundException ex) {
			ex.printStackTrace();
		} catch (IOException ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (inputStream != null) {
					// Closing the ObjectInputStream also closes the FileInputStream it wraps.
					inputStream.close();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Same sequence as submitAndWait, but with a NoePostTask to ApiEndpoints.team14FemaleUrl
	 * tagged p14, and a PollTimerTask4 constructed with only the dialog, the Timer and the key.
	 */
	private void requestAndWait(final String sessionKey) {
		NoePostTask sendTask = new NoePostTask(ApiEndpoints.team14FemaleUrl,sessionKey,"p14");
		sendTask.execute();

		final ProgressDialog busy = new ProgressDialog(this);
		busy.setMessage(ArabicTextShaper.shape("لطفا صبر کنید"));
		busy.show();

		final Timer watchdog = new Timer();
		final PollTimerTask4 checkReadyTimerTask = new PollTimerTask4(this,busy,watchdog,sessionKey);

		watchdog.scheduleAtFixedRate(checkReadyTimerTask, 1, 1000);
	}
	
	/**
	 * Instance fields, so each new screen starts every counter at 0.
	 */
	int counterAC = 0,counterAD = 0;
	private int counterAE = 0,counterAF = 0,counterAG = 0,counterAH = 0,counterAI = 0,counterAJ = 0,counterAK = 0,counterAL = 0,counterAM = 0,counterAN = 0,counterAO = 0,counterAP = 0,counterAQ = 0,counterAR = 0,counterAS = 0;
	
	/**
	 * Back opens index1 and finishes this screen, so index1 is what the user sees next.
	 */
	@Override
	public void onBackPressed() {
		Intent blabbedTo = new Intent(this,index1.class);
		
		startActivity(blabbedTo);

		finish();
	}

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before bindViews looks up any view.
		setContentView(R.layout.r14p);

		// This request is started with the literal key "1", before the stored session key has been
		// loaded.
		requestAndWait("1");
		
		bindViews();

		final File padFile = new File(G.dataDir + "/db.unf");
		if (padFile.exists()) {
			// Because records is static, clearing it first keeps a second launch from appending
			// after old entries, which would leave a stale value at index 1.
			records.clear();
			loadDatabase();

			// Index 1 is the sixth string read from the file; decoding throws
			// IllegalArgumentException if it is not valid Base64.
			sessionKey = r14p.base64Decode(records.get(1));
		} else {
			// finish() does not end onCreate: execution goes on with sessionKey still empty, so
			// the login branch below also runs and the listeners are still attached.
			finish();
		}
		
		if ("".equals(sessionKey)) {
			final Intent blab = new Intent(this,login.class);

			// closeScreen only asks for the activity to finish, so the startActivity call after it
			// still opens the login screen.
			closeScreen();
			startActivity(blab);
		}
		
		okImage.setOnClickListener(new SubmitButtonListener(this));

		// Every box gets its own listener object, each built with this activity, and each box is
		// wired to exactly one listener.
		choiceBox1.setOnClickListener(new OptionSelectListener9(this));
		choiceBox2.setOnClickListener(new OptionSelectListener202(this));
		choiceBox3.setOnClickListener(new OptionKClickListener2(this));
		choiceBox4.setOnClickListener(new OptionLClickListener3(this));
		choiceBox5.setOnClickListener(new OptionMClickListener3(this));
		choiceBox6.setOnClickListener(new OptionNClickListener3(this));
		choiceBox7.setOnClickListener(new OptionOClickListener3(this));
		choiceBox8.setOnClickListener(new OptionPClickListener3(this));
		choiceBox9.setOnClickListener(new Option6ClickListener(this));
		choiceBox10.setOnClickListener(new Option7ClickListener(this));
		choiceBox11.setOnClickListener(new OptionSelectListener1(this));
		choiceBox12.setOnClickListener(new OptionSelectListener2(this));
		choiceBox13.setOnClickListener(new OptionSelectListener3(this));
		choiceBox14.setOnClickListener(new OptionSelectListener4(this));
		choiceBox15.setOnClickListener(new OptionSelectListener5(this));
		choiceBox16.setOnClickListener(new OptionSelectListener6(this));
		choiceBox17.setOnClickListener(new OptionSelectListener7(this));
		choiceBox18.setOnClickListener(new OptionSelectListener8(this));
		choiceBox19.setOnClickListener(new OptionSelectListener102(this));
		choiceBox20.setOnClickListener(new OptionSelectListener112(this));
		choiceBox21.setOnClickListener(new OptionSelectListener122(this));
		choiceBox22.setOnClickListener(new OptionSelectListener132(this));
		choiceBox23.setOnClickListener(new OptionSelectListener142(this));
		choiceBox24.setOnClickListener(new OptionSelectListener152(this));
		choiceBox25.setOnClickListener(new OptionSelectListener162(this));
		choiceBox26.setOnClickListener(new OptionSelectListener172(this));
		choiceBox27.setOnClickListener(new OptionSelectListener182(this));
		choiceBox28.setOnClickListener(new OptionSelectListener192(this));
		choiceBox29.setOnClickListener(new OptionSelectListener212(this));
		choiceBox30.setOnClickListener(new OptionSelectListener222(this));
		choiceBox31.setOnClickListener(new OptionSelectListener232(this));
		choiceBox32.setOnClickListener(new OptionSelectListener242(this));
		choiceBox33.setOnClickListener(new OptionSelectListener252(this));
		choiceBox34.setOnClickListener(new OptionSelectListener262(this));
		choiceBox35.setOnClickListener(new OptionSelectListener27(this));
		choiceBox36.setOnClickListener(new OptionSelectListener28(this));
		choiceBox37.setOnClickListener(new OptionSelectListener29(this));
		choiceBox38.setOnClickListener(new OptionSelectListener30(this));
		choiceBox39.setOnClickListener(new OptionUClickListener2(this));
		choiceBox40.setOnClickListener(new OptionVClickListener3(this));
		choiceBox41.setOnClickListener(new OptionWClickListener3(this));
		choiceBox42.setOnClickListener(new OptionXClickListener2(this));
		
		// The clear image gets a listener constructed with this activity, separate from the submit
		// listener on the ok image.
		clearImage.setOnClickListener(new ClearOptionsClickListener(this));
	}
}
