/*
 * Shows a 45-check-box form laid out as 15 rows of three, plus 30 text labels, and works out a
 * count and a pattern from the boxes' states. On creation it starts a background request behind a
 * progress dialog and binds the views. It then reads a serialized file under G.dataDir into the
 * static records list and decodes its second value; if the file is missing or no value is decoded,
 * it opens the login screen instead. Each box and image button gets its own listener object
 * holding this activity, and those listeners are the callers of the helpers below.
 * applyButtonImages redraws each box from a dash-separated list of numbers, and submitWithDialog
 * repeats the request-plus-polling pattern to submit the form.
 */
package com.games.zabin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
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

/**
 * The static records, lastResult and lastMessage fields belong to the class, not to one screen, so
 * their values outlive this activity and are seen by every later instance.
 */
public class r15p extends Activity{
	@Override
	public void onBackPressed() {
		// Back opens index1 explicitly and then finishes this screen, instead of returning to
		// whatever activity was below it.
		startActivity(new Intent(this,index1.class));
		closeScreen();
	}
	private void bindViews() {
		TableLayout tab = (TableLayout) findViewById(R.id.padding);
		// Left padding is half the display width in pixels, so on a 1080-pixel-wide display the
		// table starts 540 pixels in.
		tab.setPadding(((WindowManager)getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getWidth()/2, 0, 0, 0);
		okImage = (ImageView) findViewById(R.id.index_ok);
		clearButton= (ImageView) findViewById(R.id.index_clear);
		timesLabel = (TextView) findViewById(R.id.times);
		box1 = (CheckBox) findViewById(R.id.C1);
		box2 = (CheckBox) findViewById(R.id.C2);
		box3 = (CheckBox) findViewById(R.id.C3);
		box4 = (CheckBox) findViewById(R.id.C4);
		box5 = (CheckBox) findViewById(R.id.C5);
		box6 = (CheckBox) findViewById(R.id.C6);
		box7 = (CheckBox) findViewById(R.id.C7);
		box8 = (CheckBox) findViewById(R.id.C8);
		box9 = (CheckBox) findViewById(R.id.C9);
		box10 = (CheckBox) findViewById(R.id.C10);
		box11 = (CheckBox) findViewById(R.id.C11);
		box12 = (CheckBox) findViewById(R.id.C12);
		box13 = (CheckBox) findViewById(R.id.C13);
		box14 = (CheckBox) findViewById(R.id.C14);
		box15 = (CheckBox) findViewById(R.id.C15);
		box16 = (CheckBox) findViewById(R.id.C16);
		box17 = (CheckBox) findViewById(R.id.C17);
		box18 = (CheckBox) findViewById(R.id.C18);
		box19 = (CheckBox) findViewById(R.id.C19);
		box20 = (CheckBox) findViewById(R.id.C20);
		box21 = (CheckBox) findViewById(R.id.C21);
		box22 = (CheckBox) findViewById(R.id.C22);
		box23 = (CheckBox) findViewById(R.id.C23);
		box24 = (CheckBox) findViewById(R.id.C24);
		box25 = (CheckBox) findViewById(R.id.C25);
		box26 = (CheckBox) findViewById(R.id.C26);
		box27 = (CheckBox) findViewById(R.id.C27);
		box28 = (CheckBox) findViewById(R.id.C28);
		box29 = (CheckBox) findViewById(R.id.C29);
		box30 = (CheckBox) findViewById(R.id.C30);
		box31 = (CheckBox) findViewById(R.id.C31);
		box32 = (CheckBox) findViewById(R.id.C32);
		box33 = (CheckBox) findViewById(R.id.C33);
		box34 = (CheckBox) findViewById(R.id.C34);
		box35= (CheckBox) findViewById(R.id.C35);
		box36 = (CheckBox) findViewById(R.id.C36);
		box37 = (CheckBox) findViewById(R.id.C37);
		box38 = (CheckBox) findViewById(R.id.C38);
		box39 = (CheckBox) findViewById(R.id.C39);
		box40 = (CheckBox) findViewById(R.id.C40);
		box41 = (CheckBox) findViewById(R.id.C41);
		box42 = (CheckBox) findViewById(R.id.C42);
		box43 = (CheckBox) findViewById(R.id.C43);
		box44 = (CheckBox) findViewById(R.id.C44);
		box45 = (CheckBox) findViewById(R.id.C45);
		moneyLabel = (TextView) findViewById(R.id.moneym);
		label1 = (TextView) findViewById(R.id.T1);
		label2 = (TextView) findViewById(R.id.T2);
		label3 = (TextView) findViewById(R.id.T3);
		label4 = (TextView) findViewById(R.id.T4);
		label5 = (TextView) findViewById(R.id.T5);
		label6 = (TextView) findViewById(R.id.T6);
		label7 = (TextView) findViewById(R.id.T7);
		label8 = (TextView) findViewById(R.id.T8);
		label9= (TextView) findViewById(R.id.T9);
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
		label29 = (TextView) findViewById(R.id.T29);
		label30 = (TextView) findViewById(R.id.T30);
		// One typeface is loaded from the assets once and shared by all thirty labels; each label
		// also gets bold style and size 20.
		Typeface typeface = Typeface.createFromAsset(getAssets(), "BNazanin.ttf");
		label1.setTypeface(typeface, Typeface.BOLD);
		label1.setTextSize(20);
		label2.setTextSize(20);
		label2.setTypeface(typeface,Typeface.BOLD);
		label3.setTextSize(20);
		label3.setTypeface(typeface,Typeface.BOLD);
		label4.setTextSize(20);
		label4.setTypeface(typeface,Typeface.BOLD);
		label5.setTextSize(20);
		label5.setTypeface(typeface,Typeface.BOLD);
		label6.setTextSize(20);
		label6.setTypeface(typeface,Typeface.BOLD);
		label7.setTextSize(20);
		label7.setTypeface(typeface,Typeface.BOLD);
		label8.setTextSize(20);
		label8.setTypeface(typeface,Typeface.BOLD);
		label9.setTextSize(20);
		label9.setTypeface(typeface,Typeface.BOLD);
		label10.setTextSize(20);
		label10.setTypeface(typeface,Typeface.BOLD);
		label11.setTextSize(20);
		label11.setTypeface(typeface,Typeface.BOLD);
		label12.setTextSize(20);
		label12.setTypeface(typeface,Typeface.BOLD);
		label13.setTextSize(20);
		label13.setTypeface(typeface,Typeface.BOLD);
		label14.setTextSize(20);
		label14.setTypeface(typeface,Typeface.BOLD);
		label15.setTextSize(20);
		label15.setTypeface(typeface,Typeface.BOLD);
		label16.setTextSize(20);
		label16.setTypeface(typeface,Typeface.BOLD);
		label17.setTextSize(20);
		label17.setTypeface(typeface,Typeface.BOLD);
		label18.setTextSize(20);
		label18.setTypeface(typeface,Typeface.BOLD);
		label19.setTextSize(20);
		label19.setTypeface(typeface,Typeface.BOLD);
		label20.setTextSize(20);
		label20.setTypeface(typeface,Typeface.BOLD);
		label21.setTextSize(20);
		label21.setTypeface(typeface,Typeface.BOLD);
		label22.setTextSize(20);
		label22.setTypeface(typeface,Typeface.BOLD);
		label23.setTextSize(20);
		label23.setTypeface(typeface,Typeface.BOLD);
		label24.setTextSize(20);
		label24.setTypeface(typeface,Typeface.BOLD);
		label25.setTextSize(20);
		label25.setTypeface(typeface,Typeface.BOLD);
		label26.setTextSize(20);
		label26.setTypeface(typeface,Typeface.BOLD);
		label27.setTextSize(20);
		label27.setTypeface(typeface,Typeface.BOLD);
		label28.setTextSize(20);
		label28.setTypeface(typeface,Typeface.BOLD);
		label29.setTextSize(20);
		label29.setTypeface(typeface,Typeface.BOLD);
		label30.setTextSize(20);
		label30.setTypeface(typeface,Typeface.BOLD);
	}
	/**
	 * loadDatabase fills the list in this order: result, tk, zid, amount_zid, date_zid. onCreate
	 * clears it first because the list is static and would otherwise grow on each launch.
	 */
	public static final ArrayList<String> records =  new ArrayList<String>();
	public static String decodeBase64(String value) {
		// The decoded bytes become a String in the platform default charset; Android's
		// Base64.decode throws IllegalArgumentException on malformed input.
		return new String(Base64.decode(value.getBytes(), Base64.DEFAULT));
	}
	/**
	 * Stays empty until onCreate decodes records.get(1); if it is still empty after that step,
	 * onCreate redirects to the login screen.
	 */
	public String decodedCode = "";
	void submitWithDialog(String tik,String codeShakhs, String codeM,String darsad) {
		// The task is started before the dialog exists. FormPollTask is given the same dialog and
		// timer so it can dismiss and cancel them itself; its first run is after 1 ms, and it then
		// runs every 1000 ms on the Timer's own thread.
		new SubmitFormTask3(ApiEndpoints.p15Url,codeShakhs,tik,codeM,darsad).execute();
		final ProgressDialog dialog = new ProgressDialog(this);
		dialog.setMessage(ArabicTextShaper.shape("کمی صبر کنید"));
		dialog.show();
		final Timer localtimer = new Timer();
		localtimer.scheduleAtFixedRate(new FormPollTask(this,dialog,localtimer,codeShakhs,tik,codeM,darsad), 1, 1000);
	}
	public String selectedCode;
	CheckBox box1,box2,box3,box4,box5,box6,box7,box8,box9,box10,box11,box12,box13,box14,box15,box16,box17,box18,box19,box20,box21,box22,box23,box24,box25,box26,box27,box28,box29,box30,box31,box32,box33,box34,box35,box36,box37,box38,box39,box40,box41,box42,box43,box44,box45;
	/**
	 * Public and static, so other classes can read and write it as r15p.lastResult regardless of
	 * which instance is showing.
	 */
	public static String lastResult ="";
	public static String lastMessage = "";
	/**
	 * Only slot17 has an initializer, but Java int fields default to 0, so all seventeen start at
	 * 0.
	 */
	int slot1,slot2,slot3,slot4,slot5,slot6,slot7,slot8,slot9,slot10,slot11,slot12,slot13,slot14,slot15,slot16,slot17 = 0;
	/**
	 * Counts how many boxes of one row are checked by testing each mixed case in turn. When none
	 * is checked, no branch matches and the final return gives 0. num 5 forces 0 whatever the
	 * boxes show. Example: a and c checked, b not, gives 2.
	 */
	private int countChecked(CheckBox a,CheckBox b,CheckBox c,int num) {
		if (num==5) {
			return  0;
		}else if (a.isChecked() && b.isChecked() && c.isChecked()) {
			return 3;
		}else if (a.isChecked()==false && b.isChecked() && c.isChecked()) {
			return  2;
		}else if (a.isChecked() && b.isChecked()==false && c.isChecked()) {
			return  2;
		}else if (a.isChecked() && b.isChecked() && c.isChecked()==false) {
			return  2;
		}else if (a.isChecked()==false && b.isChecked()==false && c.isChecked()) {
			return  1;
		}else if (a.isChecked()==false && b.isChecked() && c.isChecked()==false) {
			return  1;
		}else if (a.isChecked() && b.isChecked()==false && c.isChecked()==false) {
			return  1;
		}
		return 0;
	}
	private ImageView okImage,clearButton;
	// "l" marks a checked box, "m" an unchecked one; num 0 adds a trailing comma
	String buildPattern(CheckBox a, CheckBox b, CheckBox c,int num) {
		String pattern = "";
		// num 5 takes precedence over the box states and yields "m,m,m" with no trailing comma,
		// even when num 0 would have added one.
		if(num==5) {pattern = "m,m,m";
		} else if(a.isChecked() && b.isChecked() && c.isChecked()) {
			if(num == 0) pattern = "l,l,l,";
			else pattern = "l,l,l";
		}else if(a.isChecked()==false && b.isChecked() && c.isChecked()) {
			if(num == 0) pattern = "m,l,l,";
			else pattern = "m,l,l";
		}else if(a.isChecked() && b.isChecked()==false && c.isChecked()) {
			if(num == 0) pattern = "l,m,l,";
			else pattern = "l,m,l";
		}else if(a.isChecked() && b.isChecked() && c.isChecked()==false) {
			if(num == 0) pattern = "l,l,m,";
			else pattern = "l,l,m";
		}else if(a.isChecked()==false && b.isChecked()==false && c.isChecked()) {
			if(num == 0) pattern = "m,m,l,";
			else pattern = "m,m,l";
		}else if(a.isChecked()==false && b.isChecked() && c.isChecked()==false) {
			if(num == 0) pattern = "m,l,m,";
			else pattern = "m,l,m";
		}else if(a.isChecked() && b.isChecked()==false && c.isChecked()==false) {
			if(num == 0) pattern = "l,m,m,";
			else pattern = "l,m,m";
		}
		// When no box in the row is checked, no branch matches, so the result is the empty string
		// rather than "m,m,m"; callers joining rows get nothing for such a row.
		return  pattern;
	}
	public int totalCombinations() {	
		// Multiplies the checked counts of all 15 rows, always passing num 0. Any row with nothing
		// checked makes the product 0. The largest product, 3 to the 15th power (14,348,907), fits
		// in an int. Example: two rows with 2 checked, one row with 3, and the rest with 1 give
		// 2*2*3 = 12.
		return countChecked(box1,box2,box3,0)*countChecked(box4,box5,box6,0)*countChecked(box7,box8,box9,0)*countChecked(box10,box11,box12,0)*countChecked(box13,box14,box15,0)*countChecked(box16,box17,box18,0)*countChecked(box19,box20,box21,0)*countChecked(box22,box23,box24,0)*countChecked(box25,box26,box27,0)*countChecked(box28,box29,box30,0)*countChecked(box31,box32,box33,0)*countChecked(box34,box35,box36,0)*countChecked(box37,box38,box39,0)*countChecked(box40,box41,box42,0)*countChecked(box43,box44,box45,0);
	}
	public String fontFile = "BZarBd.ttf";
	TextView moneyLabel,timesLabel;
	TextView label1, label2, label3, label4, label5, label6, label7, label8, label9, label10,label11,label12,label13,label14,label15,label16,label17,label18,label19,label20,label21,label22,label23,label24,label25,label26,label27,label28,label29,label30;
	/**
	 * Adds 0.5 and truncates, which rounds to the nearest whole number for non-negative input.
	 * When the fraction is exactly .5, the check is true and the truncated value is returned
	 * instead: 2.5 and 3.5 give 2 and 3, while 2.7 gives 3. A whole number such as 37 comes back
	 * unchanged, because 0.5 % 2 is not zero.
	 */
	static public int roundHalfEven(float val){
		int n=(int)(val+0.5f);
		return (0.5f+val-n)%2==0.0f?(int)val: n;
	}
	/**
	 * Reads a fixed sequence of ints and UTF strings from the file and keeps five of the strings,
	 * so the read order must match how the file was written exactly. An exception part-way
	 * through, such as EOFException on a short file, stops reading but keeps what was already
	 * added; records can therefore hold fewer than five entries.
	 */
	private void loadDatabase() {

		FileInputStream finput = null;
		ObjectInputStream input = null;
		try {String s = G.dataDir + "/db.unf";
			finput = new FileInputStream(s);
			input = new ObjectInputStream(finput);
			// Values read but not stored still have to be consumed so that the stream stays
			// aligned with the next field.
			input.readInt();
			input.readUTF();
			String result = input.readUTF();
			records.add(result);
			input.readUTF();
			input.readUTF();
			input.readUTF();
			String tk = input.readUTF();
			records.add(tk);
			input.readInt();
			input.readUTF();
			String zid = input.readUTF();
			records.add(zid);
			input.readUTF();
			String amount_zid = input.readUTF();
			records.add(amount_zid);
			input.readInt();
			input.readUTF();
			String date_zid = input.readUTF();
			records.add(date_zid);
			input.readUTF();
		} catch (FileNotFoundException exc) {
			exc.printStackTrace();
		} catch (IOException ioExc) {
			ioExc.printStackTrace();
		} finally {
			try {
				// Closing the ObjectInputStream also closes the FileInputStream it wraps.
				if (input != null) input.close();
			} catch (IOException ioExc) {
				ioExc.printStackTrace();
			}
		}
	}
	void closeScreen() {
		finish();
	}
	final void startCountdown(String time) {
		// The current time is formatted and split back into six numeric fields, each field
		// separated by a colon.
		String cur_date_time = new SimpleDateFormat("yyyy:MM:dd:HH:mm:ss").format(new Date());
		String[] parts = (cur_date_time).split(":");
		int i_year = Integer.valueOf(parts[0]);	int i_month = Integer.valueOf(parts[1]) - 1;	int i_day = Integer.valueOf(parts[2]);	int i_hour = Integer.valueOf(parts[3]);	int i_min = Integer.valueOf(parts[4]);	int i_sec = Integer.valueOf(parts[5]);	
		Calendar localCalendar1 = Calendar.getInstance();
		localCalendar1.set(i_year, i_month, i_day, i_hour, i_min, i_sec);
		Calendar localCalendar2 = Calendar.getInstance();
		// time must hold at least five comma-separated numbers: year, 1-based month, day, hour and
		// minute. Fewer parts throw ArrayIndexOutOfBoundsException, and non-numeric parts throw
		// NumberFormatException. Seconds are fixed at 0.
		String[] parts2 = time.split(",");
		i_year = Integer.valueOf(parts2[0]);i_month = Integer.valueOf(parts2[1]) - 1;i_day = Integer.valueOf(parts2[2]);i_hour = Integer.valueOf(parts2[3]);i_min = Integer.valueOf(parts2[4]);i_sec = 0;
		localCalendar2.set(i_year, i_month, i_day, i_hour,i_min,i_sec);
		localCalendar2.add(Calendar.MINUTE, -65); // count down to 65 minutes before the given time
		long l1 = localCalendar1.getTimeInMillis();
		long l2 = localCalendar2.getTimeInMillis();
		// Example: now 10:00:00 and a target of 12:30 gives 11:25 after the 65-minute shift, so l3
		// is 5,100,000 ms. A target already past gives a negative span, which CountDownTimer
		// treats as finished at once.
		long l3 = l2 - l1;
		CountDownTimer localCountDownTimer = new RemainingTimeCountDownTimer2(this,l3, 1000L);
		localCountDownTimer.start();
	}
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.r15p);
		// The request and its dialog start before the views are bound. bindViews must run before
		// any box or label field is used below.
		requestWithDialog("8"); bindViews();
		String databasePath = G.dataDir + "/db.unf";
		// decodedCode comes from records.get(1), the second value that loadDatabase() adds.
		// If records holds fewer than two entries here, decodedCode stays empty. It is cleared first because the
		// list is static, so a second launch would otherwise append after the previous entries.
		if(new File(databasePath).exists()) {records.clear();loadDatabase();if (records.size() > 1) decodedCode = decodeBase64(records.get(1));}else finish();
		// Even after closeScreen, the rest of onCreate still runs, so the listeners below are
		// attached in every case.
		if (decodedCode.isEmpty()) {
			Intent intent = new Intent(this, login.class);
			closeScreen();
			startActivity(intent);
		}
		// Each box gets a listener of its own class, each built with this activity, so it can read
		// the boxes and call helpers such as totalCombinations or buildPattern.
		okImage.setOnClickListener(new PriceSumClickListener(this));
		box1.setOnClickListener(new GiftOptionClickListenerI(this));
		box2.setOnClickListener(new GiftOptionClickListenerLowerJ(this));
		box3.setOnClickListener(new GiftOptionClickListenerLowerK(this));
		box4.setOnClickListener(new OptionLClickListener(this));
		box5.setOnClickListener(new OptionMClickListener(this));
		box6.setOnClickListener(new OptionNClickListener(this));
		box7.setOnClickListener(new OptionOClickListener(this));
		box8.setOnClickListener(new OptionPClickListener(this));
		box9.setOnClickListener(new PriceShowClickListener(this));
		box10.setOnClickListener(new PriceShowTwoClickListener(this));
		box11.setOnClickListener(new PriceShowThreeClickListener(this));
		box12.setOnClickListener(new GiftOptionClickListenerT(this));
		box13.setOnClickListener(new GiftOptionClickListenerU(this));
		box14.setOnClickListener(new GiftOptionClickListenerV(this));
		box15.setOnClickListener(new GiftOptionClickListenerW(this));
		box16.setOnClickListener(new GiftOptionClickListenerX(this));
		box17.setOnClickListener(new GiftOptionClickListenerY(this));
		box18.setOnClickListener(new GiftOptionClickListenerZ(this));
		box19.setOnClickListener(new GiftOptionClickListenerUpperA(this));
		box20.setOnClickListener(new GiftOptionClickListenerB(this));
		box21.setOnClickListener(new GiftOptionClickListenerC(this));
		box22.setOnClickListener(new GiftOptionClickListenerD(this));
		box23.setOnClickListener(new GiftOptionClickListenerE(this));
		box24.setOnClickListener(new GiftOptionClickListenerF(this));
		box25.setOnClickListener(new GiftOptionClickListenerG2(this));
		box26.setOnClickListener(new GiftOptionClickListenerH(this));
		box27.setOnClickListener(new GiftOptionClickListenerUpperI(this));
		box28.setOnClickListener(new GiftOptionClickListenerJ(this));
		box29.setOnClickListener(new GiftOptionClickListenerK(this));
		box30.setOnClickListener(new GiftOptionClickListenerL(this));
		box31.setOnClickListener(new GiftOptionClickListenerM(this));
		box32.setOnClickListener(new GiftOptionClickListenerN(this));
		box33.setOnClickListener(new GiftOptionClickListenerO(this));
		box34.setOnClickListener(new GiftOptionClickListenerP(this));
		box35.setOnClickListener(new GiftOptionClickListenerQ(this));
		box36.setOnClickListener(new GiftOptionClickListenerR(this));
		box37.setOnClickListener(new GiftOptionClickListenerS(this));
		box38.setOnClickListener(new GiftOptionClickListenerT2(this));
		box39.setOnClickListener(new OptionUClickListener(this));
		box40.setOnClickListener(new OptionVClickListener(this));
		box41.setOnClickListener(new OptionWClickListener(this));
		box42.setOnClickListener(new OptionXClickListener(this));
		box43.setOnClickListener(new OptionYClickListener(this));
		box44.setOnClickListener(new OptionZClickListener(this));
		box45.setOnClickListener(new OptionAaClickListener(this));
		// The clear image gets its own listener, likewise holding this activity.
		clearButton.setOnClickListener(new ResetOptionsClickListener(this));
	}
	final void applyButtonImages(String per) {
		// This table holds 101 drawables, so valid indexes run from 0 to 100 and each box image
		// reflects a percentage.
		Integer[] localArrayOfInteger = { Integer.valueOf(R.drawable.a0_min),Integer.valueOf(R.drawable.a1_min),Integer.valueOf(R.drawable.a2_min),Integer.valueOf(R.drawable.a3_min),Integer.valueOf(R.drawable.a4_min),Integer.valueOf(R.drawable.a5_min),Integer.valueOf(R.drawable.a6_min),Integer.valueOf(R.drawable.a7_min),Integer.valueOf(R.drawable.a8_min),Integer.valueOf(R.drawable.a9_min),Integer.valueOf(R.drawable.a10_min),Integer.valueOf(R.drawable.a11_min),Integer.valueOf(R.drawable.a12_min),Integer.valueOf(R.drawable.a13_min),Integer.valueOf(R.drawable.a14_min),Integer.valueOf(R.drawable.a15_min),Integer.valueOf(R.drawable.a16_min),Integer.valueOf(R.drawable.a17_min),Integer.valueOf(R.drawable.a18_min),Integer.valueOf(R.drawable.a19_min),Integer.valueOf(R.drawable.a20_min),Integer.valueOf(R.drawable.a21_min),Integer.valueOf(R.drawable.a22_min),Integer.valueOf(R.drawable.a23_min),Integer.valueOf(R.drawable.a24_min),Integer.valueOf(R.drawable.a25_min),Integer.valueOf(R.drawable.a26_min),Integer.valueOf(R.drawable.a27_min),Integer.valueOf(R.drawable.a28_min),Integer.valueOf(R.drawable.a29_min),Integer.valueOf(R.drawable.a30_min),Integer.valueOf(R.drawable.a31_min),Integer.valueOf(R.drawable.a32_min),Integer.valueOf(R.drawable.a33_min),Integer.valueOf(R.drawable.a34_min),Integer.valueOf(R.drawable.a35_min),Integer.valueOf(R.drawable.a36_min),Integer.valueOf(R.drawable.a37_min),Integer.valueOf(R.drawable.a38_min),Integer.valueOf(R.drawable.a39_min),Integer.valueOf(R.drawable.a40_min),Integer.valueOf(R.drawable.a41_min),Integer.valueOf(R.drawable.a42_min),Integer.valueOf(R.drawable.a43_min),Integer.valueOf(R.drawable.a44_min),Integer.valueOf(R.drawable.a45_min),Integer.valueOf(R.drawable.a46_min),Integer.valueOf(R.drawable.a47_min),Integer.valueOf(R.drawable.a48_min),Integer.valueOf(R.drawable.a49_min),Integer.valueOf(R.drawable.a50_min),Integer.valueOf(R.drawable.a51_min),Integer.valueOf(R.drawable.a52_min),Integer.valueOf(R.drawable.a53_min),Integer.valueOf(R.drawable.a54_min),Integer.valueOf(R.drawable.a55_min),Integer.valueOf(R.drawable.a56_min),Integer.valueOf(R.drawable.a57_min),Integer.valueOf(R.drawable.a58_min),Integer.valueOf(R.drawable.a59_min),Integer.valueOf(R.drawable.a60_min),Integer.valueOf(R.drawable.a61_min),Integer.valueOf(R.drawable.a62_min),Integer.valueOf(R.drawable.a63_min),Integer.valueOf(R.drawable.a64_min),Integer.valueOf(R.drawable.a65_min),Integer.valueOf(R.drawable.a66_min),Integer.valueOf(R.drawable.a67_min),Integer.valueOf(R.drawable.a68_min),Integer.valueOf(R.drawable.a69_min),Integer.valueOf(R.drawable.a70_min),Integer.valueOf(R.drawable.a71_min),Integer.valueOf(R.drawable.a72_min),Integer.valueOf(R.drawable.a73_min),Integer.valueOf(R.drawable.a74_min),Integer.valueOf(R.drawable.a75_min),Integer.valueOf(R.drawable.a76_min),Integer.valueOf(R.drawable.a77_min),Integer.valueOf(R.drawable.a78_min),Integer.valueOf(R.drawable.a79_min),Integer.valueOf(R.drawable.a80_min),Integer.valueOf(R.drawable.a81_min),Integer.valueOf(R.drawable.a82_min),Integer.valueOf(R.drawable.a83_min),Integer.valueOf(R.drawable.a84_min),Integer.valueOf(R.drawable.a85_min),Integer.valueOf(R.drawable.a86_min),Integer.valueOf(R.drawable.a87_min),Integer.valueOf(R.drawable.a88_min),Integer.valueOf(R.drawable.a89_min),Integer.valueOf(R.drawable.a90_min),Integer.valueOf(R.drawable.a91_min),Integer.valueOf(R.drawable.a92_min),Integer.valueOf(R.drawable.a93_min),Integer.valueOf(R.drawable.a94_min),Integer.valueOf(R.drawable.a95_min),Integer.valueOf(R.drawable.a96_min),Integer.valueOf(R.drawable.a97_min),Integer.valueOf(R.drawable.a98_min),Integer.valueOf(R.drawable.a99_min),Integer.valueOf(R.drawable.a100_min)};
		// per is expected as "max-v1-v2-...-v45", with at least 46 dash-separated integers; fewer
		// parts throw when the loop reaches a missing index.
		String parts[] = per.split("-");
		int maximum = Integer.parseInt(parts[0]);
		// A maximum of 0 is replaced by 1 so the division below cannot divide by zero.
		if(maximum==0)maximum=1;
		CheckBox[] boxes = {box1,box2,box3,box4,box5,box6,box7,box8,box9,box10,box11,box12,box13,box14,box15,box16,box17,box18,box19,box20,box21,box22,box23,box24,box25,box26,box27,box28,box29,box30,box31,box32,box33,box34,box35,box36,box37,box38,box39,box40,box41,box42,box43,box44,box45};
		int x = 1;
		for(; x < 46; x++){
			int value = Integer.parseInt(parts[x]);
			// Integer division happens before roundHalfEven, so the call returns the whole-number
			// quotient unchanged. Example: maximum 80 and value 20 give 2000/80 = 25, which
			// selects a25_min. A value above maximum or below 0 gives an index outside 0 to 100
			// and throws ArrayIndexOutOfBoundsException.
			int index = roundHalfEven(value * 100 / maximum);
			// parts[x] maps to boxes[x - 1], because parts[0] holds the maximum.
			boxes[x - 1].setButtonDrawable(localArrayOfInteger[index]);
		}
	}
	/**
	 * Same pattern as submitWithDialog: NoePostTask runs in the background while ResponsePollTask
	 * polls every second and holds the dialog and timer it must close.
	 */
	private void requestWithDialog(String code) {
		// Both the code and the "p15" argument are passed straight to the background task; this
		// method does not inspect the response.
		new NoePostTask(ApiEndpoints.team15FemaleUrl,code,"p15").execute();
		final ProgressDialog dialog = new ProgressDialog(this);
		dialog.setMessage(ArabicTextShaper.shape("لطفا صبر کنید"));
		dialog.show();
		final Timer localtimer = new Timer();
		// The first poll runs 1 ms after scheduling, and later polls run every 1000 ms until
		// ResponsePollTask cancels the timer.
		localtimer.scheduleAtFixedRate(new ResponsePollTask(this,dialog,localtimer,code), 1, 1000);
	}
}
