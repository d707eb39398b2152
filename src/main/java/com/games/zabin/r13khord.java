/*
 * Runs a form of 13 rows with three checkboxes each, prices it, and expands up to three chosen
 * rows into every single-pick combination for sending. onCreate binds the views, reads a Base64
 * token from a serialized data file, and wires a separate click listener to each box and row
 * check. computeTotal multiplies the number of ticked boxes per row by 5, rebuilds each row's
 * "l"/"m" code in rowCodes, and clears row selections that can no longer apply. applyRowSelections
 * turns ticked row checks into rowStates, within limits that depend on the total. confirmSubmit
 * then builds the combination lists primaryEntries, secondaryEntries and tertiaryEntries, and asks
 * for confirmation before anything is sent through submitAndWait.
 */
package com.games.zabin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Base64;
import android.view.Display;
import android.view.View;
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
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;

public class r13khord extends Activity {

	private ImageView okButton, clearButton;
	/**
	 * The 39 boxes form 13 rows of three in numeric order: row k, counted from 0, uses
	 * numberBox(3k+1) to numberBox(3k+3), and rowCheck(k+1) marks that row for expansion.
	 */
	CheckBox numberBox1, numberBox2, numberBox3, numberBox4, numberBox5, numberBox6, numberBox7, numberBox8, numberBox9,
			 numberBox10, numberBox11, numberBox12,numberBox13, numberBox14, numberBox15, numberBox16, numberBox17, numberBox18,
		 	 numberBox24, numberBox25, numberBox26, numberBox27, numberBox28, numberBox29, numberBox30,
			 rowCheck1,rowCheck2,rowCheck3,rowCheck4,rowCheck5,rowCheck6, rowCheck7, rowCheck8, rowCheck9, rowCheck10, rowCheck11, rowCheck12,rowCheck13 ;
	CheckBox numberBox19, numberBox20, numberBox21, numberBox22, numberBox23;
	CheckBox numberBox31, numberBox32, numberBox33, numberBox34, numberBox35, numberBox36, numberBox37, numberBox38, numberBox39;

	/**
	 * Only styled in bindViews (bold typeface, size 20); nothing else in this class reads or
	 * writes them.
	 */
	TextView label1, label2, label3, label4, label5, label6, label7, label8, label9,
			label10, label11, label12, label13, label14, label15, label16, label17, label18,
			label19, label20, label21, label22, label23, label24, label25, label26;
	TextView timesLabel,moneyLabel ;

	public String fontName = "BZarBd.ttf";

	/**
	 * Static, so one list is shared by every instance of this screen. loadSavedData appends up to
	 * five strings, and index 1 holds the Base64 form of the token.
	 */
	public static final ArrayList savedTickets = new ArrayList();
	public static String lastMessage = "";
	public static String lastTitle = "";
	public static String currentStep = "1";
	/**
	 * Holds the entry string most recently handed to submitAndWait by sendNextEntry.
	 */
	public String pendingCode;
	/**
	 * Empty means no usable token was loaded, and onCreate then sends the user to the login
	 * screen.
	 */
	public String token = "";

	int selectedRows= 0;
	/**
	 * Number of row selections, checked by applyRowSelections against the limits of 3 rows and the
	 * total tiers; resetSelections puts it back to 0.
	 */
	int selectionCount= 0;
	int lineCount= 0;
	int slotCount =0;
	private int tempIndex =0;
	/**
	 * Counts entries sent by sendNextEntry and bounds further sends against the list's size.
	 */
	int listIndex = 0;
	/**
	 * Row numbers (0 to 12) kept as strings; collectSelectedRows fills only slots 0 to 2, and the
	 * build methods parse the slot they are given.
	 */
	String [] selectedIndices ={"0","0","0","0","0","0","0","0","0","0","0","0","0"};

	/**
	 * "1" marks a row chosen for expansion and "0" a row that is not, one slot per row in the same
	 * order as the boxes.
	 */
	private String[] rowStates = {"0","0","0","0","0","0","0","0","0","0","0","0","0"};
	/**
	 * Per-row code of three comma-separated letters, "l" for a ticked box and "m" for an unticked
	 * one, e.g. "l,m,l". computeTotal rebuilds it from the boxes, and splitRowCodes overwrites it
	 * while combinations are being built.
	 */
	private String[] rowCodes = {"0","0","0","0","0","0","0","0","0","0","0","0","0"};
	/**
	 * Scratch copy of rowCodes in which one row is swapped for a single-pick variant before all 13
	 * codes are joined into an entry.
	 */
	private String[] rowDrafts = {"0","0","0","0","0","0","0","0","0","0","0","0","0"};

	/**
	 * Entries after expanding the first, second and third selected row. Each entry is 13 row codes
	 * joined with a comma after each row, which gives 39 letters.
	 */
	ArrayList primaryEntries = new ArrayList();
	ArrayList secondaryEntries = new ArrayList();
	ArrayList tertiaryEntries = new ArrayList();

	/**
	 * Shown only while no row has any ticked box; computeTotal toggles it.
	 */
	private TextView tipsText;

	/**
	 * Does nothing, so the back key never leaves this screen.
	 */
	@Override
	public void onBackPressed() {
		return;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.r13khord);
		// Sends the startup request and shows its progress dialog before any view field is bound.
		submitCode("9");
		bindViews();

		// Same path that loadSavedData opens, so the existence check and the read refer to one
		// file.
		final File dbFile = new File(G.dataDir +"/db.unf");

		if (dbFile.exists()) {
			// The list is static and would otherwise keep the strings from an earlier creation of
			// this screen.
			savedTickets.clear();
			loadSavedData();
			// A failed or short read leaves fewer entries, so index 1 is read only when it exists;
			// otherwise the token stays empty.
			if (savedTickets.size() > 1) {
				token = decodeBase64((String) savedTickets.get(1));
			}
		} else {
			// finish() only asks for the activity to close and does not return from onCreate, so
			// the token check and listener wiring below still run.
			finish();
		}

		if("".equals(token)) {
			// An empty token, whether from a missing file, a short read or a blank stored value,
			// opens the login screen and closes this one.
			final Intent intent = new Intent(r13khord.this, login.class);
			closeScreen();
			startActivity(intent);

		}

		// Each box gets its own listener instance built with this activity, so the listeners can
		// call back into its methods and fields.
		okButton.setOnClickListener(new MinimumAmountListener(this));

		numberBox1.setOnClickListener(new OptionClickListener11(this));
		numberBox2.setOnClickListener(new PayOptionPAltListener(this));
		numberBox3.setOnClickListener(new BasePriceOneListener(this));
		numberBox4.setOnClickListener(new BasePriceThreeListener(this));
		numberBox5.setOnClickListener(new KhordOptionOneListener(this));
		numberBox6.setOnClickListener(new KhordOptionTwoListener(this));
		numberBox7.setOnClickListener(new KhordOptionThreeListener(this));
		numberBox8.setOnClickListener(new KhordOptionFourListener(this));
		numberBox9.setOnClickListener(new OptionClickListener1(this));
		numberBox10.setOnClickListener(new OptionClickListener2(this));
		numberBox11.setOnClickListener(new OptionClickListener3(this));
		numberBox12.setOnClickListener(new OptionClickListener4(this));
		numberBox13.setOnClickListener(new OptionClickListener5(this));
		numberBox14.setOnClickListener(new OptionClickListener6(this));
		numberBox15.setOnClickListener(new OptionClickListener7(this));
		numberBox16.setOnClickListener(new OptionClickListener8(this));
		numberBox17.setOnClickListener(new OptionClickListener9(this));
		numberBox18.setOnClickListener(new OptionClickListener10(this));

		numberBox19.setOnClickListener(new OptionClickListener12(this));
		numberBox20.setOnClickListener(new OptionClickListener13(this));
		numberBox21.setOnClickListener(new OptionClickListener14(this));
		numberBox22.setOnClickListener(new OptionClickListener15(this));
		numberBox23.setOnClickListener(new OptionClickListener16(this));
		numberBox24.setOnClickListener(new OptionClickListener17(this));
		numberBox25.setOnClickListener(new OptionClickListener18(this));
		numberBox26.setOnClickListener(new OptionClickListener19(this));
		numberBox27.setOnClickListener(new OptionClickListener20(this));

		numberBox28.setOnClickListener(new PayOptionPListener(this));
		numberBox29.setOnClickListener(new PayOptionQListener(this));
		numberBox30.setOnClickListener(new PayOptionRListener(this));
		numberBox31.setOnClickListener(new PayOptionSListener(this));
		numberBox32.setOnClickListener(new PayOptionTListener(this));
		numberBox33.setOnClickListener(new PayOptionUListener(this));
		numberBox34.setOnClickListener(new PayOptionVListener(this));
		numberBox35.setOnClickListener(new PayOptionWListener(this));
		numberBox36.setOnClickListener(new PayOptionXListener(this));
		numberBox37.setOnClickListener(new PayOptionYListener(this));
		numberBox38.setOnClickListener(new PayOptionZListener(this));
		numberBox39.setOnClickListener(new BasePriceTwoListener(this));
		clearButton.setOnClickListener(new ClearAllListener(this));

		// The row checks get their own listeners; rowCheck13 uses a listener class of a different
		// family from rows 1 to 12.
		rowCheck1.setOnClickListener(new RotationGroup1Listener(this));
		rowCheck2.setOnClickListener(new RotationGroup2Listener(this));
		rowCheck3.setOnClickListener(new RotationGroup3Listener(this));
		rowCheck4.setOnClickListener(new RotationGroup4Listener(this));
		rowCheck5.setOnClickListener(new RotationGroup5Listener(this));
		rowCheck6.setOnClickListener(new RotationGroup6Listener(this));
		rowCheck7.setOnClickListener(new RotationGroup7Listener(this));
		rowCheck8.setOnClickListener(new RotationGroup8Listener(this));
		rowCheck9.setOnClickListener(new RotationGroup9Listener(this));
		rowCheck10.setOnClickListener(new RotationGroup10Listener(this));
		rowCheck11.setOnClickListener(new RotationGroup11Listener(this));
		rowCheck12.setOnClickListener(new RotationGroup12Listener(this));
		rowCheck13.setOnClickListener(new CheckBoxClickListener(this));
	}

	private void bindViews() {
		final TableLayout tb =(TableLayout) findViewById(R.id.padding);
		final WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		final Display display = wm.getDefaultDisplay();
		// Pads the table's left side by half the screen width, as reported by the deprecated
		// Display.getWidth().
		tb.setPadding(display.getWidth()/2, 0, 0, 0);
		this.tipsText = ((TextView)findViewById(R.id.tipstext));
		this.okButton = ((ImageView)findViewById(R.id.index_ok));
		this.clearButton = ((ImageView)findViewById(R.id.index_clear));
		this.timesLabel = ((TextView)findViewById(R.id.times));
		this.numberBox1 = ((CheckBox)findViewById(R.id.C1));
		this.numberBox2 = ((CheckBox)findViewById(R.id.C2));
		this.numberBox3 = ((CheckBox)findViewById(R.id.C3));
		this.numberBox4 = ((CheckBox)findViewById(R.id.C4));
		this.numberBox5 = ((CheckBox)findViewById(R.id.C5));
		this.numberBox6 = ((CheckBox)findViewById(R.id.C6));
		this.numberBox7 = ((CheckBox)findViewById(R.id.C7));
		this.numberBox8 = ((CheckBox)findViewById(R.id.C8));
		this.numberBox9 = ((CheckBox)findViewById(R.id.C9));
		this.numberBox10 = ((CheckBox)findViewById(R.id.C10));
		this.numberBox11 = ((CheckBox)findViewById(R.id.C11));
		this.numberBox12 = ((CheckBox)findViewById(R.id.C12));
		this.numberBox13 = ((CheckBox)findViewById(R.id.C13));
		this.numberBox14 = ((CheckBox)findViewById(R.id.C14));
		this.numberBox15 = ((CheckBox)findViewById(R.id.C15));
		this.numberBox16 = ((CheckBox)findViewById(R.id.C16));
		this.numberBox17 = ((CheckBox)findViewById(R.id.C17));
		this.numberBox18 = ((CheckBox)findViewById(R.id.C18));

		this.numberBox19 = ((CheckBox)findViewById(R.id.C19));
		this.numberBox20 = ((CheckBox)findViewById(R.id.C20));
		this.numberBox21 = ((CheckBox)findViewById(R.id.C21));
		this.numberBox22 = ((CheckBox)findViewById(R.id.C22));
		this.numberBox23 = ((CheckBox)findViewById(R.id.C23));
		this.numberBox24 = ((CheckBox)findViewById(R.id.C24));
		this.numberBox25 = ((CheckBox)findViewById(R.id.C25));
		this.numberBox26 = ((CheckBox)findViewById(R.id.C26));
		this.numberBox27 = ((CheckBox)findViewById(R.id.C27));

		this.numberBox28 = ((CheckBox)findViewById(R.id.C28));
		this.numberBox29 = ((CheckBox)findViewById(R.id.C29));
		this.numberBox30 = ((CheckBox)findViewById(R.id.C30));
		this.numberBox31 = ((CheckBox)findViewById(R.id.C31));
		this.numberBox32 = ((CheckBox)findViewById(R.id.C32));
		this.numberBox33 = ((CheckBox)findViewById(R.id.C33));
		this.numberBox34 = ((CheckBox)findViewById(R.id.C34));
		this.numberBox35 = ((CheckBox)findViewById(R.id.C35));
		this.numberBox36 = ((CheckBox)findViewById(R.id.C36));
		this.numberBox37 = ((CheckBox)findViewById(R.id.C37));
		this.numberBox38 = ((CheckBox)findViewById(R.id.C38));
		this.numberBox39 = ((CheckBox)findViewById(R.id.C39));

		this.moneyLabel = ((TextView)findViewById(R.id.moneym));
		this.label1 = ((TextView)findViewById(R.id.T1));
		this.label2 = ((TextView)findViewById(R.id.T2));
		this.label3 = ((TextView)findViewById(R.id.T3));
		this.label4 = ((TextView)findViewById(R.id.T4));
		this.label5 = ((TextView)findViewById(R.id.T5));
		this.label6 = ((TextView)findViewById(R.id.T6));
		this.label7 = ((TextView)findViewById(R.id.T7));
		this.label8 = ((TextView)findViewById(R.id.T8));
		this.label9 = ((TextView)findViewById(R.id.T9));
		this.label10 = ((TextView)findViewById(R.id.T10));
		this.label11 = ((TextView)findViewById(R.id.T11));
		this.label12 = ((TextView)findViewById(R.id.T12));
		this.label13 = ((TextView)findViewById(R.id.T13));
		this.label14 = ((TextView)findViewById(R.id.T14));
		this.label15 = ((TextView)findViewById(R.id.T15));
		this.label16 = ((TextView)findViewById(R.id.T16));
		this.label17 = ((TextView)findViewById(R.id.T17));
		this.label18 = ((TextView)findViewById(R.id.T18));
		this.label19 = ((TextView)findViewById(R.id.T19));
		this.label20 = ((TextView)findViewById(R.id.T20));
		this.label21 = ((TextView)findViewById(R.id.T21));
		this.label22 = ((TextView)findViewById(R.id.T22));
		this.label23 = ((TextView)findViewById(R.id.T23));
		this.label24 = ((TextView)findViewById(R.id.T24));
		this.label25 = ((TextView)findViewById(R.id.T25));
		this.label26 = ((TextView)findViewById(R.id.T26));

		this.rowCheck1 = ((CheckBox)findViewById(R.id.CR1));
		this.rowCheck2 = ((CheckBox)findViewById(R.id.CR2));
		this.rowCheck3 = ((CheckBox)findViewById(R.id.CR3));
		this.rowCheck4 = ((CheckBox)findViewById(R.id.CR4));
		this.rowCheck5 = ((CheckBox)findViewById(R.id.CR5));
		this.rowCheck6 = ((CheckBox)findViewById(R.id.CR6));
		this.rowCheck7 = ((CheckBox)findViewById(R.id.CR7));
		this.rowCheck8 = ((CheckBox)findViewById(R.id.CR8));
		this.rowCheck9 = ((CheckBox)findViewById(R.id.CR9));
		this.rowCheck10 = ((CheckBox)findViewById(R.id.CR10));
		this.rowCheck11 = ((CheckBox)findViewById(R.id.CR11));
		this.rowCheck12 = ((CheckBox)findViewById(R.id.CR12));
		this.rowCheck13 = ((CheckBox)findViewById(R.id.CR13));


		// set font
		Typeface tf = Typeface.createFromAsset(getAssets(), "BNazanin.ttf");
		// Every one of the 26 labels gets the same asset typeface in bold at size 20 (scaled sp
		// units).
		label1.setTypeface(tf, Typeface.BOLD); 

		label1.setTextSize(20);
		label2.setTextSize(20);
		label2.setTypeface(tf, Typeface.BOLD);
		label3.setTextSize(20);
		label3.setTypeface(tf, Typeface.BOLD);
		label4.setTextSize(20);
		label4.setTypeface(tf, Typeface.BOLD);
		label5.setTextSize(20);
		label5.setTypeface(tf, Typeface.BOLD);
		label6.setTextSize(20);
		label6.setTypeface(tf, Typeface.BOLD);
		label7.setTextSize(20);
		label7.setTypeface(tf, Typeface.BOLD);
		label8.setTextSize(20);
		label8.setTypeface(tf, Typeface.BOLD);
		label9.setTextSize(20);
		label9.setTypeface(tf, Typeface.BOLD);
		label10.setTextSize(20);
		label10.setTypeface(tf, Typeface.BOLD);
		label11.setTextSize(20);
		label11.setTypeface(tf, Typeface.BOLD);
		label12.setTextSize(20);
		label12.setTypeface(tf, Typeface.BOLD);
		label13.setTextSize(20);
		label13.setTypeface(tf, Typeface.BOLD);
		label14.setTextSize(20);
		label14.setTypeface(tf, Typeface.BOLD);
		label15.setTextSize(20);
		label15.setTypeface(tf, Typeface.BOLD);
		label16.setTextSize(20);
		label16.setTypeface(tf, Typeface.BOLD);
		label17.setTextSize(20);
		label17.setTypeface(tf, Typeface.BOLD);
		label18.setTextSize(20);
		label18.setTypeface(tf, Typeface.BOLD);
		label19.setTextSize(20);
		label19.setTypeface(tf, Typeface.BOLD);
		label20.setTextSize(20);
		label20.setTypeface(tf, Typeface.BOLD);
		label21.setTextSize(20);
		label21.setTypeface(tf, Typeface.BOLD);
		label22.setTextSize(20);
		label22.setTypeface(tf, Typeface.BOLD);
		label23.setTextSize(20);
		label23.setTypeface(tf, Typeface.BOLD);
		label24.setTextSize(20);
		label24.setTypeface(tf, Typeface.BOLD);
		label25.setTextSize(20);
		label25.setTypeface(tf, Typeface.BOLD);
		label26.setTextSize(20);
		label26.setTypeface(tf, Typeface.BOLD);


	}

	// Shows each number's share of the total (first field) as a percentage icon.
	void showSelectionStats(String stats) {
		Integer[] icons = {R.drawable.a0_min, R.drawable.a1_min, R.drawable.a2_min, R.drawable.a3_min,
				R.drawable.a4_min, R.drawable.a5_min, R.drawable.a6_min, R.drawable.a7_min, R.drawable.a8_min,
				R.drawable.a9_min, R.drawable.a10_min, R.drawable.a11_min, R.drawable.a12_min, R.drawable.a13_min,
				R.drawable.a14_min, R.drawable.a15_min, R.drawable.a16_min, R.drawable.a17_min, R.drawable.a18_min,
				R.drawable.a19_min, R.drawable.a20_min, R.drawable.a21_min, R.drawable.a22_min, R.drawable.a23_min,
				R.drawable.a24_min, R.drawable.a25_min, R.drawable.a26_min, R.drawable.a27_min, R.drawable.a28_min,
				R.drawable.a29_min, R.drawable.a30_min, R.drawable.a31_min, R.drawable.a32_min, R.drawable.a33_min,
				R.drawable.a34_min, R.drawable.a35_min, R.drawable.a36_min, R.drawable.a37_min, R.drawable.a38_min,
				R.drawable.a39_min, R.drawable.a40_min, R.drawable.a41_min, R.drawable.a42_min, R.drawable.a43_min,
				R.drawable.a44_min, R.drawable.a45_min, R.drawable.a46_min, R.drawable.a47_min, R.drawable.a48_min,
				R.drawable.a49_min, R.drawable.a50_min, R.drawable.a51_min, R.drawable.a52_min, R.drawable.a53_min,
				R.drawable.a54_min, R.drawable.a55_min, R.drawable.a56_min, R.drawable.a57_min, R.drawable.a58_min,
				R.drawable.a59_min, R.drawable.a60_min, R.drawable.a61_min, R.drawable.a62_min, R.drawable.a63_min,
				R.drawable.a64_min, R.drawable.a65_min, R.drawable.a66_min, R.drawable.a67_min, R.drawable.a68_min,
				R.drawable.a69_min, R.drawable.a70_min, R.drawable.a71_min, R.drawable.a72_min, R.drawable.a73_min,
				R.drawable.a74_min, R.drawable.a75_min, R.drawable.a76_min, R.drawable.a77_min, R.drawable.a78_min,
				R.drawable.a79_min, R.drawable.a80_min, R.drawable.a81_min, R.drawable.a82_min, R.drawable.a83_min,
				R.drawable.a84_min, R.drawable.a85_min, R.drawable.a86_min, R.drawable.a87_min, R.drawable.a88_min,
				R.drawable.a89_min, R.drawable.a90_min, R.drawable.a91_min, R.drawable.a92_min, R.drawable.a93_min,
				R.drawable.a94_min, R.drawable.a95_min, R.drawable.a96_min, R.drawable.a97_min, R.drawable.a98_min,
				R.drawable.a99_min, R.drawable.a100_min};
		// Expected layout is 40 dash-separated integers: the total first, then one count for each
		// of the 39 boxes in box order.
		String[] parts = stats.split("-");
		int total = Integer.parseInt(parts[0]);
		// Avoids division by zero; with a total of 0, each count must be 0 or 1 to stay within the
		// icon table.
		if (total == 0) {
			total = 1;
		}
		// Array order matches the count order in stats, so boxes[i - 1] takes parts[i].
		CheckBox[] boxes = {numberBox1, numberBox2, numberBox3, numberBox4, numberBox5, numberBox6, numberBox7,
				numberBox8, numberBox9, numberBox10, numberBox11, numberBox12, numberBox13, numberBox14, numberBox15,
				numberBox16, numberBox17, numberBox18, numberBox19, numberBox20, numberBox21, numberBox22, numberBox23,
				numberBox24, numberBox25, numberBox26, numberBox27, numberBox28, numberBox29, numberBox30, numberBox31,
				numberBox32, numberBox33, numberBox34, numberBox35, numberBox36, numberBox37, numberBox38, numberBox39};
		for (int i = 1; i < 40; i++) {
			// The multiply and divide happen in int arithmetic before the float cast, so the
			// rounding sees a whole number. Example: count 37 and total 200 give 3700 / 200 = 18,
			// which selects a18_min. Any count above the total gives an index past 100 and throws
			// ArrayIndexOutOfBoundsException.
			int percent = roundToInt((float) (Integer.parseInt(parts[i]) * 100 / total));
			boxes[i - 1].setButtonDrawable(icons[percent].intValue());
		}
	}

	/**
	 * Runs a countdown from now to the given time minus 35 minutes. ls must be at least five
	 * comma-separated integers. The month field is converted to Calendar.set's months, which count
	 * from 0.
	 */
	void startCountdown(String ls) {

		// Formats the current time into colon-separated fields, which are then parsed back into
		// termDate.
		String reg = "yyyy:MM:dd:HH:mm:ss";
		DateFormat d = new SimpleDateFormat(reg);
		Date now = new Date();
		String myFormattedDate = d.format(now);

		String[] fc = myFormattedDate.split(":");
		Calendar termDate = Calendar.getInstance();
		// The formatted month runs 1 to 12 but Calendar months run 0 to 11, so one is subtracted.
		// ls uses the same 1-based months and is converted the same way.
		termDate.set(Integer.valueOf(fc[0]), Integer.valueOf(fc[1]) - 1, Integer.valueOf(fc[2]), Integer.valueOf(fc[3]), Integer.valueOf(fc[4]), Integer.valueOf(fc[5]));

		final Calendar today = Calendar.getInstance();
		today.set(2017, 8, 13, 20, 10, 10);

		// res must have at least five numeric fields: year, 1-based month, day, hour and minute.
		// Seconds are fixed at 0, and a non-numeric field throws NumberFormatException.
		String expDate = ls;
		final String[] res = expDate.split(",");
		today.set(Integer.valueOf(res[0]), Integer.valueOf(res[1]) - 1, Integer.valueOf(res[2]), Integer.valueOf(res[3]), Integer.valueOf(res[4]), 00);
		// The countdown ends 35 minutes before the given time. For example, hour 20 and minute 45
		// give an end at 20:10:00.
		today.add(Calendar.MINUTE, -35);
		long endDate = today.getTimeInMillis();
		long startDate = termDate.getTimeInMillis();
		// Negative when that end is already past; the value goes to the timer unchanged.
		long countdown = endDate - startDate;
		// The timer gets the remaining milliseconds and a one-second tick interval.
		CountdownTimer cdt = new CountdownTimer(this, countdown, 1000);
		cdt.start();
	}

	private void loadSavedData() {
		ObjectInputStream in = null;
		try {
			in = new ObjectInputStream(new FileInputStream(G.dataDir +"/db.unf"));
			// only some of the stored fields are kept
			in.readInt();
			in.readUTF();
			savedTickets.add(in.readUTF());
			in.readUTF();
			in.readUTF();
			in.readUTF();
			savedTickets.add(in.readUTF());
			in.readInt();
			in.readUTF();
			savedTickets.add(in.readUTF());
			in.readUTF();
			savedTickets.add(in.readUTF());
			in.readInt();
			in.readUTF();
			savedTickets.add(in.readUTF());
			in.readUTF();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}finally {
			try {
				// in stays null if opening the file fails, so it is closed only when it was opened.
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Scans rows in order and records the first three whose state is "1" in selectedIndices. It
	 * returns how many were recorded (0 to 3); later marked rows are ignored, and slots past the
	 * count keep older values.
	 */
	private int collectSelectedRows() {
		int rowIndex = 0;
		for (int i = 0; i < 13; i++) {
			if (rowStates[i].equals("1") && rowIndex < 3) {
				selectedIndices[rowIndex] = Integer.toString(i);
				rowIndex++;
			}
		}
		return rowIndex;
	}

	/**
	 * Puts all selection state back to the start: row states, row check marks, the count, row
	 * check visibility and the three combination lists.
	 */
	final void resetSelections() {
		rowStates[0] = "0";
		rowStates[1] = "0";
		rowStates[2] = "0";
		rowStates[3] = "0";
		rowStates[4] = "0";
		rowStates[5] = "0";
		rowStates[6] = "0";
		rowStates[7] = "0";
		rowStates[8] = "0";
		rowStates[9] = "0";
		rowStates[10] = "0";
		rowStates[11] = "0";
		rowStates[12] = "0";
	
		// setChecked does not fire OnClickListener, so clearing these does not call back into the
		// row listeners.
		this.rowCheck1.setChecked(false);
		this.rowCheck2.setChecked(false);
		this.rowCheck3.setChecked(false);
		this.rowCheck4.setChecked(false);
		this.rowCheck5.setChecked(false);
		this.rowCheck6.setChecked(false);
		this.rowCheck7.setChecked(false);
		this.rowCheck8.setChecked(false);
		this.rowCheck9.setChecked(false);
		this.rowCheck10.setChecked(false);
		this.rowCheck11.setChecked(false);
		this.rowCheck12.setChecked(false);
		this.rowCheck13.setChecked(false);
		selectionCount = 0;
		// Hides every row check again until something calls setRowsVisible(1).
		setRowsVisible(0);
		primaryEntries.clear();
		secondaryEntries.clear();
		tertiaryEntries.clear();


	}

	/**
	 * Only 1 shows the 13 row checks; any other value, including 0, hides them with GONE so they
	 * take no layout space.
	 */
	void setRowsVisible(int visible) {


		if(visible == 1) {
			rowCheck1.setVisibility(View.VISIBLE);
			rowCheck2.setVisibility(View.VISIBLE);
			rowCheck3.setVisibility(View.VISIBLE);
			rowCheck4.setVisibility(View.VISIBLE);
			rowCheck5.setVisibility(View.VISIBLE);
			rowCheck6.setVisibility(View.VISIBLE);
			rowCheck7.setVisibility(View.VISIBLE);
			rowCheck8.setVisibility(View.VISIBLE);
			rowCheck9.setVisibility(View.VISIBLE);
			rowCheck10.setVisibility(View.VISIBLE);
			rowCheck11.setVisibility(View.VISIBLE);
			rowCheck12.setVisibility(View.VISIBLE);
			rowCheck13.setVisibility(View.VISIBLE);

		} else {
			rowCheck1.setVisibility(View.GONE);
			rowCheck2.setVisibility(View.GONE);
			rowCheck3.setVisibility(View.GONE);
			rowCheck4.setVisibility(View.GONE);
			rowCheck5.setVisibility(View.GONE);
			rowCheck6.setVisibility(View.GONE);
			rowCheck7.setVisibility(View.GONE);
			rowCheck8.setVisibility(View.GONE);
			rowCheck9.setVisibility(View.GONE);
			rowCheck10.setVisibility(View.GONE);
			rowCheck11.setVisibility(View.GONE);
			rowCheck12.setVisibility(View.GONE);
			rowCheck13.setVisibility(View.GONE);
		}


	}

	final void closeScreen() {
		finish();
	}

	/**
	 * Builds a row's code from its three boxes: "l" for ticked and "m" for unticked. Flag 0 adds a
	 * trailing comma, flag 5 forces "m,m,m", and any other flag gives the plain form. A row with
	 * no ticked box matches no branch and returns "".
	 */
	private String buildRowCode(CheckBox n1, CheckBox n2, CheckBox n3, int flag) {
		String s = "";
		if (flag == 5) {
			s = "m,m,m";
		} else if (n1.isChecked() && n2.isChecked() && n3.isChecked()) {
			if (flag == 0) {
				s = "l,l,l,";
			} else {
				s = "l,l,l";
			}
		} else if (!n1.isChecked() && n2.isChecked() && n3.isChecked()) {
			if (flag == 0) {
				s = "m,l,l,";
			} else {
				s = "m,l,l";
			}
		} else if (n1.isChecked() && !n2.isChecked() && n3.isChecked()) {
			if (flag == 0) {
				s = "l,m,l,";
			} else {
				s = "l,m,l";
			}
		} else if (n1.isChecked() && n2.isChecked() && !n3.isChecked()) {
			if (flag == 0) {
				s = "l,l,m,";
			} else {
				s = "l,l,m";
			}
		} else if (!n1.isChecked() && !n2.isChecked() && n3.isChecked()) {
			if (flag == 0) {
				s = "m,m,l,";
			} else {
				s = "m,m,l";
			}
		} else if (!n1.isChecked() && n2.isChecked() && !n3.isChecked()) {
			if (flag == 0) {
				s = "m,l,m,";
			} else {
				s = "m,l,m";
			}
		} else if (n1.isChecked() && !n2.isChecked() && !n3.isChecked()) {
			if (flag == 0) {
				s = "l,m,m,";
			} else {
				s = "l,m,m";
			}
		}
		return s;
	}

	/**
	 * Rounds half up, except that an exact .5 returns the truncated value. Example: 2.6 gives i =
	 * 3 and r = 0.1, so it returns 3; 2.5 gives i = 3 and r = 0, so 0 % 2 == 0 and it returns 2. A
	 * whole number such as 18.0 gives r = 0.5 and returns 18.
	 */
	public static int roundToInt(float value) {
		int i = (int) (value + .5f);
		float r = .5f + value - i;
		return r % 2 == 0 ? (int) value : i;
	}

	/**
	 * Uses the platform default charset for both getBytes and the resulting String. Malformed
	 * Base64 makes Base64.decode throw IllegalArgumentException.
	 */
	public static String decodeBase64(String s) {
		return new String(Base64.decode(s.getBytes(), Base64.DEFAULT));
	}

	/**
	 * Counts ticked boxes in a row (0 to 3). Flag 5 forces 0, and a row with nothing ticked also
	 * gives 0.
	 */
	final int rowWeight(CheckBox n1, CheckBox n2, CheckBox n3, int flag) {
		int result = 0;
		if (flag != 5) {
			if (n1.isChecked() && n2.isChecked() && n3.isChecked()) {
				result = 3;
			} else {
				if (!n1.isChecked() && n2.isChecked() && n3.isChecked()) {
					result = 2;
				} else if (n1.isChecked() && !n2.isChecked() && n3.isChecked()) {
					result = 2;
				} else if (n1.isChecked() && n2.isChecked() && !n3.isChecked()) {
					result = 2;
				} else if (!n1.isChecked() && !n2.isChecked() && n3.isChecked()) {
					result = 1;
				} else if (!n1.isChecked() && n2.isChecked() && !n3.isChecked()) {
					result = 1;
				} else if (n1.isChecked() && !n2.isChecked() && !n3.isChecked()) {
					result = 1;
				}
			}
		}

		return result;
	}

	/**
	 * Multiplies the 13 row weights and scales by 5, so one row with nothing ticked makes the
	 * total 0. Example: six rows with all three ticked, three rows with two and four rows with one
	 * give 3^6 * 2^3 * 1 * 5 = 29160. On the way it refreshes rowCodes from the boxes, in flag-1
	 * form without a trailing comma.
	 */
	public int computeTotal() {
		int product = rowWeight(numberBox1, numberBox2, numberBox3,0);
		rowCodes[0] = buildRowCode(numberBox1, numberBox2,  numberBox3, 1);
		// A row with a single pick cannot be expanded (rowTypeIndex gives 0 for it), so any
		// selection of that row is dropped and its row check unticked.
		if (rowWeight(numberBox1, numberBox2, numberBox3,0) == 1) {
			rowStates[0] = "0";
			if(rowCheck1.isChecked()){
				rowCheck1.setChecked(false);
			}
		}
		product *= rowWeight(numberBox4, numberBox5, numberBox6,0);
		rowCodes[1] = buildRowCode(numberBox4, numberBox5,  numberBox6, 1);
		if (rowWeight(numberBox4, numberBox5, numberBox6,0) == 1) {
			rowStates[1] = "0";
			if(rowCheck2.isChecked()){
				rowCheck2.setChecked(false);
			}
		}
		product *= rowWeight(numberBox7, numberBox8, numberBox9,0);
		rowCodes[2] = buildRowCode(numberBox7, numberBox8,  numberBox9, 1);
		if (rowWeight(numberBox7, numberBox8, numberBox9,0) == 1) {
			rowStates[2] = "0";
			if(rowCheck3.isChecked()){
				rowCheck3.setChecked(false);
			}
		}
		product *= rowWeight(numberBox10, numberBox11, numberBox12,0);
		rowCodes[3] = buildRowCode(numberBox10, numberBox11,  numberBox12, 1);
		if (rowWeight(numberBox10, numberBox11, numberBox12,0) == 1) {
			rowStates[3] = "0";
			if(rowCheck4.isChecked()){
				rowCheck4.setChecked(false);
			}
		}
		product *= rowWeight(numberBox13, numberBox14, numberBox15,0);
		rowCodes[4] = buildRowCode(numberBox13, numberBox14,  numberBox15, 1);
		if (rowWeight(numberBox13, numberBox14, numberBox15,0) == 1) {
			rowStates[4] = "0";
			if(rowCheck5.isChecked()){
				rowCheck5.setChecked(false);
			}
		}

		product *= rowWeight(numberBox16, numberBox17, numberBox18,0);
		rowCodes[5] = buildRowCode(numberBox16, numberBox17,  numberBox18, 1);
		if (rowWeight(numberBox16, numberBox17, numberBox18,0) == 1) {
			rowStates[5] = "0";
			if(rowCheck6.isChecked()){
				rowCheck6.setChecked(false);
			}
		}

		product *= rowWeight(numberBox19, numberBox20, numberBox21,0);
		rowCodes[6] = buildRowCode(numberBox19, numberBox20,  numberBox21, 1);
		if (rowWeight(numberBox19, numberBox20, numberBox21,0) == 1) {
			rowStates[6] = "0";
			if(rowCheck7.isChecked()){
				rowCheck7.setChecked(false);
			}
		}

		product *= rowWeight(numberBox22, numberBox23, numberBox24,0);
		rowCodes[7] = buildRowCode(numberBox22, numberBox23,  numberBox24, 1);
		if (rowWeight(numberBox22, numberBox23, numberBox24,0) == 1) {
			rowStates[7] = "0";
			if(rowCheck8.isChecked()){
				rowCheck8.setChecked(false);
			}
		}

		product *= rowWeight(numberBox25, numberBox26, numberBox27,0);
		rowCodes[8] = buildRowCode(numberBox25, numberBox26,  numberBox27, 1);
		if (rowWeight(numberBox25, numberBox26, numberBox27,0) == 1) {
			rowStates[8] = "0";
			if(rowCheck9.isChecked()){
				rowCheck9.setChecked(false);
			}
		}

		product *= rowWeight(numberBox28, numberBox29, numberBox30,0);
		rowCodes[9] = buildRowCode(numberBox28, numberBox29,  numberBox30, 1);
		if (rowWeight(numberBox28, numberBox29, numberBox30,0) == 1) {
			rowStates[9] = "0";
			if(rowCheck10.isChecked()){
				rowCheck10.setChecked(false);
			}
		}

		product *= rowWeight(numberBox31, numberBox32, numberBox33,0);
		rowCodes[10] = buildRowCode(numberBox31, numberBox32,  numberBox33, 1);
		if (rowWeight(numberBox31, numberBox32, numberBox33,0) == 1) {
			rowStates[10] = "0";
			if(rowCheck11.isChecked()){
				rowCheck11.setChecked(false);
			}
		}

		product *= rowWeight(numberBox34, numberBox35, numberBox36,0);
		rowCodes[11] = buildRowCode(numberBox34, numberBox35,  numberBox36, 1);
		if (rowWeight(numberBox34, numberBox35, numberBox36,0) == 1) {
			rowStates[11] = "0";
			if(rowCheck12.isChecked()){
				rowCheck12.setChecked(false);
			}
		}

		product *= rowWeight(numberBox37, numberBox38, numberBox39,0);
		rowCodes[12] = buildRowCode(numberBox37, numberBox38,  numberBox39, 1);
		if (rowWeight(numberBox37, numberBox38, numberBox39,0) == 1) {
			rowStates[12] = "0";
			if(rowCheck13.isChecked()){
				rowCheck13.setChecked(false);
			}
		}
		// True only when every row has zero ticked boxes.
		if (rowWeight(numberBox1, numberBox2, numberBox3,0) <= 0 && rowWeight(numberBox4, numberBox5,  numberBox6,0) <= 0 && rowWeight(numberBox7, numberBox8,  numberBox9,0) <= 0 && rowWeight(numberBox10, numberBox11,  numberBox12,0) <= 0 && rowWeight(numberBox13, numberBox14,  numberBox15,0) <= 0
				&& rowWeight(numberBox16, numberBox17,  numberBox18,0) <= 0 && rowWeight(numberBox19, numberBox20,  numberBox21,0) <= 0 && rowWeight(numberBox22, numberBox23,  numberBox24,0) <= 0 && rowWeight(numberBox25, numberBox26,  numberBox27,0) <= 0
				&& rowWeight(numberBox28, numberBox29,  numberBox30,0) <= 0 && rowWeight(numberBox31, numberBox32,  numberBox33,0) <= 0 && rowWeight(numberBox34, numberBox35,  numberBox36,0) <= 0 && rowWeight(numberBox37, numberBox38,  numberBox39,0) <= 0) {
			tipsText.setVisibility(View.VISIBLE);
		} else {
			tipsText.setVisibility(View.GONE);

		}
		return product * 5;
	}

	/**
	 * Copies the row check marks into rowStates, but only while the total is at least 15000; below
	 * that everything is reset. Any breach of a limit shows a failure toast and calls
	 * resetSelections.
	 */
	public void applyRowSelections() {

		// Keeps the count from going negative before it is compared against the limits below.
		if (selectionCount < 0){
			selectionCount = 0;
		}
		if(computeTotal() >= 15000){
			// A ticked row check becomes "1" while fewer than three selections are counted; at
			// three or more, the whole selection is reset.
			if (rowCheck1.isChecked()) {
				if(selectionCount < 3) {
					rowStates[0] = "1";
				}else{
					ToastHelper.showFailToast(getApplicationContext() , "بیشتر از 3 ردیف نمیتوانید خورد کنید");
					resetSelections();
				}


			} else if (selectionCount > 0) {
				rowStates[0] = "0";
			}
			if (rowCheck2.isChecked()) {
				if(selectionCount < 3) {
					rowStates[1] = "1";
				}else{
					ToastHelper.showFailToast(getApplicationContext() , "بیشتر از 3 ردیف نمیتوانید خورد کنید");
					resetSelections();
				}
			} else if (selectionCount > 0) {
				rowStates[1] = "0";
			}
			if (rowCheck3.isChecked()) {

				if(selectionCount < 3) {
					rowStates[2] = "1";
				}else{
					ToastHelper.showFailToast(getApplicationContext() , "بیشتر از 3 ردیف نمیتوانید خورد کنید");
					resetSelections();
				}
			} else if (selectionCount > 0) {
				rowStates[2] = "0";
			}
			if (rowCheck4.isChecked()) {
				if(selectionCount < 3) {
					rowStates[3] = "1";
				}else{
					ToastHelper.showFailToast(getApplicationContext() , "بیشتر از 3 ردیف نمیتوانید خورد کنید");
					resetSelections();
				}
			} else if (selectionCount > 0) {
				rowStates[3] = "0";
			}
			if (rowCheck5.isChecked()) {
				if(selectionCount < 3) {
					rowStates[4] = "1";
				}else{
					ToastHelper.showFailToast(getApplicationContext() , "بیشتر از 3 ردیف نمیتوانید خورد کنید");
					resetSelections();
				}
			} else if (selectionCount > 0) {
				rowStates[4] = "0";
			}
			if (rowCheck6.isChecked()) {
				if(selectionCount < 3) {
					rowStates[5] = "1";
				}else{
					ToastHelper.showFailToast(getApplicationContext() , "بیشتر از 3 ردیف نمیتوانید خورد کنید");
					resetSelections();
				}
			} else if (selectionCount > 0) {
				rowStates[5] = "0";
			}
			if (rowCheck7.isChecked()) {
				if(selectionCount < 3) {
					rowStates[6] = "1";
				}else{
					ToastHelper.showFailToast(getApplicationContext() , "بیشتر از 3 ردیف نمیتوانید خورد کنید");
					resetSelections();
				}
			} else if (selectionCount > 0) {
				rowStates[6] = "0";
			}
			if (rowCheck8.isChecked()) {
				if(selectionCount < 3) {
					rowStates[7] = "1";
				}else{
					ToastHelper.showFailToast(getApplicationContext() , "بیشتر از 3 ردیف نمیتوانید خورد کنید");
					resetSelections();
				}
			} else if (selectionCount > 0) {
				rowStates[7] = "0";
			}
			if (rowCheck9.isChecked()) {
				if(selectionCount < 3) {
					rowStates[8] = "1";
				}else{
					ToastHelper.showFailToast(getApplicationContext() , "بیشتر از 3 ردیف نمیتوانید خورد کنید");
					resetSelections();
				}
			} else if (selectionCount > 0) {
				rowStates[8] = "0";
			}
			if (rowCheck10.isChecked()) {
				if(selectionCount < 3) {
					rowStates[9] = "1";
				}else{
					ToastHelper.showFailToast(getApplicationContext() , "بیشتر از 3 ردیف نمیتوانید خورد کنید");
					resetSelections();
				}
			} else if (selectionCount > 0) {
				rowStates[9] = "0";
			}
			if (rowCheck11.isChecked()) {
				if(selectionCount < 3) {
					rowStates[10] = "1";
				}else{
					ToastHelper.showFailToast(getApplicationContext() , "بیشتر از 3 ردیف نمیتوانید خورد کنید");
					resetSelections();
				}
			} else if (selectionCount > 0) {
				rowStates[10] = "0";
			}
			if (rowCheck12.isChecked()) {
				if(selectionCount < 3) {
					rowStates[11] = "1";
				}else{
					ToastHelper.showFailToast(getApplicationContext() , "بیشتر از 3 ردیف نمیتوانید خورد کنید");
					resetSelections();
				}
			} else if (selectionCount > 0) {
				rowStates[11] = "0";
			}
			if (rowCheck13.isChecked()) {
				if(selectionCount < 3) {
					rowStates[12] = "1";
				}else{
					ToastHelper.showFailToast(getApplicationContext() , "بیشتر از 3 ردیف نمیتوانید خورد کنید");
					resetSelections();
				}
			} else if (selectionCount > 0) {
				rowStates[12] = "0";
			}

			// Tiers on the total: two or more selections need at least 45000, three or more need
			// at least 100000, and more than three is always refused. computeTotal runs again
			// here, which also refreshes rowCodes.
			if(selectionCount > 1 && computeTotal() < 45000){
				ToastHelper.showFailToast(getApplicationContext() , "نمیتوانید بیشتر از دو گزینه را انتخاب کنید");
				resetSelections();
			}else if(selectionCount > 2 && computeTotal() < 100000){
				ToastHelper.showFailToast(getApplicationContext() , "نمیتوانید بیشتر از سه گزینه را انتخاب کنید");
				resetSelections();
			}
			else if(selectionCount > 3){
				ToastHelper.showFailToast(getApplicationContext() , "فرم شما با این تعداد قابل خورد کردن نیست");
				resetSelections();
			}
		}else{
			resetSelections();
		}


	}

	/**
	 * Classifies a row code with or without a trailing comma: 1 for all three ticked, 2 for
	 * "l,l,m", 3 for "l,m,l", 4 for "m,l,l". Anything else, including single picks and "", gives
	 * 0.
	 */
	private int rowTypeIndex(String s){
		int i;
		if(s.equals("l,l,l") || s.equals("l,l,l,")){
			i = 1;
		}else if(s.equals("l,l,m") || s.equals("l,l,m,")){
			i = 2;
		}else if(s.equals("l,m,l") || s.equals("l,m,l,")){
			i = 3;
		}else if(s.equals("m,l,l") || s.equals("m,l,l,")){
			i = 4;
		}else{
			i = 0;
		}
		return i;
	}

	/**
	 * Expands the row in selectedIndices[index] into one entry per ticked box and appends them to
	 * primaryEntries. Every other row keeps its current code. Example: with that row at "l,l,m",
	 * two entries are added, with the row replaced by "l,m,m" and then by "m,l,m". Type 0 adds
	 * nothing.
	 */
	public void buildDraftsForRow(int index) {

		if(rowTypeIndex(rowCodes[Integer.parseInt(selectedIndices[index])]) == 1){
			// rowDrafts is refilled from rowCodes before each variant, so a change made for the
			// previous variant does not carry over.
			copyRowDrafts(0,12);
			rowDrafts[Integer.parseInt(selectedIndices[index])] = nextRowCode(rowCodes[Integer.parseInt(selectedIndices[index])],1);
			String code = "";
			// Joining with a comma after every row gives 39 letters ending in a comma;
			// splitRowCodes relies on that layout.
			for(int i = 0; i <13; i++ ){
				code += rowDrafts[i]+",";
			}
			primaryEntries.add(code);
			copyRowDrafts(0,12);
			rowDrafts[Integer.parseInt(selectedIndices[index])] = nextRowCode(rowCodes[Integer.parseInt(selectedIndices[index])],2);
			String code1 = "";
			for(int i = 0; i <13; i++ ){
				code1 += rowDrafts[i]+",";
			}
			primaryEntries.add(code1);
			copyRowDrafts(0,12);
			rowDrafts[Integer.parseInt(selectedIndices[index])] = nextRowCode(rowCodes[Integer.parseInt(selectedIndices[index])],3);
			String code2 = "";
			for(int i = 0; i <13; i++ ){
				code2 += rowDrafts[i]+",";
			}
			primaryEntries.add(code2);
		}else if(rowTypeIndex(rowCodes[Integer.parseInt(selectedIndices[index])]) == 2){

			copyRowDrafts(0,12);
			rowDrafts[Integer.parseInt(selectedIndices[index])] = nextRowCode(rowCodes[Integer.parseInt(selectedIndices[index])],1);
			String code = "";
			for(int i = 0; i <13; i++ ){
				code += rowDrafts[i]+",";
			}
			primaryEntries.add(code);
			copyRowDrafts(0,12);
			rowDrafts[Integer.parseInt(selectedIndices[index])] = nextRowCode(rowCodes[Integer.parseInt(selectedIndices[index])],2);
			String code1 = "";
			for(int i = 0; i <13; i++ ){
				code1 += rowDrafts[i]+",";
			}
			primaryEntries.add(code1);
		}else if(rowTypeIndex(rowCodes[Integer.parseInt(selectedIndices[index])]) == 3){
			copyRowDrafts(0,12);
			rowDrafts[Integer.parseInt(selectedIndices[index])] = nextRowCode(rowCodes[Integer.parseInt(selectedIndices[index])],1);
			String code = "";
			for(int i = 0; i <13; i++ ){
				code += rowDrafts[i]+",";
			}
			primaryEntries.add(code);
			copyRowDrafts(0,12);
			rowDrafts[Integer.parseInt(selectedIndices[index])] = nextRowCode(rowCodes[Integer.parseInt(selectedIndices[index])],2);
			String code1 = "";
			for(int i = 0; i <13; i++ ){
				code1 += rowDrafts[i]+",";
			}
			primaryEntries.add(code1);
		}else if(rowTypeIndex(rowCodes[Integer.parseInt(selectedIndices[index])]) == 4){
			copyRowDrafts(0,12);
			rowDrafts[Integer.parseInt(selectedIndices[index])] = nextRowCode(rowCodes[Integer.parseInt(selectedIndices[index])],1);
			String code = "";
			for(int i = 0; i <13; i++ ){
				code += rowDrafts[i]+",";
			}
			primaryEntries.add(code);
			copyRowDrafts(0,12);
			rowDrafts[Integer.parseInt(selectedIndices[index])] = nextRowCode(rowCodes[Integer.parseInt(selectedIndices[index])],2);
			String code1 = "";
			for(int i = 0; i <13; i++ ){
				code1 += rowDrafts[i]+",";
			}
			primaryEntries.add(code1);
		}

	}

	/**
	 * Gives the single-pick code for the n-th ticked box of currentCode, counting boxes left to
	 * right. Example: "l,m,l" with 2 gives "m,m,l". Codes with a trailing comma, unlisted codes
	 * and out-of-range choices fall through to "m,m,m".
	 */
	private String nextRowCode(String currentCode,int selectedIndex) {

		String code = "m,m,m";
		if (currentCode.equals("l,l,l")) {
			if (selectedIndex == 1) {
				code = "l,m,m";
			} else if (selectedIndex == 2) {
				code = "m,l,m";
			} else if (selectedIndex == 3) {
				code = "m,m,l";
			}
		}
		if (currentCode.equals("l,l,m")) {
			if (selectedIndex == 1) {
				code = "l,m,m";
			} else if (selectedIndex == 2) {
				code = "m,l,m";
			}
		}
		if (currentCode.equals("l,m,l")) {
			if (selectedIndex == 1) {
				code = "l,m,m";
			} else if (selectedIndex == 2) {
				code = "m,m,l";
			}
		}
		if (currentCode.equals("m,l,l")) {
			if (selectedIndex == 1) {
				code = "m,l,m";
			} else if (selectedIndex == 2) {
				code = "m,m,l";
			}
		}

		return code;
	}

	/**
	 * Copies rows from to to inclusive; (0, 12) copies all 13.
	 */
	private void copyRowDrafts(int from, int to) {
		for(int i = from; i <= to; i++){
			rowDrafts[i] = rowCodes[i];
		}
	}

	/**
	 * Reads entry index from the list back into rowCodes as 13 three-letter codes. The live codes
	 * are replaced until computeTotal next rebuilds them from the boxes. An entry with fewer than
	 * 39 letters throws ArrayIndexOutOfBoundsException.
	 */
	private void splitRowCodes(int index, ArrayList list){

		// String.split drops the trailing empty field left by the final comma, so a full entry
		// yields exactly 39 parts.
		String[] code = ( list.get(index) + "").split(",");

		rowCodes[0] = code[0] + "," + code[1] +","+code[2];
		rowCodes[1] = code[3] + "," + code[4] +","+code[5];
		rowCodes[2] = code[6] + "," + code[7] +","+code[8];
		rowCodes[3] = code[9] + "," + code[10] +","+code[11];
		rowCodes[4] = code[12] + "," + code[13] +","+code[14];
		rowCodes[5] = code[15] + "," + code[16] +","+code[17];
		rowCodes[6] = code[18] + "," + code[19] +","+code[20];
		rowCodes[7] = code[21] + "," + code[22] +","+code[23];
		rowCodes[8] = code[24] + "," + code[25] +","+code[26];
		rowCodes[9] = code[27] + "," + code[28] +","+code[29];
		rowCodes[10] = code[30] + "," + code[31] +","+code[32];
		rowCodes[11] = code[33] + "," + code[34] +","+code[35];
		rowCodes[12] = code[36] + "," + code[37] +","+code[38];

	}

	/**
	 * Same expansion as buildDraftsForRow, but it works on the codes that splitRowCodes has just
	 * loaded from one primary entry, and it adds to secondaryEntries.
	 */
	public void buildSecondaryEntries(int index) {
		if(rowTypeIndex(rowCodes[Integer.parseInt(selectedIndices[index])]) == 1){
			copyRowDrafts(0,12);
			rowDrafts[Integer.parseInt(selectedIndices[index])] = nextRowCode(rowCodes[Integer.parseInt(selectedIndices[index])],1);
			String code = "";
			for(int i = 0; i <13; i++ ){
				code += rowDrafts[i]+",";
			}
			// Inserts at positions 0, 1 and 2 rather than appending, so each later call's three
			// entries go in front of the ones added earlier.
			secondaryEntries.add(0,code);
			copyRowDrafts(0,12);
			rowDrafts[Integer.parseInt(selectedIndices[index])] = nextRowCode(rowCodes[Integer.parseInt(selectedIndices[index])],2);
			String code1 = "";
			for(int i = 0; i <13; i++ ){
				code1 += rowDrafts[i]+",";
			}
			secondaryEntries.add(1,code1);
			copyRowDrafts(0,12);
			rowDrafts[Integer.parseInt(selectedIndices[index])] = nextRowCode(rowCodes[Integer.parseInt(selectedIndices[index])],3);
			String code2 = "";
			for(int i = 0; i <13; i++ ){
				code2 += rowDrafts[i]+",";
			}
			secondaryEntries.add(2,code2);
		}else if(rowTypeIndex(rowCodes[Integer.parseInt(selectedIndices[index])]) == 2){

			copyRowDrafts(0,12);
			rowDrafts[Integer.parseInt(selectedIndices[index])] = nextRowCode(rowCodes[Integer.parseInt(selectedIndices[index])],1);
			String code = "";
			for(int i = 0; i <13; i++ ){
				code += rowDrafts[i]+",";
			}
			secondaryEntries.add(code);
			copyRowDrafts(0,12);
			rowDrafts[Integer.parseInt(selectedIndices[index])] = nextRowCode(rowCodes[Integer.parseInt(selectedIndices[index])],2);
			String code1 = "";
			for(int i = 0; i <13; i++ ){
				code1 += rowDrafts[i]+",";
			}
			secondaryEntries.add(code1);
		}else if(rowTypeIndex(rowCodes[Integer.parseInt(selectedIndices[index])]) == 3){
			copyRowDrafts(0,12);
			rowDrafts[Integer.parseInt(selectedIndices[index])] = nextRowCode(rowCodes[Integer.parseInt(selectedIndices[index])],1);
			String code = "";
			for(int i = 0; i <13; i++ ){
				code += rowDrafts[i]+",";
			}
			secondaryEntries.add(code);
			copyRowDrafts(0,12);
			rowDrafts[Integer.parseInt(selectedIndices[index])] = nextRowCode(rowCodes[Integer.parseInt(selectedIndices[index])],2);
			String code1 = "";
			for(int i = 0; i <13; i++ ){
				code1 += rowDrafts[i]+",";
			}
			secondaryEntries.add(code1);
		}else if(rowTypeIndex(rowCodes[Integer.parseInt(selectedIndices[index])]) == 4){
			copyRowDrafts(0,12);
			rowDrafts[Integer.parseInt(selectedIndices[index])] = nextRowCode(rowCodes[Integer.parseInt(selectedIndices[index])],1);
			String code = "";
			for(int i = 0; i <13; i++ ){
				code += rowDrafts[i]+",";
			}
			secondaryEntries.add(code);
			copyRowDrafts(0,12);
			rowDrafts[Integer.parseInt(selectedIndices[index])] = nextRowCode(rowCodes[Integer.parseInt(selectedIndices[index])],2);
			String code1 = "";
			for(int i = 0; i <13; i++ ){
				code1 += rowDrafts[i]+",";
			}
			secondaryEntries.add(code1);
		}


	}

	/**
	 * Third stage: the current codes come from one secondary entry, and each variant of the third
	 * selected row goes into tertiaryEntries. Type 1 again inserts at positions 0 to 2, and the
	 * other types append.
	 */
	public void buildTertiaryEntries(int index) {

		if(rowTypeIndex(rowCodes[Integer.parseInt(selectedIndices[index])]) == 1){
			copyRowDrafts(0,12);
			rowDrafts[Integer.parseInt(selectedIndices[index])] = nextRowCode(rowCodes[Integer.parseInt(selectedIndices[index])],1);
			String code = "";
			for(int i = 0; i <13; i++ ){
				code += rowDrafts[i]+",";
			}
			tertiaryEntries.add(0,code);
			copyRowDrafts(0,12);
			rowDrafts[Integer.parseInt(selectedIndices[index])] = nextRowCode(rowCodes[Integer.parseInt(selectedIndices[index])],2);
			String code1 = "";
			for(int i = 0; i <13; i++ ){
				code1 += rowDrafts[i]+",";
			}
			tertiaryEntries.add(1,code1);
			copyRowDrafts(0,12);
			rowDrafts[Integer.parseInt(selectedIndices[index])] = nextRowCode(rowCodes[Integer.parseInt(selectedIndices[index])],3);
			String code2 = "";
			for(int i = 0; i <13; i++ ){
				code2 += rowDrafts[i]+",";
			}
			tertiaryEntries.add(2,code2);
		}else if(rowTypeIndex(rowCodes[Integer.parseInt(selectedIndices[index])]) == 2){
			copyRowDrafts(0,12);
			rowDrafts[Integer.parseInt(selectedIndices[index])] = nextRowCode(rowCodes[Integer.parseInt(selectedIndices[index])],1);
			String code = "";
			for(int i = 0; i <13; i++ ){
				code += rowDrafts[i]+",";
			}
			tertiaryEntries.add(code);
			copyRowDrafts(0,12);
			rowDrafts[Integer.parseInt(selectedIndices[index])] = nextRowCode(rowCodes[Integer.parseInt(selectedIndices[index])],2);
			String code1 = "";
			for(int i = 0; i <13; i++ ){
				code1 += rowDrafts[i]+",";
			}
			tertiaryEntries.add(code1);
		}else if(rowTypeIndex(rowCodes[Integer.parseInt(selectedIndices[index])]) == 3){
			copyRowDrafts(0,12);
			rowDrafts[Integer.parseInt(selectedIndices[index])] = nextRowCode(rowCodes[Integer.parseInt(selectedIndices[index])],1);
			String code = "";
			for(int i = 0; i <13; i++ ){
				code += rowDrafts[i]+",";
			}
			tertiaryEntries.add(code);
			copyRowDrafts(0,12);
			rowDrafts[Integer.parseInt(selectedIndices[index])] = nextRowCode(rowCodes[Integer.parseInt(selectedIndices[index])],2);
			String code1 = "";
			for(int i = 0; i <13; i++ ){
				code1 += rowDrafts[i]+",";
			}
			tertiaryEntries.add(code1);
		}else if(rowTypeIndex(rowCodes[Integer.parseInt(selectedIndices[index])]) == 4){
			copyRowDrafts(0,12);
			rowDrafts[Integer.parseInt(selectedIndices[index])] = nextRowCode(rowCodes[Integer.parseInt(selectedIndices[index])],1);
			String code = "";
			for(int i = 0; i <13; i++ ){
				code += rowDrafts[i]+",";
			}
			tertiaryEntries.add(code);
			copyRowDrafts(0,12);
			rowDrafts[Integer.parseInt(selectedIndices[index])] = nextRowCode(rowCodes[Integer.parseInt(selectedIndices[index])],2);
			String code1 = "";
			for(int i = 0; i <13; i++ ){
				code1 += rowDrafts[i]+",";
			}
			tertiaryEntries.add(code1);
		}
	}

	/**
	 * Sends entry i of list with "1" as the maxwin argument and counts it in listIndex.
	 */
	public void sendNextEntry(int i,ArrayList list,String number){
		// The guard compares listIndex, not i, with the list size, so i must itself be a valid
		// index into list.
		if(listIndex < list.size()) {
			pendingCode = "";
			pendingCode += list.get(i);
			listIndex++;
			submitAndWait(token, pendingCode.toString(), "1", number);
		}
	}

	/**
	 * Rebuilds the combination lists from the current row selections and then shows the yes/no
	 * dialog. Both buttons share one listener.
	 */
	public void confirmSubmit() {

		primaryEntries.clear();
		secondaryEntries.clear();
		tertiaryEntries.clear();
		// rowCodes must be current, as computeTotal leaves them, before expansion; the split calls
		// below overwrite them.
		selectedRows = collectSelectedRows();
		if(selectedRows > 3) {
			selectedRows = 3;
		}

		// Each stage crosses the previous list with the next selected row. Example: a first row
		// with three ticks and a second with two give 3 primary entries and then 3 * 2 = 6
		// secondary entries.
		for (int i = 0; i < selectedRows; i++) {


			if (i == 0) {
				buildDraftsForRow(i);
			}

			if (i == 1) {
				// Reloads rowCodes from each primary entry in turn, so every secondary entry keeps
				// the first row's single pick from that entry.
				for(int j = 0 ; j < primaryEntries.size(); j ++){
					splitRowCodes(j,primaryEntries);
					buildSecondaryEntries(i);
				}
			}

			if(i == 2) {
				for(int j = 0 ; j < secondaryEntries.size(); j ++){
					splitRowCodes(j,secondaryEntries);
					buildTertiaryEntries(i);
				}
			}
		}
				// The dialog is only shown here; confirmSubmit itself sends nothing.
				final FormDialogClickListener listener = new FormDialogClickListener(this);
				new AlertDialog.Builder(this).setMessage("آیا میخواهید ثبت کنید؟ ").setPositiveButton("بله", listener)
						.setNegativeButton("خیر", listener).show();

	}

	/**
	 * Starts the submit task with the endpoint, the entry string, the token, the maxwin value and
	 * the number, then shows a progress dialog.
	 */
	private void submitAndWait(String ldostake, String param, String maxwin, String number) {
		new FormSubmitTask5(ApiEndpoints.r13Url, param, ldostake, maxwin, number).execute();
		final ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(ArabicTextShaper.shape("کمی صبر کنید"));
		progressDialog.show();
		final Timer loadingtimer = new Timer();
		// Runs after 1 ms and then every second; the task gets the dialog, its own timer and the
		// same submit arguments.
		loadingtimer.scheduleAtFixedRate(new SubmitTimerTask(this, progressDialog, loadingtimer,param,ldostake,maxwin,number), 1, 1000);
	}

	/**
	 * Posts messageId together with this screen's name to the team endpoint, and shows a waiting
	 * dialog.
	 */
	private void submitCode(String messageId) {
		new NoePostTask(ApiEndpoints.teamUrl, messageId,"r13khord").execute();
		final ProgressDialog d = new ProgressDialog(this);
		d.setMessage(ArabicTextShaper.shape("لطفا صبر کنید"));
		d.show();
		final Timer loadingtimer = new Timer();
		// Same polling pattern as submitAndWait: a first run after 1 ms, then once per second,
		// with the dialog, timer and messageId handed to the task.
		loadingtimer.scheduleAtFixedRate(new LoadingTimeoutTask(this, d, loadingtimer, messageId), 1, 1000);
	}

}
